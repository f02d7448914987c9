/*
 * Shows a full-screen purchase confirmation with the rule text and an agreement checkbox. Confirm
 * opens ChargeActivityForWap with the luckyBuy/buy URL, the given number and servicename, then
 * closes the dialog. If the box is unchecked, it only shows a message and the dialog stays open.
 * Cancel, an outside touch, or a new show call close it without starting anything.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.pay.ChargeActivityForWap
import com.quasanex.app.huov7.util.PhoneUtil
import com.game.sdk.log.L
import com.game.sdk.log.T

class LuckybuyConfirmDialogUtil {
    private var dialog: Dialog? = null
    /**
     * Set on every show before any listener can fire, so confirm always uses the context from the
     * most recent show.
     */
    lateinit var mContext: Context

    fun show(context: Context, number: Int, servicename: String) {
        // 销毁
        dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_luckybuy_confirm_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog?.setContentView(contentView)
        val llContainer = contentView.findViewById<LinearLayout>(R.id.ll_container)
        val tvRuleContent = contentView.findViewById<TextView>(R.id.tv_rule_content)
        val cbAgreeRule = contentView.findViewById<CheckBox>(R.id.cb_agree_rule)
        val tvCancle = contentView.findViewById<TextView>(R.id.tv_cancle)
        val tvConfirm = contentView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_confirm)

        tvRuleContent.text = Html.fromHtml(context.getString(R.string.lucky_buy_rule_tip))
        this.mContext = context
        tvCancle.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // The check is read at click time, so toggling the box after the dialog opens takes
            // effect immediately.
            if (cbAgreeRule.isChecked) {
                ChargeActivityForWap.start(this.mContext,
                    AppApi.buildUrl("luckyBuy/buy"),
                    number, servicename, "确认订单")
                // Closing comes after the start call, so the activity is already launched even
                // though the dialog is dismissed.
                dismiss()
            } else {
                T.show(context, "购买前，需阅读并同意拣漏协议")
            }
        }

        val isNavBarShow = PhoneUtil.hasNavigationBar(context)
        L.debug("BuyTreasureDialogUtil", "底部导航栏是否显示--->  $isNavBarShow")
        val window = dialog?.window
        val bnvHeight = PhoneUtil.getNavigationBarHeight(context)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        val layoutParams = llContainer.layoutParams as LinearLayout.LayoutParams
        // The window is full screen, so the bottom margin equal to the bar height keeps the
        // buttons clear of the navigation bar only when one is shown.
        if (isNavBarShow) {
            layoutParams.bottomMargin = bnvHeight
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    fun dismiss() = dialog?.dismiss()

}
