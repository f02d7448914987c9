/*
 * Shows a single, non-cancellable tip dialog through a lazily created singleton. Back presses and
 * outside touches do not close it; only its cancel button does, and that button first opens
 * ExchangeGameGiftDetailDialogUtil's dialog and then dismisses this one.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

import kotlin.LazyThreadSafetyMode

class UnderageTipDialogUtil private constructor(){

    private var dialog: Dialog? = null

    /**
     * 显示弹窗
     */
    fun showDialog(context:Context) {
        // Dismisses any earlier dialog, so at most one stays referenced.
        dismissDialog()
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_underage_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(dialogView)

        val tv_tip = dialogView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_tip)
        val tv_cancel = dialogView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_cancel)
        tv_cancel.setOnClickListener {
            // Opens the next dialog before closing this one, so something stays on screen between
            // them.
            ExchangeGameGiftDetailDialogUtil.instance.showDialog()
            dismissDialog()
        }
        val window = dialog!!.window
        val lay = window!!.attributes
        // Width is screen width minus BaseAppUtil.dpToPx(context, 85f); if that returns 255 on a
        // 1080-pixel screen, the dialog is 825 pixels wide.
        lay.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f).toInt()
        lay.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lay
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        /**
         * Created once on first access, and its initialization is synchronized across threads.
         */
        val instance: UnderageTipDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UnderageTipDialogUtil() }
    }
}
