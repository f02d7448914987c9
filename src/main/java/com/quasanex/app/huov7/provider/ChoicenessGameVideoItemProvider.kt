/*
 * Binds one GameVideoBean to a card row in a multitype RecyclerView list, showing the game icon,
 * video cover, name, score, up to two category tags, size, player count and description. The
 * nested ViewHolder looks up its views once and keeps the position recorded at bind time. Taps go
 * to two listener interfaces that the host must assign before any click: one plays the video at
 * that position, and the other opens game detail with the bean.
 */
package com.quasanex.app.huov7.provider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout
import com.game.sdk.SdkConstant

import me.drakeet.multitype.ItemViewProvider

class ChoicenessGameVideoItemProvider : ItemViewProvider<GameVideoBean, ChoicenessGameVideoItemProvider.ViewHolder>() {
    /**
     * Both listeners are lateinit, so a click that arrives before the host assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onEnterDetailListener: OnEnterDetailListener
    lateinit var onPlayVideoListener: OnPlayVideoListener
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_choiceness_game_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameVideoBean) {
        val context = holder.itemView.context
        GlideUtils.loadImage(holder.gameIcon, bean.icon, R.mipmap.default_icon_2)
        // A dedicated cover image is used when present; otherwise Glide pulls a still frame from
        // the video URL itself.
        if (!TextUtils.isEmpty(bean.videoCoverImage)) {
            Glide.with(context).load(bean.videoCoverImage).into(holder.coverImage)
        } else {
            val beanGlide = Glide.with(context)
            // Glide's frame option takes microseconds, so 5000000 asks for the frame five seconds
            // into the video, center-cropped into the cover view.
            val frameOptions = RequestOptions().frame(5000000).centerCrop()
            beanGlide.load(bean.videoUrl).apply(frameOptions).into(holder.coverImage)
        }
        holder.gameNameView.text = bean.gameName
        // A non-empty score must be numeric text, because toFloat throws otherwise; a score of "0"
        // hides the rating the same way an empty score does.
        if (!TextUtils.isEmpty(bean.score) && bean.score.toFloat() > 0) {
            // Even with a positive score, the global only-show-video flag hides both the rating
            // icon and its text.
            if (SdkConstant.isOnlyShowVideo) {
                holder.ratingIcon.visibility = View.GONE
                holder.ratingView.visibility = View.GONE
            } else {
                holder.ratingIcon.visibility = View.VISIBLE
                holder.ratingView.visibility = View.VISIBLE
                holder.ratingView.text = bean.score
            }
        } else {
            holder.ratingIcon.visibility = View.GONE
            holder.ratingView.visibility = View.GONE
        }
        val tagsList = bean.gameClassifyList
        // With no tags the type view is hidden; with one tag it shows that tag; with two or more
        // it shows only the first two joined by a middle dot, for example "RPG·Action".
        if (tagsList != null && tagsList.size != 0) {
            holder.gameTypeView.visibility = View.VISIBLE
            if (tagsList.size == 1) {
                holder.gameTypeView.text = tagsList[0]
            } else {
                holder.gameTypeView.text = tagsList[0] + "·" + tagsList[1]
            }
        } else {
            holder.gameTypeView.visibility = View.GONE
        }
        val layoutParams = holder.videoRoundLayout.layoutParams
        // The video box keeps a 16:9 ratio of the screen width minus 96dp, with integer division;
        // for example, a 1080px screen at density 3 gives (1080 - 288) * 9 / 16 = 445px.
        layoutParams.height = (BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 96f)) * 9 / 16
        holder.videoRoundLayout.layoutParams = layoutParams
        holder.gameSizeView.text = bean.gameSize
        // The formatted player count is followed by a fixed suffix.
        holder.playedCountView.text = "${CommonUtil.formatCount(bean.playerNum)}人在玩"
        holder.gameDescView.text = bean.desc
        // The position is stored on the holder so the click lambdas below read the position of the
        // latest bind rather than a captured copy.
        holder.bindPosition = getPosition()
        holder.centerStartView.setOnClickListener {
            onPlayVideoListener.onPlayVideo(holder.bindPosition)
        }
        // Unlike the description text below, this container also reports a click event before
        // opening detail.
        holder.descContainer.setOnClickListener {//进入游戏详情
            AddMobClickUtill.reportClickEvent()
            onEnterDetailListener.onEnterDetail(holder.bindPosition, bean)


        }

        holder.gameDescView.setOnClickListener {//进入游戏详情
            onEnterDetailListener.onEnterDetail(holder.bindPosition, bean)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descContainer = itemView.findViewById<View>(R.id.ll_game_des_container)
        val gameIcon = itemView.findViewById<ImageView>(R.id.iv_game_icon)
        val gameNameView = itemView.findViewById<TextView>(R.id.tv_game_name)
        val ratingContainer = itemView.findViewById<View>(R.id.ll_rating_container)
        val gameTypeView = itemView.findViewById<TextView>(R.id.tv_game_type)
        val gameSizeView = itemView.findViewById<TextView>(R.id.tv_game_size)
        val ratingIcon = itemView.findViewById<ImageView>(R.id.iv_rating)
        val ratingView = itemView.findViewById<TextView>(R.id.tv_game_rating)
        val playedCountView = itemView.findViewById<TextView>(R.id.tv_played_count)
        val videoContainer = itemView.findViewById<FrameLayout>(R.id.video_container)
        val coverImage = itemView.findViewById<ImageView>(R.id.iv_cover)
        val centerStartView = itemView.findViewById<ImageView>(R.id.center_start)
        val gameDescView = itemView.findViewById<TextView>(R.id.tv_game_des)
        val videoRoundLayout = itemView.findViewById<RoundAngleRelativeLayout>(R.id.rrl_video_container)
        /**
         * Overwritten on every bind; the listeners read it when they fire.
         */
        var bindPosition = 0

        init {
            // Tagging the item view with its holder lets code that has only the view get the
            // holder back.
            itemView.tag = this
        }
    }


    interface OnPlayVideoListener {
        fun onPlayVideo(position: Int)
    }


    interface OnEnterDetailListener {
        fun onEnterDetail(position: Int, videoBean: GameVideoBean)
    }
}
