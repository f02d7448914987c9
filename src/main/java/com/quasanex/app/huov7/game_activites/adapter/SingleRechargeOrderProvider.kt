/*
 * Binds one recharge order row showing its selection state, game name, amount, and creation date
 * and time, and toggles the selection on tap. The toggled bean is handed to onItemClickListener,
 * which must be assigned before a row is tapped and is responsible for any redraw.
 */
package com.quasanex.app.huov7.game_activites.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderBean
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class SingleRechargeOrderProvider : ItemViewProvider<SingleRechargeOrderBean, SingleRechargeOrderProvider.ViewHolder>() {
    lateinit var onItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_single_recharge_order_layout, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: SingleRechargeOrderBean) {
        // The icon follows isSelected on every bind, so a recycled holder never keeps a previous
        // row's state.
        if (bean.isSelected){
            holder.ivSelect.setBackgroundResource(R.mipmap.single_recharge_order_checked)
        }else{
            holder.ivSelect.setBackgroundResource(R.mipmap.apply_reward_stage_unchecked)
        }

        holder.tvGameName.text = bean.gameName.toString()
        holder.tvAmount.text = "${bean.amount}\u5143"

        // createTime is in seconds, so it is scaled to milliseconds for Date; for example, 90
        // becomes 90000. Both formats use the device's default time zone.
        val l = bean.createTime * 1000L
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date(l))
        val time = SimpleDateFormat("HH:mm").format(Date(l))
        holder.tvDate.text = date
        holder.tvTime.text = time

        holder.itemView.setOnClickListener{
            // The flag is flipped before the callback, so the listener receives the new state.
            // Nothing here rebinds the row.
            bean.isSelected = !bean.isSelected
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(bean)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivSelect = itemView.findViewById<ImageView>(R.id.iv_select)
        val tvGameName = itemView.findViewById<TextView>(R.id.tv_game_name)
        val tvAmount = itemView.findViewById<TextView>(R.id.tv_amount)
        val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)

    }

    interface OnItemClickListener{
        fun onItemClick(bean : SingleRechargeOrderBean)
    }
}
