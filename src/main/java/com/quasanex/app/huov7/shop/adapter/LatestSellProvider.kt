/*
 * Binds GoodsModelNew items to item_latest_sell rows with the same steps and layout as
 * GoodsModelNewProvider. onCreateViewHolder inflates a row, ViewHolder finds its views once, and
 * onBindViewHolder writes each field on every bind, then attaches an ItemClickListener built from
 * the holder and item. Every branch sets its view explicitly, so a recycled row keeps nothing from
 * the item it showed before.
 */
package com.quasanex.app.huov7.shop.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import me.drakeet.multitype.ItemViewProvider

class LatestSellProvider : ItemViewProvider<GoodsModelNew, LatestSellProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_latest_sell, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GoodsModelNew) {
        val imgList = data.image
        // Shows the first image only. With no images the default icon is shown on a
        // recycled view.
        if (imgList != null && imgList.size > 0) {
            val img = imgList[0]
            GlideUtils.loadImage(holder.goodsIcon, img, R.mipmap.default_icon_1, Int.MIN_VALUE, Int.MIN_VALUE)
        } else {
            holder.goodsIcon.setImageResource(R.mipmap.default_icon_1)
        }
        // The text is set even when givenScore is 0. The row is then hidden, and any other value
        // makes it visible again.
        holder.jifen.text = "送" + data.givenScore + "积分"
        if (data.givenScore == 0) {
            holder.jifen.visibility = View.GONE
        } else {
            holder.jifen.visibility = View.VISIBLE
        }
        // Scaling by 1000L gives a Long, so a time of 2000000000 becomes 2000000000000 without Int
        // overflow.
        holder.date.text = DateUtil.formatDate(data.time * 1000L)
        holder.goodsTitle.text = data.title
        holder.price.text = "¥ " + data.price
        holder.totalRechargeCount.text = "¥ " + data.paySum
        // This replaces rather than adds flags, so anti-aliasing is lost until the following line
        // turns it back on.
        holder.totalRechargeCount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        holder.totalRechargeCount.paint.isAntiAlias = true//防止锯齿
        GlideUtils.loadImage(holder.gameIcon, data.gameIcon, R.mipmap.default_icon_2)
        holder.gameName.text = data.gameName.toString()
        holder.itemView.setOnClickListener(ItemClickListener(holder,data))
    }

    /**
     * Properties and the init block run in declaration order when the holder is created, so every
     * lookup happens once per inflated row and not on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goodsIcon: ImageView = itemView.findViewById(R.id.iv_goods_icon)

        init {
            val goodsIconHorizontal: ImageView = itemView.findViewById(R.id.iv_goods_icon_horizontal)
            val goodsIconVertical: ImageView = itemView.findViewById(R.id.iv_goods_icon_vertical)
        }

        val date: TextView = itemView.findViewById(R.id.tv_date)
        val goodsTitle: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_goods_title)
        val price: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_price)
        val totalRechargeCount: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_total_recharge_count)
        val gameIcon: RoundedImageView = itemView.findViewById(com.jisheng.yxq.R.id.riv_game_icon)
        val gameName: TextView = itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name)
        val jifen: TextView = itemView.findViewById(R.id.tv_jifen)
    }
}
