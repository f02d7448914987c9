/*
 * Shows a dialog with the rule text rendered from an HTML string resource and two buttons. One
 * button only closes the dialog. The other first stores true under "luckybuy_rule_not_remind" in
 * SP and then closes.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.welvivex.log.SP

class LuckyBuyRuleDialogUtil {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        // 销毁
        dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_luckybuy_rule_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(contentView)
        val tvRuleContent = contentView.findViewById<TextView>(R.id.tv_rule_content)
        val tvIKnow = contentView.findViewById<TextView>(R.id.tv_i_know)
        val tvNotRemind = contentView.findViewById<TextView>(R.id.tv_not_remind)
        // fromHtml parses the resource's markup, so tags in the string appear as styled text
        // rather than literal characters.
        tvRuleContent.text = Html.fromHtml(context.getString(R.string.lucky_buy_rule_tip))
        tvIKnow.setOnClickListener {
            dismiss()
        }
        tvNotRemind.setOnClickListener {
            // This only writes the flag. show never reads it, so callers must check it themselves
            // if the dialog is to be skipped.
            SP.putBoolean("luckybuy_rule_not_remind",true).apply()
            dismiss()
        }

        val window = dialog!!.window
        val lp = window!!.attributes
        // Same sizing as the tip dialog: screen width minus 80 dp, with height following the
        // content.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    fun dismiss() = dialog?.dismiss()

}
