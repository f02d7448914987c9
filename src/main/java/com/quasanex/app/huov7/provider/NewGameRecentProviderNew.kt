/*
 * Binds one game row of the new-game list. It sizes a 16:9 video area from the screen width and
 * fills in the icon, name, up to two categories, player count, size and release time. The play
 * icon shows only when the bean has a video. Its ViewHolder sets itself as the item view's tag and
 * keeps the row's video URL and position, so code holding only the view can reach them. A click
 * logs an analytics event and sets AppApi.sourceName for the section, then passes the stored
 * position and the bean to the OnEnterDetailListener, which must be set through
 * setOnEnterDetailListener before any row is clicked.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import java.text.SimpleDateFormat
import java.util.Date
import me.drakeet.multitype.ItemViewProvider

class NewGameRecentProviderNew : ItemViewProvider<NewGameFirstReleaseDataBean, NewGameRecentProviderNew.ViewHolder>{
    /**
     * Reading this lateinit before setOnEnterDetailListener has run throws, and the click handler
     * reads it on every tap.
     */
    private lateinit var onEnterDetailListener: OnEnterDetailListener
    public fun getOnEnterDetailListener(): OnEnterDetailListener {
        return onEnterDetailListener
    }

    constructor()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView: View = inflater.inflate(R.layout.item_newgame_recent, parent, false)
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: NewGameFirstReleaseDataBean) {

        // Kept on the holder for this bind, where getVideoUrl returns it to code that reaches the
        // holder through the item view's tag.
        holder.setVideoUrl(bean.video.videoUrl)

        if (bean.showDivider) {
            holder.getDivider().setVisibility(View.VISIBLE)
        } else {
            holder.getDivider().setVisibility(View.GONE)
        }

        // 实时调整封面大小
        val height: Int
        val view: View = holder.itemView
        val screenWidth = BaseAppUtil.getScreenWidth(view.context)
        val videoLayoutParams = holder.getVideoContainer().getLayoutParams() as RelativeLayout.LayoutParams
        // The variable named height holds the width: screen width minus 26 dp. The height is 9/16
        // of that width using integer division; for a 1080 px screen at 3x density, 1080 - 78 =
        // 1002 wide and 1002*9/16 = 563 high.
        height = screenWidth - BaseAppUtil.dpToPx(view.context, 26f)
        videoLayoutParams.width = height
        videoLayoutParams.height = height*9/16
        holder.getVideoContainer().setLayoutParams(videoLayoutParams)

        GlideUtils.loadImage(
            holder.getGameIcon(),
            bean.icon, R.mipmap.default_icon_2
        )

        if (bean.isactivity == 1) {
            holder.getCouponIcon().setVisibility(View.VISIBLE)
        } else {
            holder.getCouponIcon().setVisibility(View.GONE)
        }

        holder.getGameName().text = bean.name

        val gameClassifyList = bean.gameClassifyList
        // A null or empty list hides the label. One entry is shown alone. Two or more show only
        // the first two, joined by a middle dot: [RPG, Card, Idle] gives RPG·Card.
        if (gameClassifyList == null || gameClassifyList.isEmpty()) {
            holder.getGameType().setVisibility(View.GONE)
        } else {
            holder.getGameType().setVisibility(View.VISIBLE)

            if (gameClassifyList.size == 1) {
                holder.getGameType()
                    .setText(gameClassifyList[0])
            } else {
                holder.getGameType()
                    .setText(
                        gameClassifyList[0] + "·" + gameClassifyList[1]
                    )
            }
        }

        holder.getPlayedCount().setText(
            CommonUtil.formatCount(bean.playerCount) + "人在玩"
        )

        holder.getGameSize().setText(bean.size)

        // 时间判断
        if (bean.isRecent) {
            holder.getTimeContainer().setVisibility(View.GONE)
            holder.getDate().setVisibility(View.VISIBLE)
            holder.getTip().setText("首发")
            val time = bean.gameIssueTime
            val sdf = SimpleDateFormat("MM-dd")
            // gameIssueTime is treated as seconds, and multiplying by 1000L gives milliseconds as
            // a Long.
            val timeHour = sdf.format(Date(time * 1000L))
            holder.getDate().setText(timeHour)
        } else {
            holder.getTimeContainer().setVisibility(View.VISIBLE)
            holder.getDate().setVisibility(View.GONE)
            holder.getTip().setText("今日首发")
            val time = bean.gameIssueTime
            val sdf = SimpleDateFormat("HH:mm")
            val timeHour = sdf.format(Date(time * 1000L))
            // An HH:mm string splits on ':' into two parts, for example 09:05 gives 09 and 05.
            val hourMinute =
                timeHour.split(":").toTypedArray()
            if (hourMinute.isNotEmpty()) {
                holder.getHour().setText(hourMinute.get(0))
                holder.getMinute().setText(hourMinute.get(1))
            }
        }

        Glide.with(view.context).load(bean.video.videoCoverImage)
            .into(holder.getCover())

        if (bean.is_video == 1) {
            holder.getCenterStart().setVisibility(View.VISIBLE)
        } else {
            holder.getCenterStart().setVisibility(View.GONE)
        }

        // The position is captured at bind time, and the click reports this stored value rather
        // than the position at the moment of the click.
        holder.setItemPosition(getPosition())

        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {

                // Recent rows log recentNewGameClick and other rows log todayFirstReleaseClick;
                // each branch sets its own source name.
                if (bean.isRecent) {
                    AddMobClickUtill.recentNewGameClick()
                    // The click stores the section's name as the source of the detail page, before
                    // the detail listener runs.
                    AppApi.sourceName = "近期新游"
                } else {
                    AddMobClickUtill.todayFirstReleaseClick()
                    AppApi.sourceName = "今日首发"
                }

                getOnEnterDetailListener()?.onEnterDetail(holder.getItemPosition(), bean)
            }
        })
    }

    public fun setOnEnterDetailListener(onEnterDetailListener: OnEnterDetailListener) {
        this.onEnterDetailListener = onEnterDetailListener
    }

    /**
     * Finds every child view once in the constructor, so binding only reads fields.
     */
    public class ViewHolder : RecyclerView.ViewHolder {
        private var divider: View
        private var gameIcon: ImageView
        private var couponIcon: ImageView
        private var gameName: TextView
        private var gameType: TextView
        private var playedCount: TextView
        private var gameSize: TextView
        private var timeContainer: View
        private var tip: TextView
        private var hour: TextView
        private var minute: TextView
        private var date: TextView
        private var videoContainer: FrameLayout
        private var cover: ImageView
        /**
         * 中间播放图标
         */
        private var centerStartIcon: ImageView
        /**
         * Both itemPosition and videoUrl are overwritten on each bind by onBindViewHolder.
         */
        private var itemPosition = 0
        private var videoUrl: String = ""


        constructor(itemView: View) : super(itemView) {
            divider = itemView.findViewById(R.id.divider)
            gameIcon = itemView.findViewById(R.id.iv_game_icon)
            couponIcon = itemView.findViewById(R.id.iv_coupon_icon)
            gameName = itemView.findViewById(R.id.tv_game_name)
            gameType = itemView.findViewById(R.id.tv_game_type)
            playedCount = itemView.findViewById(R.id.tv_played_count)
            gameSize = itemView.findViewById(R.id.tv_game_size)
            timeContainer = itemView.findViewById(R.id.ll_time_container)
            tip = itemView.findViewById(R.id.tv_tip)
            hour = itemView.findViewById(R.id.tv_hour)
            minute = itemView.findViewById(R.id.tv_minitue)
            date = itemView.findViewById(R.id.tv_date)
            videoContainer = itemView.findViewById(R.id.fl_video_container)
            cover = itemView.findViewById(R.id.iv_cover)
            centerStartIcon = itemView.findViewById(R.id.center_start)

            // With the holder as its tag, code that has only the item view can cast the tag back
            // to reach the row's views, URL and position.
            itemView.setTag(this)
        }

        fun getCenterStart(): ImageView {
            return centerStartIcon
        }
        fun getDivider(): View{
            return divider
        }

        fun getVideoContainer(): FrameLayout {
            return videoContainer
        }

        fun getCouponIcon(): ImageView {
            return couponIcon
        }

        fun getCover(): ImageView {
            return cover
        }

        fun getGameIcon(): ImageView {
            return gameIcon
        }

        fun getTimeContainer(): View {
            return timeContainer
        }

        public fun getItemPosition(): Int {
            return itemPosition
        }

        public fun getDate(): TextView {
            return date
        }

        public fun getGameName(): TextView {
            return gameName
        }

        public fun getGameSize(): TextView {
            return gameSize
        }

        public fun getGameType(): TextView {
            return gameType
        }

        public fun getHour(): TextView {
            return hour
        }

        public fun getMinute(): TextView {
            return minute
        }

        public fun getPlayedCount(): TextView {
            return playedCount
        }

        public fun getTip(): TextView {
            return tip
        }

        public fun getVideoUrl(): String {
            return videoUrl
        }

        public fun setVideoUrl(videoUrl: String) {
            this.videoUrl = videoUrl
        }

        public fun setItemPosition(position: Int) {
            this.itemPosition = position
        }
    }


    /**
     * Called from the row's click handler with the position stored at bind time and the bound
     * bean.
     */
    interface OnEnterDetailListener {
        fun onEnterDetail(position: Int, gameDataBean: NewGameFirstReleaseDataBean)
    }
}
