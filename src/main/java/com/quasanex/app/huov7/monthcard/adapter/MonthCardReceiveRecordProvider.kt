/*
 * Binds one receive-record row for a multi-type list. onCreateViewHolder inflates the row, the
 * ViewHolder caches its four text views, and onBindViewHolder fills them. The receive timestamp is
 * split into a date view and a time view, the amount gets a plus prefix, and the type text is
 * always the month-card label.
 */
package com.quasanex.app.huov7.monthcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRecordBean

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class MonthCardReceiveRecordProvider :
    ItemViewProvider<MonthCardReceiveRecordBean, MonthCardReceiveRecordProvider.ViewHolder>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MonthCardReceiveRecordProvider.ViewHolder {
        val view = inflater.inflate(
            R.layout.item_monthcard_receive_record, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: MonthCardReceiveRecordProvider.ViewHolder,
        bean: MonthCardReceiveRecordBean
    ) {

        //领取时间
        val dateTime = bean.receive_time * 1000
        // receive_time is in seconds; the product above is milliseconds. Both formats below read
        // that same instant, so the date and time always agree.
        val date =
            SimpleDateFormat("yyyy-MM-dd").format(Date(dateTime))
        // HH gives a 24-hour clock, so a receive at 15:05 shows "15:05", not "03:05".
        val time = SimpleDateFormat("HH:mm").format(Date(dateTime))
        viewHolder.date.text = "${date}"
        viewHolder.time.text = "${time}"

        //领取数量
        viewHolder.amount.text = "+${bean.amount}"

        //领取的类型
        viewHolder.type.text = "月卡"

    }


    /**
     * The ids must exist in item_monthcard_receive_record, or findViewById fails when the holder
     * is built.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.tv_date)
        val time: TextView = itemView.findViewById(R.id.tv_time)
        val amount: TextView = itemView.findViewById(R.id.tv_amount)
        val type: TextView = itemView.findViewById(R.id.tv_type)

    }
}
