/*
 * Binds one purchase-record row for a multi-type list: onCreateViewHolder inflates the row layout
 * and the ViewHolder looks up its six text views once. onBindViewHolder then fills them from a
 * MonthCardBuyRecordBean. cardtype chooses the card label and the fallback day count, and the two
 * epoch-second timestamps are shown as year-month-day dates.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.monthcard.model.MonthCardBuyRecordBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class MonthCardBuyRecordProvider :
    ItemViewProvider<MonthCardBuyRecordBean, MonthCardBuyRecordProvider.ViewHolder>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MonthCardBuyRecordProvider.ViewHolder {
        // The parent is passed with attachToRoot false so the row takes the list's layout params,
        // and the RecyclerView attaches the row itself.
        val view = inflater.inflate(
            R.layout.item_monthcard_buy_record, parent, false
        )
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        viewHolder: MonthCardBuyRecordProvider.ViewHolder,
        bean: MonthCardBuyRecordBean
    ) {
        //充值方式
        viewHolder.rechargeType.text = "充值类型：${bean.payway}"
        // The price is appended after the currency sign exactly as the bean holds it, with no
        // rounding or formatting.
        viewHolder.price.text = "¥" + bean.price
        //类型
        if (bean.cardtype == 1) {
            viewHolder.type.text = "周卡"
        } else {
            viewHolder.type.text = "月卡"
        }

        // A positive days value always wins; for example, days 15 shows +15 whatever the card
        // type.
        if (bean.days > 0) {
            viewHolder.exchangeDays.text = "+${bean.days}天"

        } else {
            // With days of 0 or less the type decides: 1 gives +7 and 2 gives +30, and other types
            // set no text in this bind.
            if (bean.cardtype == 1) {
                viewHolder.exchangeDays.text = "+7天"
            } else if (bean.cardtype == 2) {
                viewHolder.exchangeDays.text = "+30天"
            }
        }
        //购买时间
        val buyDate =
            SimpleDateFormat("yyyy-MM-dd").format(Date(bean.paytime * 1000L))
        // paytime is in seconds and is multiplied by 1000L to get the milliseconds Date expects;
        // SimpleDateFormat uses the device's default time zone.
        viewHolder.buyDate.text = "购买时间：${buyDate}"
        //有效期
        val validityDate =
            SimpleDateFormat("yyyy-MM-dd").format(Date(bean.effectivetime * 1000L))
        // effectivetime is converted the same way as paytime.
        viewHolder.validityDate.text = "有效期至：${validityDate}"
    }


    /**
     * Each view is found once when the holder is created, so binding recycled rows does no
     * lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val type: TextView = itemView.findViewById(R.id.tv_monthcard_type)
        val price: TextView = itemView.findViewById(R.id.tv_monthcard_price)
        val rechargeType: TextView = itemView.findViewById(R.id.tv_monthcard_recharge_type)
        val buyDate: TextView = itemView.findViewById(R.id.tv_monthcard_buy_date)
        val validityDate: TextView = itemView.findViewById(R.id.tv_monthcard_validity_date)
        val exchangeDays: TextView = itemView.findViewById(R.id.tv_monthcard_exchange_days)

    }
}
