/*
 * Fills one VIP purchase-record row from a VipBuyRecordBean: the holder caches six text views from
 * item_vip_buy_record_layout, and each bind writes labelled text into them.
 */
package com.quasanex.app.huov7.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.vip.model.VipBuyRecordBean

import me.drakeet.multitype.ItemViewProvider

/**
 * 购买记录
 */
class VipBuyRecordListProvider : ItemViewProvider<VipBuyRecordBean, VipBuyRecordListProvider.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val exchangeDays: TextView = itemView.findViewById(R.id.tv_vip_exchange_days)
        val vipPrice: TextView = itemView.findViewById(R.id.tv_vip_price)
        val rechargeType: TextView = itemView.findViewById(R.id.tv_vip_recharge_type)
        val vipType: TextView = itemView.findViewById(R.id.tv_vip_type)
        val buyDate: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_vip_buy_date)
        val validityDate: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_vip_validity_date)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_vip_buy_record_layout, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: VipBuyRecordBean) {

        // A price is shown only when payway is exactly "alipay" or "wxpay"; any other value,
        // including null, hides it. Each branch sets visibility because rows are recycled.
        if (bean.payway == "alipay" || bean.payway == "wxpay") {
            holder.vipPrice.visibility = View.VISIBLE
            holder.vipPrice.text = "¥" + bean.realPrice
        } else {
            holder.vipPrice.visibility = View.GONE
        }
        holder.exchangeDays.visibility = View.VISIBLE
        // For example, 30 days displays as "+30天".
        holder.exchangeDays.text = "+" + bean.days + "天"
        holder.rechargeType.text = "充值类型：" + bean.paywayText
        holder.vipType.text = "会员套餐：" + bean.vipCardTypeText
        // Purchase and expiry times are shown unformatted, exactly as they come from the bean.
        holder.buyDate.text = "购买时间：" + bean.buyTime
        holder.validityDate.text = "有效期至：" + bean.expireTime
    }

}
