/*
 * Binds a list of honor VIP level beans into RecyclerView rows, one row per bean. Each row shows
 * the level description, the experience threshold and the damping value. The list is taken at
 * construction and never changed here, so the item count always equals its size.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelBean

class HonorVipLevelAdapter(private val beans : List<HonorVipLevelBean>) : RecyclerView.Adapter<HonorVipLevelAdapter.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans[position]
        // Dividers separate rows, so the first row shows none.
        if(position == 0){
            holder.divider.visibility = View.GONE
        }else{
            holder.divider.visibility = View.VISIBLE
        }
        holder.levelView.text = bean.levelDes
        // Puts a greater-than-or-equal sign in front of the threshold, so an exp of 500 shows as
        // ≥500.
        holder.expView.text = "\u2265${bean.exp}"
        holder.dampingView.text = "${bean.dampingValue}"
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_honor_vip_level, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val divider: View = itemView.findViewById<View>(com.jisheng.yxq.R.id.view_divider)
        val levelView: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_honor_vip_level)
        val expView: TextView = itemView.findViewById<TextView>(R.id.tv_honor_vip_exp)
        val dampingView: TextView = itemView.findViewById<TextView>(R.id.tv_honor_vip_damping_value)
    }
}
