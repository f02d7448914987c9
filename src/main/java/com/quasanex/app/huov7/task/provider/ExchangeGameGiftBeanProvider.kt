/*
 * Shows exchangeable game gifts as rows of a multitype list. onCreateViewHolder inflates one row
 * per holder, and onBindViewHolder fills the image and texts from each bean. It also picks the
 * exchange button's colour, background, label and enabled state from isTook and remain. On every
 * bind, both the button and the whole row get new click listeners that carry the current bean and
 * holder.
 */
package com.quasanex.app.huov7.task.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean
import com.quasanex.app.huov7.util.GlideUtils
import me.drakeet.multitype.ItemViewProvider

class ExchangeGameGiftBeanProvider : ItemViewProvider<ExchangeGameGiftBean, ExchangeGameGiftBeanProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout params resolve against it.
        val view = inflater.inflate(R.layout.item_exchange_gamegift_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: ExchangeGameGiftBean) {
        GlideUtils.loadImage(holder.gameImage,bean.icon, R.mipmap.default_icon_2)
        holder.name.text = bean.goodsName
        holder.gameName.text = "游戏：" + bean.gameName
        holder.storeCount.text = "库存：" + bean.remain
        holder.price.text ="${bean.price}积分"
        val context = holder.itemView.context
        // isTook 0 means not yet exchanged, and the button is enabled only while remain is above
        // zero. For example, remain 3 gives an enabled white "前往兑换" button, while remain 0 gives a
        // disabled red "抢光了" one. isTook 1 gives a disabled grey "已兑换" button.
        when (bean.isTook) {
            0 -> if (bean.remain > 0) {
                holder.exchangeButton.setTextColor(context.resources.getColor(R.color.white))
                holder.exchangeButton.setBackgroundResource(R.drawable.exchange_gamegift_bg)
                holder.exchangeButton.text = "前往兑换"
                holder.exchangeButton.isEnabled = true
            } else {
                holder.exchangeButton.setTextColor(context.resources.getColor(R.color.color_f23851))
                holder.exchangeButton.setBackgroundResource(R.drawable.exchange_gamegift_zero_bg)
                holder.exchangeButton.isEnabled = false
                holder.exchangeButton.text = "抢光了"
            }
            1 -> {
                holder.exchangeButton.setTextColor(context.resources.getColor(R.color.text_gray))
                holder.exchangeButton.setBackgroundResource(R.drawable.exchange_gamegift_default_bg)
                holder.exchangeButton.isEnabled = false
                holder.exchangeButton.text = "已兑换"
            }
        }
        // setOnClickListener replaces any earlier listener, so a recycled holder always acts on
        // the bean bound last.
        holder.exchangeButton.setOnClickListener(ExchangeButtonClickListener(bean.isTook, context, bean, holder))
        holder.itemView.setOnClickListener(
            ExchangeGameGiftItemClickListener(context, bean, holder)
        )
    }

    /**
     * Child views are found once when the holder is created, so each bind only sets values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameImage: ImageView = itemView.findViewById(R.id.iv_game_img)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val storeCount: TextView = itemView.findViewById(R.id.tv_store_count)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val exchangeButton: TextView = itemView.findViewById(R.id.tv_goto_exchange_gamegift)
    }

}
