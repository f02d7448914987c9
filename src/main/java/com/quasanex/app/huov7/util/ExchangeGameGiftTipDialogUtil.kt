/*
 * Shows a fixed-width confirmation dialog before a gift exchange, with the gift's icon, name and
 * points cost. Cancel only closes it. Confirm sends the exchange request to score/exchangeGameProp
 * and closes the dialog at once. On a successful response, the listener receives the original bean
 * and the decoded response string. Touching outside the dialog or pressing back does not close it,
 * so the user must use one of the two buttons.
 */
package com.quasanex.app.huov7.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean
import com.quasanex.app.huov7.task.model.ExchangeGameGiftRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

/**
 * 礼包兑换提示弹窗  第一层
 */

class ExchangeGameGiftTipDialogUtil private constructor() {
    /**
     * One dialog per instance. showTip dismisses the previous one before storing a new one.
     */
    private var dialog: Dialog? = null

    interface OnExchangeGameGiftListener {
        fun onExchange(data: ExchangeGameGiftBean, result: String)
    }

    /**
     * The listener may be null. The request is still sent, but no one receives the result.
     */
    @SuppressLint("SetTextI18n")
    fun showTip(context: Context, bean: ExchangeGameGiftBean, listener: OnExchangeGameGiftListener?) {
        //销毁
        dismiss()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_gamegift_tip,null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        val ivGameImg = view.findViewById<ImageView>(R.id.iv_game_img)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvConsumeScore = view.findViewById<TextView>(R.id.tv_consume_score)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        GlideUtils.loadImage(ivGameImg,bean.icon,R.mipmap.default_icon_2)
        tvName.text = bean.goodsName
        tvConsumeScore.text ="您将消耗${bean.price}积分"

        // 取消按钮
        tvCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }

        })
        //确定按钮
        tvConfirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                // 兑换礼包
                exchangeGameGift(context, bean, listener)
                // The dialog closes right after the post is started, without waiting for the
                // response, which arrives later through the callback.
                dismiss()
            }
        })
        val window = dialog!!.window!!
        val lp = window.attributes
        // The width is the screen width minus 85 dp. For example, a 1080 px screen at 3 px per dp
        // gives 1080 − 255 = 825 px.
        val width =
            BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
        lp.width = width
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        //这2个设置false点其他地方，返回键者不能取消弹窗
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }


    fun exchangeGameGift(context: Context, bean: ExchangeGameGiftBean, listener: OnExchangeGameGiftListener?) {
        // The request body carries only the goodsId, serialized to JSON by Gson. HttpParamsBuild's
        // auth key goes to the callback so it can decode the response.
        val data = ExchangeGameGiftRequestBean(bean.goodsId)
        val dataJson = GsonUtil.getGson().toJson(data)
        val paramsBuild = HttpParamsBuild(dataJson)
        val httpCallbackDecode = object : HttpCallbackDecode<String>(context, paramsBuild.getAuthkey()) {
            override fun onDataSuccess(data: String?) {
                // 兑换成功 回调兑换结果
                listener?.onExchange(bean, data ?: "")
            }
        }
        // The request runs with no toast and no loading indicator, so the user sees nothing until
        // the listener acts.
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("score/exchangeGameProp"), paramsBuild.getHttpParams(), httpCallbackDecode)
    }

    companion object {
        /**
         * The lazy synchronized holder gives one shared instance and one dialog slot.
         */
        val instance: ExchangeGameGiftTipDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeGameGiftTipDialogUtil()
        }
    }
}
