/*
 * Asks the user to confirm turning points into platform coins and, on confirm, posts the chosen id
 * to the score/buy endpoint. A single lazily created instance owns the current dialog;
 * showExchangeDialog replaces it, and both buttons close it through dismiss. The confirm button
 * sends the request and closes the dialog at once, without waiting for the reply.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ScoreExchangeRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor means callers go through instance, so all of them share one dialog
 * field.
 */
class ExchangeCoinDialogUtil private constructor() {
    private var dialog: Dialog? = null

    fun showExchangeDialog(context:Context, score:Int, coins:Int, id:Int) {
        dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_coin_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)

        val tc_score = contentView.findViewById<TextView>(R.id.tv_score)
        val tc_coin = contentView.findViewById<TextView>(R.id.tv_coin)
        val tv_cancel = contentView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_cancel)
        val tv_confirm = contentView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_confirm)
        // For score 100 and coins 10, the two lines read 您确认要使用100积分 and 兑换10平台币.
        tc_score.text = "您确认要使用" + score + "积分"
        tc_coin.text = "兑换"+ coins + "平台币"

        tv_cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }
        })
        tv_confirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                scoreExchange(view.context,id)
                dismiss()
            }
        })


        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        // With a 1080px screen and 85dp converting to 255px, the dialog is 825px wide.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
            // Nulling the field makes a second dismiss call do nothing.
            dialog = null
        }
    }

    companion object {
        val instance: ExchangeCoinDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeCoinDialogUtil()
        }
    }

    private fun scoreExchange(context:Context, id:Int) {
        val bean = ScoreExchangeRequestBean()
        // The id is set on the bean after construction and sent as JSON through HttpParamsBuild,
        // whose authkey the callback also receives.
        bean.id =id
        val mBuilder = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallbackDecode = object : HttpCallbackDecode<Any>(context, mBuilder.authkey) {
            // The reply data is ignored; nothing here reacts to success.
            override fun onDataSuccess(data: Any?) {
            }
        }
        httpCallbackDecode.setShowTs(true)
        httpCallbackDecode.setLoadingCancel(false)
        httpCallbackDecode.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("score/buy"), mBuilder.httpParams, httpCallbackDecode)
    }
}
