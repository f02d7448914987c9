/*
 * Shows a full-screen dialog with tappable rule text and agree and deny buttons, and reports which
 * button was pressed to an optional listener. show closes any dialog this instance already holds,
 * builds and shows a new one, and only after showing it wires up the text and buttons. Each button
 * calls the listener first and then closes the dialog, so listener code runs while the dialog is
 * still on screen.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class ApplyPermissionDialotUtil {
    private var dialog: Dialog? = null

    fun show(context:Context,listener: OnButtonClickListener?) {
        // dismiss leaves the field set, so the old reference is simply overwritten below.
        dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_apply_tip_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)

        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        lp.width = BaseAppUtil.getScreenWidth(context)//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp

        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()

        val tv_rule_tip = contentView.findViewById<TextView>(R.id.tv_rule_tip)
        tv_rule_tip.isLongClickable = false
        // Without LinkMovementMethod, clickable spans in the rule text would not react to taps.
        tv_rule_tip.movementMethod = LinkMovementMethod.getInstance()
        tv_rule_tip.setText(RuleTextUtils().buildRuleText(context), TextView.BufferType.SPANNABLE)

        contentView.findViewById<TextView>(R.id.tv_agree).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                listener?.onConfirm()
                dismiss()
            }
        })
        contentView.findViewById<TextView>(R.id.tv_deny).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                listener?.cancel()
                dismiss()
            }

        })

        // Swallow the back key so the dialog can only be closed through its buttons
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    interface OnButtonClickListener {
        /**
         * 确认
         */
        fun onConfirm()
        fun cancel()
    }

    fun dismiss() = dialog?.dismiss()
}
