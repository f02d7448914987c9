/*
 * Binds a NewGameTrailerDataBean to a row of a multitype RecyclerView list. onCreateViewHolder
 * inflates item_newgame_trailer, and the ViewHolder finds its child views once. onBindViewHolder
 * then fills in the cover, play icon, release time, icon, name, booking count and booking button
 * on every bind. Taps go out through two listener interfaces whose lateinit fields the host must
 * assign first. The row tap reports the position saved at bind time, and the booking tap passes
 * the bean and both booking views so the host can update them in place.
 */
package com.quasanex.app.huov7.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.model.NewGameTrailerDataBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class NewGameTrailerProvider: ItemViewProvider<NewGameTrailerDataBean, NewGameTrailerProvider.ViewHolder>() {

    /**
     * This field is lateinit, so it must be assigned before the first booking tap; reading it
     * while unset throws.
     */
    lateinit var onRemindClickListener: OnRemindClickListener
    lateinit var onEnterDetailListener: OnEnterDetailListener

    override fun onBindViewHolder(holder: ViewHolder, gameBean: NewGameTrailerDataBean) {
        // A load is started only when the video has a cover URL; a null URL starts no load.
        gameBean.video.videoCoverImage?.let{
            GlideUtils.loadImage(holder.coverImage, it, R.mipmap.default_icon_3)
        }
        // The centre play icon is shown only when is_video equals 1, and any other value hides it.
        if(gameBean.is_video == 1){
            holder.centerStart.visibility = View.VISIBLE
        }else{
            holder.centerStart.visibility = View.GONE
        }
        var context: Context = holder.itemView.context
        val sdf = SimpleDateFormat("MM月dd日 HH:mm")
        // platformIssueTime is in seconds and is scaled to milliseconds for Date, so a value of 1
        // becomes 1000 ms; the formatter uses the device's default time zone.
        val dataStr = sdf.format(Date(gameBean.platformIssueTime*1000L))
        holder.firstPublishTime.text = "${dataStr}首发"
        GlideUtils.loadRoundImage(holder.gameIcon, gameBean.icon, R.mipmap.default_icon_2, 5f)
        holder.gameName.text  = gameBean.name
        holder.reservationCount.text = "${CommonUtil.formatCount(gameBean.prebookCount)}人已预约"
        // Each branch sets the colour, text and background together, so a recycled row cannot keep
        // a mix of the booked and unbooked looks.
        if(gameBean.isReservation){
            holder.reservation.setTextColor(context.getResources().getColor(R.color.text_lowgray))
            holder.reservation.text = "已预约"
            holder.reservation.background = context.getResources().getDrawable(R.drawable.remind_bt_bg)
        }else{
            holder.reservation.setTextColor(context.getResources().getColor(R.color.white))
            holder.reservation.text = "预约"
            holder.reservation.background = context.getResources().getDrawable(R.mipmap.newgame_trailer_reservation_bt)
        }
        // The position is saved on the holder so that the row tap below reports the position
        // recorded during this bind.
        holder.itemPosition = getPosition()
        // Video container spans the screen width minus 26dp, at a 16:9 ratio
        val sw = BaseAppUtil.getScreenWidth(holder.itemView.context)
        // For example, a screen 1080 px wide where 26 dp is 78 px gives w = 1002, and the height
        // is 1002*9/16 = 563 after integer division.
        val w = sw - BaseAppUtil.dpToPx(holder.itemView.context, 26f)
        // The cast requires the container's parent in the layout to be a RelativeLayout; setting
        // layoutParams again afterwards makes the view lay out with the new size.
        val params: RelativeLayout.LayoutParams = holder.videoContainer.layoutParams as RelativeLayout.LayoutParams
        params.width = w
        params.height = w * 9 / 16
        holder.videoContainer.layoutParams = params
        // Both listeners are replaced on every bind, so they capture this bean and this holder
        // rather than those of a recycled row.
        holder.itemView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                onEnterDetailListener?.onEnterDetail(holder.itemPosition, gameBean)
            }

        })
        holder.reservation.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // The host gets the button and the count TextView so it can change their text
                // after it toggles the booking.
                onRemindClickListener?.onRemindClick(gameBean, holder.reservation, holder.reservationCount)
            }

        })
    }

    /**
     * The view is inflated with attachToRoot set to false because the RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_newgame_trailer, parent, false)
        var viewHolder = ViewHolder(root)
        return viewHolder
    }

    interface OnRemindClickListener{
        fun onRemindClick(bean: NewGameTrailerDataBean, remind: TextView, reservationCount: TextView)
    }

    interface OnEnterDetailListener {
        fun onEnterDetail(position: Int, gameBean: NewGameTrailerDataBean)
    }

    interface OnVideoPlayListener

    /**
     * Child views are resolved once per inflated row, so later binds do not repeat findViewById.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var itemPosition: Int = 0
        val videoContainer: FrameLayout
        val coverImage: ImageView
        val centerStart: ImageView
        val gameIcon: ImageView
        val gameName: TextView
        val firstPublishTime: TextView
        val reservationCount: TextView
        val reservation: TextView
        init{
            val divider = itemView.findViewById<View>(R.id.divider)
            videoContainer = itemView.findViewById(R.id.fl_video_container)
            coverImage = itemView.findViewById(R.id.iv_cover)
            centerStart = itemView.findViewById<ImageView>(R.id.center_start)
            gameIcon = itemView.findViewById<ImageView>(R.id.iv_game_icon)
            gameName = itemView.findViewById<TextView>(R.id.tv_game_name)
            firstPublishTime = itemView.findViewById<TextView>(R.id.tv_first_publish_time)
            reservationCount = itemView.findViewById<TextView>(R.id.tv_reservation_count)
            reservation = itemView.findViewById<TextView>(R.id.tv_reservation)
            // The holder is stored in the row view's tag so that code holding only the view can
            // get back to its holder.
            itemView.tag = this
        }
    }
}
