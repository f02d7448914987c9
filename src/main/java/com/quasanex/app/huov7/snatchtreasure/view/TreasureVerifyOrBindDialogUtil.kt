/*
 * Shows a prompt that asks the user to bind a phone or complete real-name verification, and sends
 * the confirm button to the matching screen. showVerifyDialog takes its title, description and
 * button texts from verifyType: 1 means phone binding, while 2 and 3 mean real-name verification,
 * with 3 using its own wording and cancel label. showBindPhoneDialog is a phone-only variant with
 * a different description. Both methods inflate the same layout and close any dialog this instance
 * already holds. Both also set the window to the screen width minus 80dp, with height wrapping its
 * content. Only one dialog reference is kept, so showing either prompt replaces the other.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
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

class TreasureVerifyOrBindDialogUtil {

    /**
     * The one dialog shared by both show methods and dismissDialog.
     */
    private var dialog: Dialog? = null

    /**
     * For a verifyType other than 1, 2 or 3, the layout's default texts stay, and the confirm
     * button only closes the dialog without opening any screen.
     */
    fun showVerifyDialog(context: Context, verifyType: Int) {
        dismissDialog()

        var view = LayoutInflater.from(context).inflate(R.layout.treasure_verify_dialog_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        val title_tv = view.findViewById<TextView>(R.id.tv_tip_title)
        val desc_tv = view.findViewById<TextView>(R.id.tv_tip_desc)
        val verify_tv = view.findViewById<TextView>(R.id.tv_goto_verify)
        val cancel_tv = view.findViewById<TextView>(com.jisheng.yxq.R.id.tv_cancel)

        when (verifyType) {
            1 -> {
                title_tv.text = "手机绑定认证"
                desc_tv.text = "防止恶意小号刷积分，维护积分夺宝公平公正性，参与夺宝之前，账号必须绑定手机"
                verify_tv.text = "前往绑定"
            }
            2,3 -> {
                title_tv.text = "实名身份认证"
                // Types 2 and 3 share the title; only the description and button labels differ,
                // and only type 3 relabels the cancel button.
                if(verifyType==2){
                    desc_tv.text = "防止恶意小号刷积分，维护积分夺宝公平公正性，参与夺宝之前，账号必须实名认证"
                    verify_tv.text = "前往认证"
                }else {
                    desc_tv.text = "应国家要求，交易前必须完善实名信息，是否立即前往"
                    cancel_tv.text = "暂不认证"
                    verify_tv.text = "前往认证"
                }
            }
        }
        verify_tv.setOnClickListener {
            when (verifyType) {
                1 -> BindPhoneActivity.start(context)
                2,3 -> {

                    // Serializes a WebRequestBean to JSON for HttpParamsBuild. Its URL parameter
                    // string and auth key go to IdentifyWebActivity together with the built page
                    // URL.
                    val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(WebRequestBean(null, 1, null)))
                    val appIndexUrl = AppApi.buildUrl("web/indentify/appindex_new")
                    IdentifyWebActivity.start(context, appIndexUrl,
                            httpParamsBuild.httpParams.getUrlParams().toString(),httpParamsBuild.getAuthkey())

                }
            }
            // Runs after the navigation for every type, so the prompt closes as the target screen
            // opens.
            dismissDialog()
        }
        cancel_tv.setOnClickListener {
            dismissDialog()
        }
        // As an example, on a 1080px-wide screen where 80dp comes to 240px, the dialog is 840px
        // wide.
        val delegateWidth = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80f)
        val dialogWindow = dialog!!.window!!
        val lp = dialogWindow.attributes
        lp.width = delegateWidth// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        dialogWindow.attributes = lp
        // A tap outside the dialog closes it just as the cancel button does.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    /**
     * Differs from showVerifyDialog with type 1 only in its description text; the confirm button
     * always opens BindPhoneActivity.
     */
    fun showBindPhoneDialog(context: Context) {
        dismissDialog()

        var view = LayoutInflater.from(context).inflate(R.layout.treasure_verify_dialog_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        val title_tv = view.findViewById<TextView>(R.id.tv_tip_title)
        val desc_tv = view.findViewById<TextView>(R.id.tv_tip_desc)
        val verify_tv = view.findViewById<TextView>(R.id.tv_goto_verify)
        val cancel_tv = view.findViewById<TextView>(com.jisheng.yxq.R.id.tv_cancel)

        title_tv.text = "手机绑定认证"
        desc_tv.text = "领券之前需要先绑定手机"
        verify_tv.text = "前往绑定"
        verify_tv.setOnClickListener {
            BindPhoneActivity.start(context)
            dismissDialog()
        }
        cancel_tv.setOnClickListener {
            dismissDialog()
        }
        val delegateWidth = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80f)
        val dialogWindow = dialog!!.window!!
        val lp = dialogWindow.attributes
        lp.width = delegateWidth// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        dialogWindow.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    /**
     * Returns null when no dialog was ever created; the reference is kept after dismissal.
     */
    fun dismissDialog(): Unit? {
        return dialog?.let {
            it.dismiss()
        }
    }
}
