/*
 * Binds one server-opening entry from a game's detail list into a row. The row shows the server
 * name, a start time and a reservation button; the start time reads as today's clock time or as a
 * month-day-and-time stamp. onCreateViewHolder inflates the row and ViewHolder looks up its four
 * text views once, and onBindViewHolder fills them for each bean. Taps on the button go to
 * onReservationListener with the bound bean, so that listener must be assigned before the first
 * tap.
 */
package com.quasanex.app.huov7.provider

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.StartServerGameBean

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class GameDetailStartServerItemViewProvider : ItemViewProvider<StartServerGameBean, GameDetailStartServerItemViewProvider.ViewHolder>() {

    private val dateFormat = SimpleDateFormat("MM.dd   HH:mm")
    /**
     * One hour is 3,600,000 ms, so dayMillis is 86,400,000 ms, the width of the window that counts
     * as today.
     */
    private val hourMillis: Long = 60 * 60 * 1000
    private val dayMillis = 24 * hourMillis

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_game_detail_start_server, parent, false)
        return ViewHolder(view)
    }

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException, which would happen inside a tap on a row not yet
     * opened.
     */
    lateinit var onReservationListener: OnReservationListener

    override fun onBindViewHolder(holder: ViewHolder, bean: StartServerGameBean) {
        // 如果是第一个条目，则显示上方的提示
        if (getPosition() == 0) {
            holder.tip.visibility = View.VISIBLE
        } else {
            holder.tip.visibility = View.GONE
        }
        holder.gameName.text = "${bean.serName}"
        // startTime holds seconds as text, and multiplying by 1000 gives the epoch milliseconds
        // used by Date and by the range test below.
        val time = bean.startTime.toLong() * 1000
        // start of today in millis
        val todayStartTime = parseToMillis(formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd")
        var realTime: String? = null
        // A start at 09:30 today falls between midnight and midnight plus 86,400,000 ms and shows
        // as 今天 09:30, while a start on any other day goes through dateFormat.
        if (time in todayStartTime..(todayStartTime + dayMillis)) {
            realTime = "今天 ${formatMillis(time, "HH:mm")}"
        } else {
            try {
                realTime = dateFormat.format(Date(time))
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(realTime))
            holder.time.text = realTime
        // Status "2" clears the click listener, so a listener from an earlier bind of this holder
        // does not remain attached.
        if (bean.status == "2") {
            holder.reservation.setOnClickListener(null)
            holder.reservation.text = "已开服"
            holder.reservation.background = holder.itemView.context.resources.getDrawable(R.drawable.game_already_reserved_bg)
        } else {
            if (bean.isReservation) {
                //已预约
                holder.reservation.text = "取消提醒"
                holder.reservation.background = holder.itemView.context.resources.getDrawable(R.drawable.new_game_already_reserved_bg)
            } else {
                //未预约
                holder.reservation.text = "提醒"
                holder.reservation.background = holder.itemView.context.resources.getDrawable(R.drawable.new_game_reservation_bg)
            }
            // The lambda captures this bind's bean, so a recycled holder reports the item it
            // currently shows.
            holder.reservation.setOnClickListener {
                onReservationListener?.onReserve(bean)
            }
        }
    }

    fun parseToMillis(str: String, pattern: String): Long {
        // Each call builds a new SimpleDateFormat using the default locale and time zone, and an
        // unparsable string yields 0 instead of an exception.
        val sdf = SimpleDateFormat(pattern)
        try {
            val date = sdf.parse(str)
            return date.time
        } catch (e: ParseException) {
            return 0
        }
    }

    fun formatMillis(millis: Long, pattern: String): String {
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(Date(millis))
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tip: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_tip)
        val gameName: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_game_name)
        val time: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_time)
        val reservation: TextView = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_reservation)
    }

    interface OnReservationListener {
        fun onReserve(bean: StartServerGameBean)
    }
}
