/*
 * Binds a GoodsModelNew to an item_latest_sell row in a multitype list. onCreateViewHolder
 * inflates the row without attaching it, ViewHolder looks up its views once per row, and
 * onBindViewHolder fills them on every bind and then sets a click listener built from the holder
 * and the item. Because holders are recycled, each bind sets every view it touches, including both
 * branches of each image and visibility choice.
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

class GoodsModelNewProvider : ItemViewProvider<GoodsModelNew, GoodsModelNewProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_latest_sell, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GoodsModelNew) {
        val imgList = data.image
        val context = holder.itemView.context
        // Only the first image is shown. A null or empty list shows the default icon, so a
        // recycled holder does not keep the image it had before.
        if (imgList != null && imgList.size > 0) {
            val img = imgList[0]
            GlideUtils.loadImage(holder.goodsIcon, img, R.mipmap.default_icon_1, Int.MIN_VALUE, Int.MIN_VALUE)
        } else {
            holder.goodsIcon.setImageResource(R.mipmap.default_icon_1)
        }
        holder.jifen.text = "送" + data.givenScore + "积分"
        // The label is hidden when givenScore is 0 and shown otherwise. Setting VISIBLE again
        // matters because a recycled row may have been hidden by an earlier item.
        if (data.givenScore == 0) {
            holder.jifen.visibility = View.GONE
        } else {
            holder.jifen.visibility = View.VISIBLE
        }
        // time is multiplied by 1000L before formatting, so 1700 becomes 1700000. The Long literal
        // keeps the product in Long even if time is an Int.
        holder.date.text = DateUtil.formatDate(data.time * 1000L)
        holder.goodsTitle.text = data.title
        holder.price.text = "¥ " + data.price
        holder.totalRechargeCount.text = "¥ " + data.paySum
        // Assigning flags replaces all existing paint flags with strike-through alone, which
        // clears anti-aliasing, so the next line must come after this one.
        holder.totalRechargeCount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
        holder.totalRechargeCount.paint.isAntiAlias = true//防止锯齿
        GlideUtils.loadImage(holder.gameIcon, data.gameIcon, R.mipmap.default_icon_2)
        holder.gameName.text = data.gameName.toString()
        // A new listener per bind ties clicks to this item rather than to one bound earlier to the
        // same recycled holder.
        holder.itemView.setOnClickListener(ItemClickListener(holder,data))
    }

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
