/*
 * Shows a prompt before an exchange when the user must bind a phone or complete identity
 * verification, with the type choosing the text and the confirm action. Cancel displays again the
 * detail dialog held by ExchangeGameGiftDetailDialogUtil and closes the prompt. Confirm opens the
 * phone-binding screen for type 1, or the identity web page for types 2 and 3, then closes the
 * prompt. A type outside 1–3 keeps the layout's text, and confirm then only closes the prompt. The
 * prompt cannot be closed by an outside touch or the back key.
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
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.ui.BindPhoneActivity
import com.quasanex.app.huov7.ui.IdentifyWebActivity
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil

class ExchangeVerifyOrBindDialogUtil private constructor() {
    // 兑换前 需要绑定或者认证时的提示弹窗
    // type 1 需要绑定  2需要校验  3 应国家要求 需要进行实名认证
    private var dialog: Dialog? = null

    /**
     * Any earlier prompt is dismissed first, so at most one is held.
     */
    fun showPrompt(context: Context, type:Int) {
        dismiss()
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_exchange_verify_or_bind_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        when(type){
            1->{
                tvTip.text = "兑换需要绑定手机，是否前往绑定"
                tvConfirm.text = "前往绑定"
            }
            2->{
                tvTip.text = "兑换需要实名认证，是否前往认证"
                tvConfirm.text = "前往认证"
            }
            3->{
                tvTip.text = "应国家要求，交易前必须完善实名信息，是否立即前往"
                // Only type 3 changes the cancel text. Types 1 and 2 keep the layout's default.
                tvCancel.text = "暂不认证"
                tvConfirm.text = "前往认证"
            }
        }


        // 取消按钮
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // 展示 详情弹窗
                ExchangeGameGiftDetailDialogUtil.instance.showDialog()
                dismiss()
            }

        })
        //确定按钮
        tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // 判断是绑定 还是认证
                when(type){
                    1->{
                        // 跳转绑定页面
                        BindPhoneActivity.start(context)
                    }
                    2->{
                        // 前往认证
                        val data = WebRequestBean(null, 1, null)
                        val json = GsonUtil.getGson().toJson(data)
                        val paramsBuild = HttpParamsBuild(json)
                        IdentifyWebActivity.start(context, AppApi.buildUrl("web/indentify/appindex_new"), paramsBuild.httpParams.getUrlParams().toString(),paramsBuild.authkey)
                    }
                    3->{
                        // 前往认证
                        val data = WebRequestBean(null, 1, null)
                        val json = GsonUtil.getGson().toJson(data)
                        val paramsBuild = HttpParamsBuild(json)
                        IdentifyWebActivity.start(context, AppApi.buildUrl("web/indentify/appindex_new"), paramsBuild.httpParams.getUrlParams().toString(),paramsBuild.authkey)
                    }
                }

                // The prompt closes after the screen for the chosen type has been started, and for
                // an unmatched type it just closes.
                dismiss()
            }
        })
        // This uses the same width rule as the tip dialog: screen width minus 85 dp, with height
        // following the content.
        val window = dialog!!.window!!
        val lp = window.attributes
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

    companion object {
        /**
         * The lazy synchronized holder gives one shared instance, so showPrompt always replaces
         * the same prompt.
         */
        val instance: ExchangeVerifyOrBindDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeVerifyOrBindDialogUtil()
        }
    }
}
