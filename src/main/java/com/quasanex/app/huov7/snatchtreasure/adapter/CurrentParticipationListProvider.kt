/*
 * Binds one participant row: an avatar loaded through GlideUtils with a default portrait as
 * fallback, the nickname, the ticket count, and the purchase time split into separate date and
 * time views.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.CurrentParticipationBean
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class CurrentParticipationListProvider: ItemViewProvider<CurrentParticipationBean, CurrentParticipationListProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_current_participation, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: CurrentParticipationBean) {
        GlideUtils.loadImage(holder.avatarView, bean.avatar, R.mipmap.default_portrait_icon)
        holder.nicknameView.text = bean.nickname
        holder.amountView.text = "${bean.ticketCount}"
        // The time is split on single spaces: a value with one space gives two parts, the first
        // shown as the date and the second as the time.
        val buyTimeArray = bean.buyTime?.split(" ")
        // A null buyTime gives a null size, and a value with two or more spaces gives three or
        // more parts. Neither matches a branch, so the row keeps the visibility and text from its
        // last bind. An empty string gives one empty part, which shows a visible but blank date.
        when(buyTimeArray?.size){
            0 -> {
                holder.dateView.visibility = View.GONE
                holder.timeView.visibility = View.GONE
            }
            1 -> {
                holder.dateView.visibility = View.VISIBLE
                holder.timeView.visibility = View.GONE
                holder.dateView.text = buyTimeArray[0]
            }
            2 -> {
                holder.dateView.visibility = View.VISIBLE
                holder.timeView.visibility = View.VISIBLE
                holder.dateView.text = buyTimeArray[0]
                holder.timeView.text = buyTimeArray[1]
            }
        }
    }

    /**
     * Views are looked up once when the holder is created, so rebinding a recycled row does no
     * tree searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: RoundedImageView = itemView.findViewById(com.jisheng.yxq.R.id.riv_head_img)
        val nicknameView: TextView = itemView.findViewById(R.id.tv_nickName)
        val amountView: TextView = itemView.findViewById(R.id.tv_amount)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        val timeView: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_time)
    }


}
