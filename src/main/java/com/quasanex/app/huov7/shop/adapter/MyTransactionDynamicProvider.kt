/*
 * Renders transaction-history goods as read-only rows in a multitype list, reusing the
 * item_my_sell layout. onBindViewHolder fills each ViewHolder from a GoodsModelNew: formatted
 * time, game name, first image or placeholder, title, price, and paySum shown struck through in
 * the extra total-recharge view. The provider keeps no state and sends no requests.
 */
package com.quasanex.app.huov7.shop.adapter

import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MyTransactionDynamicProvider : ItemViewProvider<GoodsModelNew, MyTransactionDynamicProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_my_sell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GoodsModelNew) {
        // time is in seconds; multiplying by the Long literal gives milliseconds as a Long, e.g.
        // 1,600,000,000 becomes 1,600,000,000,000 without Int overflow.
        val date=SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(data.time*1000L))
        holder.date.text = "$date"
        holder.gameName.text = "${data.gameName}"
        // Seller controls from the shared layout are hidden on every bind; the total-recharge view
        // is the one optional view this row makes visible.
        holder.status.visibility = View.GONE
        holder.delete.visibility = View.GONE
        holder.soldOut.visibility = View.GONE
        holder.edit.visibility = View.GONE
        holder.changePrice.visibility = View.GONE
        holder.divider.visibility = View.INVISIBLE
        holder.failMsg.visibility = View.GONE
        holder.totalRechargeCount.visibility = View.VISIBLE
        val image = data.image
        // A null or empty image list loads an empty path so the default_icon_3 placeholder
        // appears; otherwise only the first image is shown.
        if (image != null && image.isNotEmpty()) {
            Glide.with(holder.itemView.context).asBitmap().apply {
                load(image[0])
                listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
                })
                GlideUtils.loadImage(holder.image, image[0], R.mipmap.default_icon_3, Int.MIN_VALUE, Int.MIN_VALUE)
            }
        } else {
            GlideUtils.loadImage(holder.image, "", R.mipmap.default_icon_3)
        }
        holder.title.text = "${data.title}"
        holder.price.text = "¥ ${data.price}"
        holder.totalRechargeCount.text = "¥ ${data.paySum}"
        // Assigning flags replaces every paint flag with STRIKE_THRU_TEXT_FLAG (16), which drops
        // anti-aliasing. The next line adds ANTI_ALIAS_FLAG (1) back, leaving 17. Both lines run
        // on every bind, so a recycled row ends in the same state.
        holder.totalRechargeCount.paint.flags=Paint.STRIKE_THRU_TEXT_FLAG
        holder.totalRechargeCount.paint.isAntiAlias=true //抗锯齿
        holder.itemView.setOnClickListener { }

    }

    /**
     * Holds the same child views as MyBuyProvider's holder, plus tv_total_recharge_count, each
     * looked up once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date: TextView = itemView.findViewById(R.id.tv_date)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val status: TextView = itemView.findViewById(R.id.tv_status)
        val image: RoundedImageView = itemView.findViewById(R.id.riv_img)
        val title: TextView = itemView.findViewById(R.id.tv_goods_title)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val delete: TextView = itemView.findViewById(R.id.tv_delete)
        val soldOut: TextView = itemView.findViewById(R.id.tv_sold_out)
        val edit: TextView = itemView.findViewById(R.id.tv_edit)
        val changePrice: TextView = itemView.findViewById(R.id.tv_change_price)
        val divider: View = itemView.findViewById(R.id.divider)
        val failMsg: TextView = itemView.findViewById(R.id.tv_fail_msg)
        val totalRechargeCount:TextView = itemView.findViewById(R.id.tv_total_recharge_count)
    }
}
