/*
 * Renders one game activity row with a type label and its background, the activity name, and a
 * status text, and opens the activity detail screen when the row is tapped. The type label is
 * chosen first by the transfer flag and then by validType. The status depends on validType and on
 * how startTime compares with the current clock.
 */
package com.quasanex.app.huov7.provider

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity
import com.quasanex.app.huov7.model.GameActivityBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class GameActivityProvider(var enabled: Boolean) : ItemViewProvider<GameActivityBean, GameActivityProvider.ViewHolder>() {

    val logTag: String = "asdf"

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_game_activity_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameActivityBean) {
        // The transfer flag takes precedence: when it equals 1, the label ignores validType.
        if (bean.isTransferGame==1) {
            holder.typeView.setText("转游活动")
            holder.typeView.setBackgroundResource(R.drawable.shape_game_activites_tip_switchgame)
        } else {
            if (bean.validType == 1) {
                holder.typeView.setText("限时活动")
                holder.typeView.setBackgroundResource(R.drawable.shape_game_activites_tip_time);
            } else {
                holder.typeView.setText("永久活动")
                holder.typeView.setBackgroundResource(R.drawable.shape_game_activites_tip_forever);
            }
        }

        holder.titleView.setText(bean.name.toString())

        val currentTime = Date().time
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val formattedTime = dateFormat.format(currentTime)

        // Only time-limited activities (validType 1) can show "not started"; every other activity
        // always shows "in progress".
        if (bean.validType == 1) {
            // startTime is in seconds, so it is scaled to milliseconds to compare with the system
            // clock; for example, 1700000000 becomes 1700000000000ms, and the row reads "not
            // started" while that value is still in the future.
            if (bean.startTime * 1000 > System.currentTimeMillis()) {
                holder.statusView.setText("未开始")
                Log.e(logTag, "onBindViewHolder01: ${bean.startTime * 1000}")
                Log.e(logTag, "onBindViewHolder02: ${System.currentTimeMillis()}")
            } else {
                holder.statusView.setText("进行中")
            }
        } else {
            holder.statusView.setText("进行中")
        }

        holder.itemView.setOnClickListener {
            Log.e(logTag, "onBindViewHolder01: ${bean.startTime * 1000}")
            Log.e(logTag, "onBindViewHolder02: ${System.currentTimeMillis()}")
            // The activity id is passed to the detail screen as a string.
            Game_apply_detial_Activity.start(it.context, bean.id.toString())
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val typeView = itemView.findViewById<TextView>(R.id.tv_type)
        val titleView = itemView.findViewById<TextView>(R.id.tv_title)
        val statusView = itemView.findViewById<TextView>(R.id.tv_status)
    }

}
