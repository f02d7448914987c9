/*
 * Renders purchased goods as rows in a multitype list, reusing the item_my_sell layout with its
 * seller controls hidden, and lets a row's delete control remove the deal on the server.
 * onBindViewHolder fills a ViewHolder from a GoodsBean and wires the delete click to
 * openDeleteDialog, whose confirm button calls deleteAccountDeal. That request posts the deal id.
 * When the server reports status 1, it asks the BaseRefreshLayout given to the constructor to
 * reload the list. The dialog field is the only state shared between the dialog builder and its
 * button handlers.
 */
package com.quasanex.app.huov7.shop.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.GoodsBean
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView
import me.drakeet.multitype.ItemViewProvider
import java.text.SimpleDateFormat
import java.util.Date

class MyBuyProvider(
    baseRefreshLayout: BaseRefreshLayout
) : ItemViewProvider<GoodsBean, MyBuyProvider.ViewHolder>() {
    /**
     * Holds the most recently opened confirmation dialog; each call to openDeleteDialog replaces
     * it, and the confirm and cancel handlers dismiss whatever it points to when clicked.
     */
    private var dialog:Dialog? = null
    private val refreshLayout: BaseRefreshLayout? = baseRefreshLayout
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_my_sell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GoodsBean) {
        // pay_time is in seconds while Date wants milliseconds; the Long literal makes the product
        // Long, so 1,600,000,000 s becomes 1,600,000,000,000 ms instead of overflowing Int
        // arithmetic.
        val date=SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(data.pay_time*1000L))
        holder.date.text = "$date"
        holder.gameName.text = "${data.gamename}"
        // The shared layout carries status, editing and pricing controls; every bind hides them so
        // recycled rows never show them, and the divider stays INVISIBLE so it still takes up its
        // space.
        holder.status.visibility = View.GONE
        holder.delete.visibility = View.GONE
        holder.soldOut.visibility = View.GONE
        holder.edit.visibility = View.GONE
        holder.changePrice.visibility = View.GONE
        holder.divider.visibility = View.INVISIBLE
        holder.failMsg.visibility = View.GONE
        val image = data.image
        // A null or empty image list falls to the else branch, which loads an empty path so the
        // default_icon_3 placeholder shows; otherwise only the first image is used.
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
        holder.price.text = "¥ ${data.total_price}"
        holder.delete.setOnClickListener {
            openDeleteDialog(it.context, data.account_deal_id)
        }
        // An empty handler means tapping the row itself does nothing.
        holder.itemView.setOnClickListener { }

    }

    /**
     * Builds the confirmation from sold_out_tip_dialog, overriding its title and text; width is
     * screen width minus 60dp, e.g. 1080 px minus 180 px at a density of 3 gives 900 px, and
     * height fits the content.
     */
    private fun openDeleteDialog(context: Context, id: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.sold_out_tip_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        val tvTitle = view.findViewById(R.id.tv_title) as TextView
        val tvDesc = view.findViewById(R.id.tv_desc) as TextView
        tvTitle.text = "删除确认"
        tvDesc.text = "您确认删除此商品吗？"
        val tvConfirm = view.findViewById(R.id.tv_confirm) as TextView
        val tvCancel = view.findViewById(R.id.tv_cancel) as TextView
        // The clicked view's context is passed on, and the dialog is dismissed right after the
        // request is posted, without waiting for its result.
        tvConfirm.setOnClickListener { view ->
            deleteAccountDeal(view.context, id)
            dialog!!.dismiss()
        }
        tvCancel.setOnClickListener { dialog?.dismiss() }


        val window: Window = dialog!!.window!!
        val layoutParams = window.attributes
        layoutParams.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context,60f)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        dialog!!.show()
    }

    /**
     * Sends the deal id as a string inside a JSON request bean to deal/account/delete. The decoder
     * takes the auth key from the same HttpParamsBuild, so the response is decoded against this
     * request. Status 1 shows a success toast and refreshes the list; any other status or a failed
     * call shows the failure toast.
     */
    private fun deleteAccountDeal(context: Context,id: Int) {
        val bean = AccountOperationFavorRequestBean().apply {
            this.id = "$id"
        }
        val buildHttpParams = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val url = AppApi.buildUrl("deal/account/delete")
        val decoder = object :
            HttpCallbackDecode<OptStatusBean>(context, buildHttpParams.getAuthkey()) {
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                if (data.getStatus() ==1) {
                    T.show(context, "删除成功")
                    if (refreshLayout != null) {
                        refreshLayout.refresh()
                    }
                } else {
                    T.show(context, "删除失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                T.show(context, "删除失败")
            }

            // Only the three-argument onDataSuccess reacts to results; this overload does nothing.
            override fun onDataSuccess(data: OptStatusBean) {}

        }
        decoder.setShowTs(true)
        decoder.setLoadingCancel(false)
        decoder.setShowLoading(false)
        RxVolley.post(url, buildHttpParams.getHttpParams(), decoder)
    }

    /**
     * Looks up each child view once when the holder is created, so binds only set text, visibility
     * and listeners.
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
    }

}
