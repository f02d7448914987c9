/*
 * Turns each NewGameFirstReleaseDataBean in the given list into one RecyclerView row showing icon,
 * coupon badge, name, up to two categories, player count, size, release clock time and video
 * cover. Rows are inflated in onCreateViewHolder and refilled in onBindViewHolder whenever a
 * holder is reused, so every visibility is set on both branches. Taps go to two lateinit
 * listeners, which the owner must assign before the first tap, or Kotlin throws on the
 * uninitialized property.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds release-list items from the list it is given, one row for each item.
 */
class NewGameFirstReleaseAdapter(private var dataList: MutableList<NewGameFirstReleaseDataBean>) : RecyclerView.Adapter<NewGameFirstReleaseAdapter.ViewHolder>() {

    /**
     * Receives the tapped position, its bean and the whole row view, whose tag holds the
     * ViewHolder and its videoUrl.
     */
    interface OnVideoPlayListener {
        fun onVideoPlay(pos: Int, dataBean: NewGameFirstReleaseDataBean, view: View)
    }

    interface OnEnterDetailListener {
        fun onEnterDetail(pos: Int, dataBean: NewGameFirstReleaseDataBean)
    }

    /**
     * Both listeners are read only inside click lambdas, so they may be set after the adapter is
     * attached, as long as that happens before any tap.
     */
    lateinit var onVideoPlayListener: OnVideoPlayListener
    lateinit var onEnterDetailListener: OnEnterDetailListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_newgame_first_release, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList[position]

        // Kept on the holder so code that gets the row view back from onVideoPlay can read the URL
        // through itemView.tag.
        holder.videoUrl = dataBean.video.videoUrl

        // Only the first row hides its divider; the else branch restores it on a reused holder
        // that last showed row 0.
        if (position == 0) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        GlideUtils.loadImage(holder.gameIcon, dataBean.icon, R.mipmap.default_icon_2)

        if (dataBean.isactivity == 1) {
            holder.couponIcon.visibility = View.VISIBLE
        } else {
            holder.couponIcon.visibility = View.GONE
        }
        holder.gameName.text = dataBean.name

        val gameClassifyList = dataBean.gameClassifyList
        // A null or empty list hides the label; with two or more entries only the first two show,
        // e.g. [A, B, C] becomes "A·B".
        if (gameClassifyList != null && gameClassifyList.isNotEmpty()) {
            holder.gameType.visibility = View.VISIBLE
            if (gameClassifyList.size == 1) {
                holder.gameType.text = gameClassifyList[0]
            } else {
                holder.gameType.text = "${gameClassifyList[0]}·${gameClassifyList[1]}"
            }
        } else {
            holder.gameType.visibility = View.GONE
        }

        // Appends "people playing" to the count as formatted by CommonUtil.formatCount.
        holder.playedCount.text = "${CommonUtil.formatCount(dataBean.playerCount)}人在玩"
        holder.gameSize.text = dataBean.size

        // 首发发行时间
        val time = dataBean.gameIssueTime * 1000L
        // Seconds are scaled to milliseconds for Date and printed as a 24-hour clock in the device
        // time zone, e.g. "09:05", which is split on the colon into hour "09" and minute "05".
        val format1 = SimpleDateFormat("HH:mm")
        val timeStr = format1.format(Date(time))
        val split = timeStr.split(":")
        if (split.isNotEmpty()) {
            holder.hourText.text = split[0]
            holder.minuteText.text = split[1]
        }

        // 封面
        Glide.with(holder.itemView.context)
            .load(dataBean.video.videoCoverImage)
            .into(holder.coverImage)

        // 是否包含视频
        if (dataBean.is_video == 1) {
            holder.centerStart.visibility = View.VISIBLE
        } else {
            holder.centerStart.visibility = View.GONE
        }

        // Each bind replaces both click listeners, so they carry this row's position and bean.
        holder.itemView.setOnClickListener { onEnterDetailListener.onEnterDetail(position, dataBean) }
        holder.centerStart.setOnClickListener { onVideoPlayListener.onVideoPlay(position, dataBean, holder.itemView) }
    }

    /**
     * Finds each child view once per inflated row; the init block stores the holder as the row's
     * tag so code holding only the View can reach it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View = itemView.findViewById(R.id.divider)
        val gameIcon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val couponIcon: ImageView = itemView.findViewById(R.id.iv_coupon_icon)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val gameType: TextView = itemView.findViewById(R.id.tv_game_type)
        val playedCount: TextView = itemView.findViewById(R.id.tv_played_count)
        val gameSize: TextView = itemView.findViewById(R.id.tv_game_size)
        val hourText: TextView = itemView.findViewById(R.id.tv_hour)
        val minuteText: TextView = itemView.findViewById(R.id.tv_minitue)
        val layout: FrameLayout = itemView.findViewById(R.id.fl_video_container)
        val coverImage: ImageView = itemView.findViewById(R.id.iv_cover)
        val centerStart: ImageView = itemView.findViewById(R.id.center_start)

        var videoUrl = ""
        init {
            itemView.tag = this
        }
    }
}
