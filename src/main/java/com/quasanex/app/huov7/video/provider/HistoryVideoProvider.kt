/*
 * Binds one watched-video history entry into a list row: onCreateViewHolder inflates
 * item_history_video, and ViewHolder looks up its child views once so each bind can reuse them.
 * onBindViewHolder fills the thumbnail, name, category text, tags, play count, date and offline
 * overlay from the bean. A tap on a row with status 1 opens HistoryVideoPlayActivity with a copy
 * of the adapter's items that leaves out status-0 entries. A tap on a row with status 0 only shows
 * a toast. The constructor's context is used for Glide loading, the toast and starting the
 * activity.
 */
package com.quasanex.app.huov7.video.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.rebate.view.RebateGameTagView
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.video.ui.HistoryVideoPlayActivity
import com.game.sdk.SdkConstant
import com.game.sdk.log.T

import java.util.ArrayList

import me.drakeet.multitype.ItemViewProvider

/**
 * 历史视频item provider
 */
class HistoryVideoProvider(val context: Context) : ItemViewProvider<GameVideoBean, HistoryVideoProvider.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val gameName: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name)

        init {
            // the label view is looked up but not kept
            itemView.findViewById<View>(R.id.tv_label) as TextView
        }

        val gameType: TextView = itemView.findViewById(R.id.tv_game_type)
        val tagView: RebateGameTagView = itemView.findViewById(R.id.gameTagView)
        val playedCount: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_played_count)
        val date: TextView = itemView.findViewById(R.id.tv_date)
        val soldOutContainer: RelativeLayout = itemView.findViewById(R.id.rl_soldout_container)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_history_video, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameVideoBean) {
        Glide.with(context).load(bean.videoThumbnailImage).into(holder.icon)
        holder.gameName.text = bean.gameName

        // A null or empty list sets INVISIBLE, not GONE, so the row keeps its layout space. At
        // most two entries are shown: ["RPG"] shows "RPG", and ["RPG","Action","Card"] shows
        // "RPG·Action".
        if (bean.gameClassifyList == null || bean.gameClassifyList.isEmpty()) {
            holder.gameType.visibility = View.INVISIBLE
        } else {
            holder.gameType.visibility = View.VISIBLE
            if (bean.gameClassifyList.size == 1) {
                holder.gameType.text = bean.gameClassifyList[0]
            } else {
                holder.gameType.text = bean.gameClassifyList[0] + "·" + bean.gameClassifyList[1]
            }
        }
        // The tag view is hidden whenever SdkConstant.isOnlyShowVideo is set, but tags are still
        // rebuilt below.
        if (SdkConstant.isOnlyShowVideo) {
            holder.tagView.visibility = View.GONE
        } else {
            holder.tagView.visibility = View.VISIBLE
        }
        // Rows are recycled, so tags from an earlier bean are cleared first, then showTags runs
        // once after all adds.
        holder.tagView.clearTags()
        if (bean.gameLabel != null) {
            for (i in bean.gameLabel.indices) {
                val labelBean = bean.gameLabel[i]
                // Only labels with gtype 1 become tags, and "#" is prepended to each stored colour
                // before it is passed to addTag.
                if (labelBean.gtype == 1) {
                    holder.tagView.addTag(labelBean.name, "#" + labelBean.font_color, "#" + labelBean.bg_color)
                }
            }
        }
        holder.tagView.showTags()

        holder.playedCount.text = bean.playerNum.toString() + "人玩过"
        // operateTime is multiplied by 1000 before formatting, so 1500 is passed to
        // DateUtil.formatDate as 1500000.
        holder.date.text = DateUtil.formatDate(bean.operateTime * 1000)
        // A status other than 0 or 1 leaves the overlay's visibility as an earlier bind set it.
        when (bean.status) {
            //0:下线游戏 1：正常游戏
            0 -> holder.soldOutContainer.visibility = View.VISIBLE
            1 -> holder.soldOutContainer.visibility = View.GONE
            else -> {
            }
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When CommonUtil.isFastClick() returns true, the tap is dropped before any status
                // check.
                if (CommonUtil.isFastClick()) {
                    return
                }
                when (bean.status) {
                    //0:下线游戏 1：正常游戏
                    0 -> T.show(context, "该游戏已下线，视频无法观看")
                    1 -> {
                        // A copy of the list, so the offline entries stay in the history list
                        // and are left out of the player's list only.
                        val tempList = ArrayList(getAdapterItems())
                        // Entries are removed through the iterator so the copy can change while it
                        // is being walked; the history list itself is not touched.
                        val it = tempList.iterator()
                        while (it.hasNext()) {
                            if ((it.next() as GameVideoBean).status == 0) {
                                it.remove()
                            }
                        }
                        // This bean has status 1, so it survives the filter, but its index shifts
                        // down by one for each offline entry before it: at position 3 with one
                        // earlier offline entry, playback starts at 2.
                        HistoryVideoPlayActivity.start(context, tempList as ArrayList<GameVideoBean>,
                                tempList.indexOf(bean))
                    }
                    else -> {
                    }
                }

            }
        })
    }
}
