/*
 * Binds finished activity entries into a list row with a type label and a title. Every row is
 * marked as ended, and tapping it opens the entry through GameHistroyClickListener.
 */
package com.quasanex.app.huov7.provider

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.GameHistroyActivityBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class GameHistroyActivityProvider(private var enabled: Boolean):ItemViewProvider<GameHistroyActivityBean, GameHistroyActivityProvider.ViewHolder>(){
    private val logTag="GameHistroyActivityProv"

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_game_activity_layout, parent, false)
        return GameHistroyActivityProvider.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameHistroyActivityBean) {
        // Logs each bound bean at error level under logTag.
        Log.e(logTag,"历史适配器: "+bean.toString())
        // Only validType 1 counts as limited-time, and every other value, 0 included, shows 永久活动.
        if (bean.validType==1){
            holder.type.text = "限时活动"
        }else{
            holder.type.text = "永久活动"

        }
        holder.title.text = "${bean.name}"
        val date= Date()
        val sdf= SimpleDateFormat("yyyy-MM-dd")
        val str:String=sdf.format(date)
        // The status text is fixed to 已结束 for every bean, whatever its fields hold.
        holder.status.text="已结束"
        // A fresh listener on each bind replaces the one set on a recycled row, so taps reach the
        // bean now shown.
        holder.itemView.setOnClickListener(
            GameHistroyClickListener(
                bean
            )
        )
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val type: TextView=itemView.findViewById<TextView>(R.id.tv_type)
        val title: TextView=itemView.findViewById<TextView>(R.id.tv_title)
        val status: TextView=itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_status)
    }
}
