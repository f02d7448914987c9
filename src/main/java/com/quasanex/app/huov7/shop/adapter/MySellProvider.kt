/*
 * Shows one row for each goods listing the user is selling and turns each row's status into a
 * label and a set of action buttons. Delete and take-off-shelf clicks open a confirmation dialog,
 * and confirming posts a request that refreshes the list when the server reports status 1. Edit
 * runs in two steps: an edit check that must pass, then a sell-config fetch that opens the sell
 * screen. The fetched or injected sell config is kept in the provider and feeds the change-price
 * dialog. The dialog field holds the confirmation dialog that is currently open.
 */
package com.quasanex.app.huov7.shop.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.EditCheckResultBean
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.ui.AccountDetailActivity
import com.quasanex.app.huov7.shop.ui.SellSmallAccountNewActivity
import com.quasanex.app.huov7.shop.ui.TransactionEditPriceDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.ICELoadListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

/**
 * The refresh layout is the only link back to the list. It is refreshed after a delete or take-off
 * succeeds, so the rows reload with their new statuses.
 */
class MySellProvider(
    private var refreshLayout: BaseRefreshLayout
) : ItemViewProvider<GoodsModelNew, MySellProvider.ViewHolder>() {

    /**
     * Stays null until setSellConfig is called or a sellconf fetch succeeds. While it is null, the
     * change-price button does nothing.
     */
    private var sellConfig: SellConfBean.DataBean? = null
    /**
     * Each showConfirmDialog call overwrites this field. The confirm and cancel handlers read the
     * field when they are clicked, not when the dialog is built.
     */
    private var dialog: Dialog? = null

    /**
     * Posts the goods id, as a string inside a JSON body, to deal/account/delete with the loading
     * indicator off. Success is judged by the response status, not by transport success alone.
     */
    private fun requestDelete(context: Context, goodsId: Int) {
        val bean = AccountOperationFavorRequestBean()
        bean.id = "$goodsId"
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<OptStatusBean>(context, paramsBuild.authkey) {
                override fun onDataSuccess(data: OptStatusBean) {}
                // The three-argument callback carries all the handling; the one-argument override
                // above is left empty. Only status 1 counts as deleted, and any other status shows
                // the failure toast.
                override fun onDataSuccess(t: OptStatusBean, result: String, msg: String) {
                    if (t.status == 1) {
                        T.show(context, "删除成功")
                        refreshLayout?.refresh()
                    } else {
                        T.show(context, "删除失败")
                    }
                }

                // A transport or decode failure shows the same failure toast as a non-1 status, so
                // the user cannot tell the two apart.
                override fun onFailure(t: String, message: String) {
                    T.show(context, "删除失败")
                }
            }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("deal/account/delete")
            , paramsBuild.httpParams
            , callback)
    }

    /**
     * First step of editing. It asks the server whether the listing can still be edited before the
     * sell config is fetched, so a listing whose state has changed never opens the editor.
     */
    private fun requestEditCheck(context: Context, goodsId: Int) {

        val params = AppApi.createParams("deal/account/editcheck")
        params.put("id", goodsId)
        val request = NetRequest.of(this)
        request.setParams(params)
        request.requestWithRetry(AppApi.buildUrl("deal/account/editcheck"), object :
                HttpJsonCallBackDialog<EditCheckResultBean>() {
                override fun onDataSuccess(info: EditCheckResultBean) {
                    if (info.code == 200) {
                        // Editing is allowed only when the server answers code 200 and data.status
                        // is 1. The follow-up fetches the sell config and opens the editor.
                        if (info.data != null && info.data!!.status == 1) {
                            requestSellConf(context, goodsId)
                        } else {
                            T.show(context, "状态已改变，无法修改")
                        }
                    } else {
                        T.show(context, "提交失败")
                    }
                }

                // Network failures and non-200 codes both end in the same submit-failed toast, and
                // the editor is not opened.
                override fun onFailure(code: Int, msg: String?, err: String?) {
                    T.show(context, "提交失败")
                }
            })

    }

    /**
     * The request body is an empty page bean. On success the config replaces any value passed to
     * setSellConfig, later price dialogs use it, and the sell screen opens to edit the goods.
     */
    private fun requestSellConf(context: Context, goodsId: Int) {
        val bean = CommPageRequstBean()
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<SellConfBean.DataBean>(context, paramsBuild.authkey) {
                override fun onDataSuccess(data: SellConfBean.DataBean) {
                    sellConfig = data
                    SellSmallAccountNewActivity.start(context, 1, goodsId, data)
                }
            }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("deal/account/sellconf")
            , paramsBuild.httpParams
            , callback)
    }

    /**
     * Lets the owning screen supply the config up front, so change-price works before any edit
     * flow has run. A later sellconf fetch overwrites this value.
     */
    fun setSellConfig(sellConfig: SellConfBean.DataBean) {
        this.sellConfig = sellConfig
    }


    /**
     * The view is inflated without being attached to the parent. The RecyclerView attaches it, and
     * the holder looks up all its child views once.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_my_sell, parent, false)
        return ViewHolder(view)
    }

    /**
     * Runs on every bind, including for recycled holders. It resets text, visibility and click
     * listeners each time, so the listeners capture the current item's id and not one from an
     * earlier bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, data: GoodsModelNew) {

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // updateTime is treated as seconds and scaled to milliseconds. For example, 1700000000
        // becomes 1700000000000 before Date formats it as year-month-day hour:minute.
        val timestamp = (data.updateTime * 1000L)
        val date = Date(timestamp)
        holder.tvDate.text = format.format(date)
        holder.tvGameName.text = data.gameName.toString()

        // Each branch sets all six toggled views because holders are reused. Status "1", "3" and
        // "5" show delete and edit. Status "2" alone shows take-off and change-price. Status "4"
        // and "6" show no action buttons.
        when (data.status) {
            "1" -> {
                holder.tvDelete.visibility = View.VISIBLE
                holder.tvSoldOut.visibility = View.GONE
                holder.tvEdit.visibility = View.VISIBLE
                holder.tvChangePrice.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.tvFailMsg.visibility = View.GONE
                holder.tvStatus.text = "待审核"
                holder.tvStatus.setBackgroundResource(R.drawable.my_sell_goods_status_toaudit_bg)
            }

            "2" -> {
                holder.tvDelete.visibility = View.GONE
                holder.tvSoldOut.visibility = View.VISIBLE
                holder.tvEdit.visibility = View.GONE
                holder.tvChangePrice.visibility = View.VISIBLE
                holder.divider.visibility = View.INVISIBLE
                holder.tvFailMsg.visibility = View.GONE
                holder.tvStatus.text = "出售中"
                holder.tvStatus.setBackgroundResource(R.drawable.my_sell_goods_status_selling_bg)
            }

            "3" -> {
                holder.tvDelete.visibility = View.VISIBLE
                holder.tvSoldOut.visibility = View.GONE
                holder.tvEdit.visibility = View.VISIBLE
                holder.tvChangePrice.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.tvFailMsg.visibility = View.GONE
                holder.tvStatus.text = "已下架"
                holder.tvStatus.setBackgroundResource(R.drawable.my_sell_goods_status_sold_bg)
            }

            "4" -> {
                holder.tvDelete.visibility = View.GONE
                holder.tvSoldOut.visibility = View.GONE
                holder.tvEdit.visibility = View.GONE
                holder.tvChangePrice.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.tvFailMsg.visibility = View.GONE
                holder.tvStatus.text = "已出售"
                holder.tvStatus.setBackgroundResource(R.drawable.my_sell_goods_status_sold_bg)
            }

            "5" -> {
                holder.tvDelete.visibility = View.VISIBLE
                holder.tvSoldOut.visibility = View.GONE
                holder.tvEdit.visibility = View.VISIBLE
                holder.tvChangePrice.visibility = View.GONE
                // The divider and the rejection line appear only when a reason is present. An
                // empty or null reason hides both.
                if (TextUtils.isEmpty(data.reason)) {
                    holder.divider.visibility = View.INVISIBLE
                    holder.tvFailMsg.visibility = View.GONE
                } else {
                    holder.divider.visibility = View.VISIBLE
                    holder.tvFailMsg.visibility = View.VISIBLE
                    val text = "驳回原因：" + data.reason
                    val ssb = SpannableStringBuilder(text)
                    val fcs = ForegroundColorSpan(
                        holder.itemView.context.resources.getColor(R.color.red_f6c)
                    )
                    // The span runs from 0 to 5, which covers the five characters of the "驳回原因："
                    // prefix. For reason "x", the text is "驳回原因：x": the first five characters are
                    // red and the reason keeps the default color.
                    ssb.setSpan(fcs, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    holder.tvFailMsg.isLongClickable = false
                    holder.tvFailMsg.text = ssb
                }
                holder.tvStatus.text = "审核失败"
                holder.tvStatus.setBackgroundResource(R.drawable.my_sell_goods_status_fail_bg)
            }

            "6" -> {
                holder.tvDelete.visibility = View.GONE
                holder.tvSoldOut.visibility = View.GONE
                holder.tvEdit.visibility = View.GONE
                holder.tvChangePrice.visibility = View.GONE
                holder.divider.visibility = View.INVISIBLE
                holder.tvFailMsg.visibility = View.GONE
                holder.tvStatus.text = "审核中"
                holder.tvStatus.setBackgroundResource(R.drawable.my_sell_goods_status_toaudit_bg)
            }
        }
        val list = data.image
        // Only the first image is shown. A null or empty list loads an empty URL, so the row shows
        // the default_icon_3 placeholder.
        if (list != null && list.size > 0) {
            Glide.with(holder.itemView.context)
                .asBitmap()
                .load(list[0])
                .into(object : ICELoadListener() {
                    override fun onLoadError() {
                    }

                    override fun onLoadFinal(bitmap: Bitmap?) {
                    }
                })
            GlideUtils.loadImage(
                holder.image,
                list[0],
                R.mipmap.default_icon_3,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        } else {
            GlideUtils.loadImage(holder.image, "", R.mipmap.default_icon_3)
        }
        holder.tvGoodsTitle.text = data.title.toString()
        // The price is shown exactly as the model holds it, after a "¥ " prefix, with no rounding
        // or formatting.
        holder.tvPrice.text = "¥ ${data.price}"

        // Delete and take-off both go through a confirmation dialog first. Edit skips the dialog
        // and goes straight to the server check.
        holder.tvDelete.setOnClickListener {
            showConfirmDialog(it.context, data.id, TYPE_DELETE)
        }

        holder.tvEdit.setOnClickListener {
            requestEditCheck(it.context, data.id)
        }

        holder.tvChangePrice.setOnClickListener {
            try {
                // Without a config there are no rate or minimum values to pass, so the click is
                // ignored and no feedback is shown.
                if (sellConfig == null) return@setOnClickListener
                val dialogUtil = TransactionEditPriceDialogUtil(it.context)
                // The price is passed as text, together with the cost rate, the least cost and the
                // least sell amount from the current config.
                dialogUtil.showEditPriceDialog(
                    data.id,
                    data.gameIcon,
                    data.gameName,
                    data.server,
                    data.title,
                    "${data.price}",
                    sellConfig!!.current_sell_cost_rate,
                    sellConfig!!.current_sell_cost_least,
                    sellConfig!!.sell_amount_least
                )
            } catch (e: Exception) {
                // Exceptions from building or showing the dialog are only logged, so the click
                // simply has no visible effect.
                L.error("$e")
            }
        }

        holder.tvSoldOut.setOnClickListener {
            showConfirmDialog(it.context, data.id, TYPE_TAKE_OFF_SHELF)
        }

        holder.itemView.setOnClickListener {
            // Tapping anywhere on the row opens the detail screen. It passes the id as a string,
            // the fixed value 3 and the phone-valid flag from the item.
            AccountDetailActivity.start(
                holder.itemView.context,
                "${data.id}", 3
                , data.isPhoneValid
            )
        }
    }

    /**
     * @param type
     * 1、表示删除 2、表示下架
     */
    private fun showConfirmDialog(context: Context, goodsId: Int, type: Int) {
        // The layout is inflated with no parent because the dialog becomes its container through
        // setContentView below.
        val view = LayoutInflater.from(context).inflate(R.layout.sold_out_tip_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.let {
            it.setContentView(view)
            val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView
            val tvContent = view.findViewById<View>(com.jisheng.yxq.R.id.tv_desc) as TextView
            // A type that matches neither constant keeps the layout's default texts. Confirming it
            // then only dismisses the dialog.
            when (type) {
                TYPE_DELETE -> {
                    tvTitle.text = "删除确认"
                    tvContent.text = "您确认删除此商品吗？"
                }

                TYPE_TAKE_OFF_SHELF -> {
                    tvTitle.text = "下架确认"
                    tvContent.text = "您确认下架此商品吗？"
                }
            }
            val tvConfirm = view.findViewById<View>(com.jisheng.yxq.R.id.tv_confirm) as TextView
            val tvCancel = view.findViewById<View>(com.jisheng.yxq.R.id.tv_cancel) as TextView
            // The confirm handler fires the request and dismisses the dialog right away. The
            // outcome arrives later as a toast, and the dialog does not wait for it.
            tvConfirm.setOnClickListener { v ->
                when (type) {
                    TYPE_DELETE -> requestDelete(v.context, goodsId)
                    TYPE_TAKE_OFF_SHELF -> requestTakeOffShelf(v.context, goodsId)
                }
                dialog!!.dismiss()
            }
            tvCancel.setOnClickListener { dialog?.dismiss() }
            val window = it.window

            // The width is the screen width minus 60dp. For example, if dpToPx returns 180 on a
            // 1080-pixel screen, the dialog is 900 pixels wide. The attributes are written back
            // before show() so the size applies when the dialog first appears.
            val lp = window!!.attributes
            lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = lp
            it.show()
        }
    }

    /**
     * Follows the same pattern as requestDelete but posts to deal/account/offline. Status 1 shows
     * the success toast and refreshes the list; any other status or a failure shows the failure
     * toast.
     */
    private fun requestTakeOffShelf(context: Context, goodsId: Int) {
        val bean = AccountOperationFavorRequestBean()
        bean.id = "$goodsId"
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback = object : HttpCallbackDecode<OptStatusBean>(context, paramsBuild.authkey) {
                override fun onDataSuccess(data: OptStatusBean) {
                }

                override fun onDataSuccess(t: OptStatusBean, result: String, msg: String) {
                    if (t.status == 1) {
                        T.show(context, "下架成功")
                        refreshLayout?.refresh()
                    } else {
                        T.show(context, "下架失败")
                    }
                }

                override fun onFailure(t: String, message: String) {
                    T.show(context, "下架失败")
                }
            }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("deal/account/offline")
            , paramsBuild.httpParams
            , callback)
    }

    /**
     * All child views are found once when the holder is created and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
        val tvGameName = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_game_name)
        val tvStatus = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_status)

        val image = itemView.findViewById<RoundedImageView>(R.id.riv_img)
        val tvGoodsTitle = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_goods_title)
        val tvPrice = itemView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_price)
        val tvDelete = itemView.findViewById<TextView>(R.id.tv_delete)
        val tvSoldOut = itemView.findViewById<TextView>(R.id.tv_sold_out)
        val tvEdit = itemView.findViewById<TextView>(R.id.tv_edit)
        val tvChangePrice = itemView.findViewById<TextView>(R.id.tv_change_price)

        val divider = itemView.findViewById<View>(R.id.divider)
        val tvFailMsg = itemView.findViewById<TextView>(R.id.tv_fail_msg)
    }

    /**
     * These are private, so only this provider's own click handlers pass them as the type argument
     * to showConfirmDialog.
     */
    companion object {
        private const val TYPE_DELETE = 1
        private const val TYPE_TAKE_OFF_SHELF = 2
    }

}
