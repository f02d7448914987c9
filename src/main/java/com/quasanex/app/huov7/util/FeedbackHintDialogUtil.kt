/*
 * Shows a confirm/cancel hint dialog and passes the chosen button to a listener supplied by the
 * caller. show() first dismisses any dialog this instance still tracks. It then builds a new one
 * from the layout, stores it in currentDialog, wires both buttons, sizes the window and displays
 * it. Outside taps and the back key are both disabled, so only the two buttons close it.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class FeedbackHintDialogUtil {

    private var currentDialog: Dialog? = null


    fun show(context: Context, listener: OnButtonListener) {
        dismissDialog()
        
        val inflate = LayoutInflater.from(context).inflate(R.layout.feedback_hint_dialog_layout, null)
        val dialog = Dialog(context, R.style.dialog_bg_style)
        currentDialog = dialog
        dialog.setContentView(inflate)

        val cancelView: TextView = inflate.findViewById(com.jisheng.yxq.R.id.tv_cancel)
        val confirmView: TextView = inflate.findViewById(com.jisheng.yxq.R.id.tv_confirm)

        // The listener runs before dismissal, so the callback executes while the dialog is still
        // showing.
        cancelView.setOnClickListener {
            listener.cancel()
            dismissDialog()
        }
        confirmView.setOnClickListener {
            listener.confirm()
            dismissDialog()
        }

        val dialogWindow = dialog.window!!
        val lp = dialogWindow.attributes
        // The width is the screen width minus 30dp; e.g. on a 1080px screen where 30dp converts to
        // 90px, the dialog is 990px wide.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

        dialog.setCanceledOnTouchOutside(false)
        
        dialog.setCancelable(false)
        dialog.show()
    }

    fun dismissDialog() {
        currentDialog?.dismiss()
    }


    interface OnButtonListener {
        fun confirm()
        fun cancel()
    }
}
