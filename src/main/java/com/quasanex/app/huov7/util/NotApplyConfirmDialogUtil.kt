/*
 * Shows an agree/deny dialog whose body text carries two tappable spans, one for each linked
 * document, and reports the button choice through an optional listener. show() dismisses any
 * tracked dialog and displays the new one before filling in the text. It then wires the buttons
 * and attaches NotApplyKeyListener for key events. The listener may be null, and the buttons still
 * close the dialog in that case.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class NotApplyConfirmDialogUtil {

    interface OnButtonClickListener {
        fun confirm()
        fun cancel()
    }

    private var currentDialog: Dialog? = null

    fun show(context: Context, onButtonClickListener: OnButtonClickListener?) {
        dismissDialog()
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_not_apply_confirm_dialog, null)
        val dialog = Dialog(context, R.style.dialog_bg_style)
        currentDialog = dialog
        dialog.setContentView(inflate)

        val dialogWindow = dialog.window!!
        val lp = dialogWindow.attributes
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()


        // Both spans are located by the 《 bracket, the first with indexOf and the second with
        // lastIndexOf. Each covers 9 characters, the whole bracketed title. E.g. the first 《 sits
        // at index 10, so its span covers indices 10 to 18 (end 19 exclusive). If the sentence or
        // either title changes, these offsets and lengths must change too.
        val style = SpannableStringBuilder("您可以通过阅读完整的《游戏圈用户协议》、《游戏圈隐私政策》来了解详细信息。")
        val clickableSpan1 = UserAgreementSpan(context)
        val start = style.indexOf("《")
        style.setSpan(clickableSpan1, start, start + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val clickableSpan2 = PrivacyPolicySpan(context)
        val end = style.lastIndexOf("《")
        style.setSpan(clickableSpan2, end, end + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val ruleTip: TextView = inflate.findViewById(R.id.tv_rule_tip)
        ruleTip.isLongClickable = false
        // Without LinkMovementMethod, taps inside the text would not reach the spans; long click
        // is turned off on the same view.
        ruleTip.movementMethod = LinkMovementMethod.getInstance()
        ruleTip.setText(style, TextView.BufferType.SPANNABLE)

        val tvAgree: TextView = inflate.findViewById(R.id.tv_agree)
        tvAgree.setOnClickListener {
            onButtonClickListener?.confirm()
            dismissDialog()
        }
        val tvDeny: TextView = inflate.findViewById(R.id.tv_deny)
        tvDeny.setOnClickListener {
            onButtonClickListener?.cancel()
            dismissDialog()
        }

        dialog.setOnKeyListener(NotApplyKeyListener)
    }

    fun dismissDialog() = currentDialog?.dismiss()
}
