/*
 * Binds one past-winner row: the avatar with a default portrait fallback, the period number with
 * its suffix, and labelled lines for the winner's nickname, winning ticket, ticket count and draw
 * time.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.PastWinnerBean
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class PastWinnerListProvider: ItemViewProvider<PastWinnerBean, PastWinnerListProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_past_winner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: PastWinnerBean) {
        GlideUtils.loadImage(holder.avatarView, bean.avatar, R.mipmap.default_portrait_icon)
        // The period is written straight into the Chinese label text; the other fields below
        // follow the same pattern.
        holder.periodView.text = "${bean.period}期"
        holder.winnerView.text = "获奖用户：${bean.nickname}"
        holder.winningNumberView.text = "获奖号码：${bean.lotteryTicket}"
        holder.buyCountView.text = "购买数量：${bean.ticketCount}"
        // lotteryTime is multiplied by 1000 before formatting, which treats it as seconds and
        // passes milliseconds on to DateUtil. For example, 1500 becomes 1,500,000 and is formatted
        // with the minute-precision pattern.
        holder.lotteryTimeView.text = "开奖时间：${DateUtil.formatDate((bean.lotteryTime)*1000, "yyyy-MM-dd HH:mm")}"
    }

    /**
     * Holds the row's six views, found once per holder so that each bind only sets text and
     * images.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView:RoundedImageView = itemView.findViewById(com.jisheng.yxq.R.id.riv_head_img)
        val periodView:TextView = itemView.findViewById(R.id.tv_period)
        val winnerView:TextView = itemView.findViewById(R.id.tv_award_winning_user)
        val winningNumberView:TextView = itemView.findViewById(R.id.tv_winning_number)
        val lotteryTimeView:TextView = itemView.findViewById(R.id.tv_lottery_time)
        val buyCountView:TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_buy_count)
    }


}
