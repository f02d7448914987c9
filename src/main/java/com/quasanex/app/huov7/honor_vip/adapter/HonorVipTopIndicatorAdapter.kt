/*
 * Shows privilege indicator icons in a RecyclerView, each cell a quarter of the screen wide, so
 * four cells span the screen. Each bean's isSelected flag decides which of two image views is
 * visible, and its explain text fills the caption. A tap passes the cell's bind-time position to
 * onItemClickListener. That listener is lateinit, so it must be assigned before any cell is
 * clicked.
 */
package com.quasanex.app.huov7.honor_vip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIndicatorIconBean

/**
 * 荣耀vip页顶部特权指标适配器
 */
class HonorVipTopIndicatorAdapter(val indicatorBeans: List<HonorVipPrivilegeIndicatorIconBean>) : RecyclerView.Adapter<HonorVipTopIndicatorAdapter.ViewHolder>(){

    interface OnItemClickListener{
        fun onItemClick(position : Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            with(itemView) {
                layoutParams.apply {
                    // The width is recomputed on every bind. A 1080 px wide screen gives 270 px
                    // per cell.
                    width = BaseAppUtil.getScreenWidth(itemView.context) / 4
                    itemView.layoutParams = layoutParams
                }
            }

            val bean = indicatorBeans[position]
            with(bean) {
                // A selected cell shows selectIcon and removes defaultIcon from the layout. An
                // unselected cell keeps selectIcon INVISIBLE, so it still holds its space, while
                // defaultIcon is shown.
                if (isSelected) {
                    selectIcon.visibility = View.VISIBLE
                    // An icon value of -1 means there is no resource, so the view gets a
                    // transparent background instead.
                    if (this.icon != -1) {
                        selectIcon.setBackgroundResource(this.icon)
                    } else {
                        selectIcon.setBackgroundColor(itemView.context.resources.getColor(R.color.tranparent))
                    }
                    holder.defaultIcon.visibility = View.GONE
                } else {
                    selectIcon.visibility = View.INVISIBLE
                    holder.defaultIcon.visibility = View.VISIBLE
                    // The same -1 check applies to the unselected drawable: -1 falls back to a
                    // transparent background.
                    if (this.defaultIcon != -1) {
                        holder.defaultIcon.setBackgroundResource(this.defaultIcon)
                    } else {
                        holder.defaultIcon.setBackgroundColor(itemView.context.resources.getColor(R.color.tranparent))
                    }
                }
                explainView.text = this.explain
                // position is captured when the cell is bound. A click reports that value even if
                // the list shifts before the next bind.
                itemView.setOnClickListener {
                    // This condition is always true, so every item is clickable
                    if (position != 0 || position != 1 || position != indicatorBeans.size-1 || position != indicatorBeans.size-2) {
                        onItemClickListener?.onItemClick(position)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return indicatorBeans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_honor_vip_top_indicator, parent, false)
        return ViewHolder(view)
    }

    lateinit var onItemClickListener: OnItemClickListener

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val selectIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_select_icon)
        val defaultIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_default_icon)
        val explainView: TextView = itemView.findViewById<TextView>(R.id.tv_explain)
    }
}
