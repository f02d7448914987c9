/*
 * Fills one VIP experience-history row from a VipGrowthDetailBean. growTime is split on spaces to
 * get a date part and an optional time part. The experience gain gets a "+" prefix, and the remark
 * is written as text.
 */
package com.quasanex.app.huov7.vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.vip.model.VipGrowthDetailBean

import me.drakeet.multitype.ItemViewProvider

/**
 * 等级经验详情
 */
class VipGrowthDetailListProvider : ItemViewProvider<VipGrowthDetailBean, VipGrowthDetailListProvider.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.tv_date)
        val time: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_time)
        val remark: TextView = itemView.findViewById(R.id.tv_remark)
        val experience: TextView = itemView.findViewById(R.id.tv_vip_exp)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_vip_growth_detail_layout, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, vipGrowthDetailBean: VipGrowthDetailBean) {
        // A value with one space gives two parts, date then time; a value with no space gives one
        // part.
        val tempTime = vipGrowthDetailBean.growTime.split(" ")
        // Any other part count, for example from two spaces, updates neither date nor time, so a
        // recycled row keeps its earlier text.
        when (tempTime.size) {
            1 -> {
                holder.time.visibility = View.GONE
                holder.date.text = tempTime[0]
            }
            2 -> {
                holder.time.visibility = View.VISIBLE
                holder.date.text = tempTime[0]
                holder.time.text = tempTime[1]
            }
        }
        // An experience of 15 displays as "+15".
        holder.experience.text = "+" + vipGrowthDetailBean.experience
        holder.remark.text = "${vipGrowthDetailBean.remark}"
    }
}
