/*
 * Binds one SnatchCouponDataBean to a row in a multitype list. onCreateViewHolder inflates the row
 * layout, and the ViewHolder looks up its child views once when it is created. onBindViewHolder
 * then fills the icon, name, classification, player count, coupon count and total amount from the
 * bean on every bind.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.SnatchCouponDataBean
import com.quasanex.app.huov7.util.GlideUtils

import me.drakeet.multitype.ItemViewProvider

class SnatchConponProVider : ItemViewProvider<SnatchCouponDataBean, SnatchConponProVider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still gives the inflated root its layout params.
        val itemView: View = inflater.inflate(R.layout.item_snatch_coupon_layout_provider, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Every visible field is written on each call, because a recycled holder still shows whatever
     * the previous bean left in it.
     */
    override fun onBindViewHolder(holder: ViewHolder, bean: SnatchCouponDataBean) {
        //icon
        GlideUtils.loadImage(holder.gameIcon,bean.icon,R.mipmap.default_icon_2)
        //name
        holder.gameName.text = bean.gameName

        //游戏类型
        val gameClassifyList = bean.gameClassifyList
        // Shows at most the first two classifications: ["RPG","Action","Casual"] gives
        // "RPG·Action" and ["RPG"] gives "RPG". A null or empty list hides the view, so a reused
        // holder never keeps an old classification.
        if (null != gameClassifyList && 0 != gameClassifyList.size){
            holder.gameType.visibility = View.VISIBLE
            if (1 == gameClassifyList.size){
                holder.gameType.text = gameClassifyList[0]
            }else{
                holder.gameType.text = gameClassifyList[0]+"·"+gameClassifyList[1]
            }
        }else{
            holder.gameType.visibility = View.GONE
        }

        //人数
        holder.playerCount.text = bean.playerCount.toString()+"人在玩"
        //代金券
        holder.totalTicky.text = "游戏代金券*"+bean.couponCounts.toString()
        //总金额
        holder.price.text = bean.sumAmount.toString()
        //点击
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
    }


    /**
     * Child views are found once here, so binding does no view lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameIcon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val gameType: TextView = itemView.findViewById(R.id.tv_game_type)
        val playerCount: TextView = itemView.findViewById(R.id.tv_num)
        val totalTicky: TextView = itemView.findViewById(R.id.tv_total_ticky)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val buy: TextView = itemView.findViewById(R.id.tv_buy)
    }
}
