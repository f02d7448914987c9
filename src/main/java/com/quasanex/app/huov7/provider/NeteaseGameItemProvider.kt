/*
 * Binds a game card into a list row. The card shows a background image, an optional fine tag, an
 * icon, a name, a horizontal strip of classify tags, the size, a player count, an optional badge
 * and a rating. ViewHolder finds the views and sets up the tag strip's layout manager once.
 * onBindViewHolder then fills everything for each model and attaches NeteaseGameClickListener for
 * taps. Each optional field is hidden or reset when it is empty, so a recycled row does not show
 * the previous game's values.
 */
package com.quasanex.app.huov7.provider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.NewGameModel
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import java.util.ArrayList

import me.drakeet.multitype.ItemViewProvider

class NeteaseGameItemProvider : ItemViewProvider<NewGameModel, NeteaseGameItemProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_netease_game, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, gameBean: NewGameModel) {
        GlideUtils.loadImage(holder.image, gameBean.backgroundImage, R.color.white)
        // INVISIBLE rather than GONE keeps the tag's space, so the rest of the card keeps the same
        // layout whether or not a tag is shown.
        if (!TextUtils.isEmpty(gameBean.fineTag)) {
            holder.fineTag.text = gameBean.fineTag
            holder.fineTag.visibility = View.VISIBLE
        } else {
            holder.fineTag.visibility = View.INVISIBLE
        }
        GlideUtils.loadImage(holder.icon, gameBean.icon, R.mipmap.default_icon_2)
        holder.gameName.text = gameBean.name
        // The classify list is cast to ArrayList<String> because setClassifies takes that type.
        val mList = gameBean.gameClassifyList as ArrayList<String>
        mList?.let {
            // An empty list binds an empty tag adapter, so a recycled holder does not keep the
            // previous game's tags.
            if (it.size > 0) {
                holder.setClassifies(it)
            } else {
                holder.setClassifies(ArrayList())
            }
        }
        holder.size.text = gameBean.size
        // CommonUtil.formatCount turns playerCount into display text, and 人在玩 is appended after
        // it.
        holder.playerCount.text = CommonUtil.formatCount(gameBean.playerCount)+"人在玩"
        val openTime = gameBean.badge
        // A null or empty badge hides the view but keeps its space; otherwise the view shows the
        // badge with > appended, so a badge X reads X>.
        if (openTime.isNullOrEmpty()){
            holder.openTime.visibility = View.INVISIBLE
        }else{
            holder.openTime.visibility = View.VISIBLE
            holder.openTime.text = "$openTime>"
        }
        // An empty, zero or negative score shows "暂无评分".
        if (!TextUtils.isEmpty(gameBean.score) && java.lang.Float.valueOf(gameBean.score) > 0) {
            holder.rating.text = "${gameBean.score}评分"
        } else {
            holder.rating.text = "暂无评分"
        }
        holder.itemView.setOnClickListener(NeteaseGameClickListener(gameBean))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: RoundedImageView = itemView.findViewById<RoundedImageView>(R.id.riv_img)
        val fineTag: TextView = itemView.findViewById<TextView>(R.id.tv_finetag)
        val icon: RoundedImageView = itemView.findViewById<RoundedImageView>(com.jisheng.yxq.R.id.riv_game_icon)
        val gameName: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_game_name)
        private val tagList: RecyclerView = itemView.findViewById<RecyclerView>(com.jisheng.yxq.R.id.rcy_tag)
        val size: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_game_size)
        val playerCount: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_played_count)
        val openTime: TextView = itemView.findViewById<TextView>(R.id.tv_open_time)
        val rating: TextView = itemView.findViewById<TextView>(R.id.tv_game_rating)

        /**
         * The horizontal layout manager is set once for each holder, and later binds only swap the
         * adapter.
         */
        init {
            val manager = MyLinearLayoutManager(itemView.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            tagList.layoutManager = manager
        }


        fun setClassifies(classifies: ArrayList<String>) {
            // Each call builds a new ClassifyItemAdapter over the given list, replacing the
            // previous game's tags.
            tagList?.adapter = ClassifyItemAdapter(classifies)
        }
    }
}
