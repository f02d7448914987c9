/*
 * Shows a tip dialog about earning points, with a close icon and a tappable footnote that opens
 * the VIP center. show() dismisses any tracked dialog, stores the new one, wires the views,
 * narrows the window and displays it. dismissDialog() both dismisses and clears the reference, so
 * a later call starts from nothing. Outside taps and the back key are ignored, leaving the icon
 * and the footnote as the only ways out.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity

class GetScoreWayTipDialogUtil {

    private var currentDialog: Dialog? = null

    fun show(context: Context) {


        dismissDialog()
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_how_to_get_score_tip, null)
        val dialog = Dialog(context, R.style.dialog_bg_style)
        currentDialog = dialog
        dialog.setContentView(view)

        val ivClose: ImageView = view.findViewById(R.id.iv_close)
        val tvPs: TextView = view.findViewById(R.id.tv_ps)

        ivClose.setOnClickListener {
            dismissDialog()
        }
        // The font tag colours only the trailing prompt; Html.fromHtml turns that markup into a
        // styled span inside the text.
        tvPs.text = Html.fromHtml("ps：积分不够用？开通VIP会员最高享300%积分加成，首开享6折优惠。<font color='#e92b2b'>    点击查看详情 ></font>")
        // Opening the VIP center closes this dialog as well.
        tvPs.setOnClickListener {
            VipCenterNewActivity.start(context)
            dismissDialog()
        }

        val dialogWindow = dialog.window!!
        val lp = dialogWindow.attributes
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

        dialog.setCanceledOnTouchOutside(false)

        dialog.setCancelable(false)

        dialog.show()
    }

    fun dismissDialog() {
        currentDialog?.dismiss()
        currentDialog = null
    }
}
