/*
 * Binds the rows of a treasure list. onCreateViewHolder inflates item_treasure, and ViewHolder
 * looks up its views once. onBindViewHolder fills the icon, name, ticket price and a ticket-sale
 * progress bar from a TreasureBean, then attaches click listeners for the whole row and for the
 * join button.
 */
package com.quasanex.app.huov7.snatchtreasure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.TreasureBean
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider

/**
 * 描述：夺宝列表Adapter
 *
 * */
class TreasureListProvider : ItemViewProvider<TreasureBean, TreasureListProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_treasure, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, treasure: TreasureBean) {
        GlideUtils.loadImage(holder.icon, treasure.icon, R.mipmap.default_icon_1)
        holder.name.text = treasure.name
        holder.price.text = "${treasure.ticket_price}积分"

        // A zero total would make the Long division below throw, so the row is shown as full with
        // fixed 100% text. Otherwise a total of 50 with 10 remaining gives (50 - 10) * 100 / 50 =
        // 80, and the text shows the bean's buyProcess string.
        if (treasure.totalTicket == 0L) {
            holder.progressBar.progress = 100
            holder.process.text = "开奖进度100%"
        } else {
            holder.progressBar.progress =
                ((treasure.totalTicket - treasure.remainTicket) * 100 / treasure.totalTicket).toInt()
            holder.process.text = "开奖进度${treasure.buyProcess}"
        }

        // New listeners are made on each bind so they hold this row's holder and treasure, not
        // those from an earlier use of the recycled view.
        holder.gotoDetail.setOnClickListener(GotoDetailClickListener(holder, treasure));
        holder.itemView.setOnClickListener(ItemClickListener(holder, treasure));
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: RoundedImageView = itemView.findViewById(R.id.riv_treasure_icon)//商品图标
        val name: TextView = itemView.findViewById(R.id.tv_treasure_name)//商品名称
        val price: TextView = itemView.findViewById(R.id.tv_treasure_price)//商品价格
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_treasure_progress)//抢宝进度
        val process: TextView = itemView.findViewById(R.id.tv_treasure_process)//抢宝进度文字
        val gotoDetail: TextView = itemView.findViewById(R.id.tv_goto_snatch_treasure)//参与夺宝
    }

}
