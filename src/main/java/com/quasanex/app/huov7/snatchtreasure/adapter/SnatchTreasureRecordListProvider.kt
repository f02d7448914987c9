/*
 * Binds the rows of a snatch-treasure record list. onCreateViewHolder inflates one row layout,
 * ViewHolder looks up its views once, and onBindViewHolder fills them from a SnatchTreasureRecord
 * and switches the layout on the record's status. Status 0 shows a ticket progress bar and
 * progress text. Statuses 1 and 2 show the draw time and a details link instead. Tapping that link
 * runs getWinningInfo, which posts the record's product and period ids as JSON to the prizeInfo
 * endpoint and hands the reply to WinningInfoCallback.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.snatchtreasure.model.BuySuccessRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.SnatchTreasureRecord
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider

/**
 * 描述：夺宝记录Adapter
 *
 * */
class SnatchTreasureRecordListProvider : ItemViewProvider<SnatchTreasureRecord, SnatchTreasureRecordListProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_snatch_treasure_record, parent, false))
    }

    /**
     * Rows are recycled, so every text and visibility is set again on each bind. Status values
     * other than 0, 1 and 2 match no branch and keep whatever visibility and styling the holder
     * had last.
     */
    override fun onBindViewHolder(holder: ViewHolder, bean: SnatchTreasureRecord) {
        GlideUtils.loadImage(holder.icon, bean.icon, R.mipmap.default_icon_1)
        holder.name.text = bean.name
        holder.periods.text = "参与期号：${bean.period}"
        // The stored lottery time is multiplied by 1000 before formatting, so a stored 5 reaches
        // DateUtil.formatDate as 5000.
        holder.lotteryTime.text = "开奖时间：${DateUtil.formatDate(bean.lotteryTime * 1000, "yyyy-MM-dd HH:mm")}"
        holder.buyCount.text = "购买数量：${bean.ticketCount}"
        // statusText is shown as received. The background drawable and text colour set below
        // depend only on the numeric status.
        holder.status.text = bean.statusText.toString()

        when (bean.status) {
            0 -> {
                holder.progressBar.visibility = View.VISIBLE
                holder.lotteryProgress.visibility = View.VISIBLE
                holder.lotteryTime.visibility = View.GONE
                holder.checkDetail.visibility = View.GONE
                // Percent sold = (total - remain) * 100 / total, using integer division; for
                // example total 300 and remain 120 gives 180 * 100 / 300 = 60. As in
                // TreasureListProvider, a zero total shows as fully drawn.
                holder.progressBar.progress = if (bean.totalTicket == 0L) 100 else
                    ((bean.totalTicket - bean.remainTicket) * 100 / bean.totalTicket).toInt()
                // The label uses the record's buyProcess string, not the percentage computed for
                // the bar above.
                holder.lotteryProgress.text = "开奖进度${bean.buyProcess}"
                holder.status!!.background = holder.itemView.context.resources.getDrawable(R.mipmap.snatch_treasure_underway_icon)
                holder.status!!.setTextColor(holder.itemView.context.resources.getColor(R.color.color_29962e))
            }
            1 -> {
                holder.progressBar.visibility = View.GONE
                holder.lotteryProgress.visibility = View.GONE
                holder.lotteryTime.visibility = View.VISIBLE
                holder.checkDetail.visibility = View.VISIBLE

                holder.status!!.background = holder.itemView.context.resources.getDrawable(R.mipmap.snatch_treasure_no_winned_icon)
                holder.status!!.setTextColor(holder.itemView.context.resources.getColor(R.color.text_gray))
            }
            2 -> {
                holder.progressBar.visibility = View.GONE
                holder.lotteryProgress.visibility = View.GONE
                holder.lotteryTime.visibility = View.VISIBLE
                holder.checkDetail.visibility = View.VISIBLE

                holder.status!!.background = holder.itemView.context.resources.getDrawable(R.mipmap.snatch_treasure_winned_icon)
                holder.status!!.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_fc4750))
            }
        }

        // Both listeners are created again on every bind, so they capture this row's current bean
        // and not one from an earlier use of the recycled view.
        holder.checkDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The request is sent only when CommonUtil.isFastDoubleClick returns false, so a
                // quick repeated tap posts no second prizeInfo request.
                if (!CommonUtil.isFastDoubleClick())
                    getWinningInfo(bean, holder.itemView.context)
            }
        })
        holder.itemView.setOnClickListener(RecordItemClickListener(bean, holder))

    }

    /**
     * 获取中奖信息
     */
    private fun getWinningInfo(record: SnatchTreasureRecord, context: Context) {
        // Only productId and periodId go into the request. The Gson JSON of that bean becomes the
        // body given to HttpParamsBuild, and its authkey is passed to the callback along with the
        // record and context.
        val requestBean = BuySuccessRequestBean(record.productId, record.periodId)
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callback = WinningInfoCallback(
            record,
            context,
            build,
            context,
            build.authkey
        )

        // setShowTs, setLoadingCancel and setShowLoading are all set to false before RxVolley.post
        // receives the callback, so the request starts with those options already off.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("cloud/prizeInfo"), build.httpParams, callback);
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: RoundedImageView = itemView.findViewById(R.id.riv_treasure_icon)//商品图标
        val name: TextView = itemView.findViewById(R.id.tv_treasure_name)//商品名称
        val periods: TextView = itemView.findViewById(R.id.tv_treasure_periods)//参与期号
        val lotteryTime: TextView = itemView.findViewById(R.id.tv_lottery_time)//开奖时间
        val buyCount: TextView = itemView.findViewById(R.id.tv_buy_count)//购买数量
        val checkDetail: TextView = itemView.findViewById(R.id.tv_check_detail)//查看详情
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_lottery_progress)//开奖进度
        val lotteryProgress: TextView = itemView.findViewById(R.id.tv_lottery_progress)//开奖进度文字
        val status: TextView = itemView.findViewById(R.id.tv_status)//开奖状态
    }

}
