/*
 * Lists welfare coupons as RecyclerView rows showing the amount, the condition, the validity in
 * days and how much of the stock has been claimed. Tapping a row claims the coupon. Binding fills
 * each row from its coupon, and a click on the container is passed to onTookListener together with
 * this adapter, but only while the coupon still has remaining stock. The listener must be assigned
 * before such a click.
 */
package com.quasanex.app.huov7.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.WelfareCouponBean

class WelfareCouponAdapter(private val coupons: List<WelfareCouponBean>) : RecyclerView.Adapter<WelfareCouponAdapter.ViewHolder>() {

    lateinit var onTookListener: OnTookListener

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        holder.amount.text = coupon.amount.toString()
        holder.couponType.text = coupon.conditionDescription.toString()
        // Shows a validity label followed by validDays and the unit for days.
        holder.lastDay.text = "有效期:${coupon.validDays}天"
        holder.moneyChar.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
        holder.amount.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
        holder.container.setBackgroundResource(R.mipmap.welfare_coupon_bg)
        // The newline stacks the two characters of the claim label vertically.
        holder.status.text = "领\n取"
        holder.status.setTextColor(holder.itemView.context.resources.getColor(R.color.color_red_f74c6b))
        holder.container.setOnClickListener {
            if(coupon.remainNum > 0) {
                onTookListener.onTook(coupon, this)
            }
        }

        // A remainNum of zero switches the bar to the default drawable and shows the sold-out text
        // instead of a count.
        if (coupon.remainNum == 0) {
            holder.progressBar.progressDrawable = holder.itemView.context.resources.getDrawable(R.drawable.pb_coupon_default_bg)
            holder.remainCount.text = "已抢光"
        }else{
            holder.progressBar.progressDrawable = holder.itemView.context.resources.getDrawable(R.drawable.pb_coupon_percent_bg)
            // Progress is the claimed share in percent, using integer division. For example,
            // totalNum 50 and remainNum 20 give 30 * 100 / 50 = 60, while totalNum 3 and remainNum
            // 2 give 100 / 3 = 33.
            holder.progressBar.progress = (coupon.totalNum - coupon.remainNum) * 100 / coupon.totalNum
            holder.remainCount.text = "剩余" + coupon.remainNum
        }
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_coupon_layout, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.cl_container)
        val moneyChar: TextView = itemView.findViewById(R.id.tv_money_char)
        val amount: TextView = itemView.findViewById(R.id.tv_amount)
        val couponType: TextView = itemView.findViewById(R.id.tv_coupon_type)
        val progressBar: ProgressBar = itemView.findViewById(com.jisheng.yxq.R.id.pb_progress)
        val status: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_status)
        val remainCount: TextView = itemView.findViewById(R.id.tv_remain_count)
        val lastDay: TextView = itemView.findViewById(R.id.tv_last_day)
    }

    interface OnTookListener{
        fun onTook(coupon: WelfareCouponBean, adapter: WelfareCouponAdapter)
    }
}
