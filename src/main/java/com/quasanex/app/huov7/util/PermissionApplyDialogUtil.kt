/*
 * Shows a permission-request prompt whose message depends on a numeric type and passes confirm or
 * cancel to a listener. show() dismisses any tracked dialog, then builds, sizes and displays the
 * new one. After that it sets the message and wires both buttons, each of which calls the listener
 * before dismissDialog(). A tap outside also closes it, and that path does not reach the listener.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class PermissionApplyDialogUtil {

    interface OnButtonListener {
        fun confirm()
        fun cancel()
    }

    private var currentDialog: Dialog? = null

    fun show(context: Context, type: Int, listener: OnButtonListener) {
        dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.pemission_apply_dialog, null)
        val dialog = Dialog(context, R.style.dialog_bg_style)
        currentDialog = dialog
        dialog.setContentView(view)
        //调整dialog背景大小
        val dialogWindow = dialog.window!!
        val lp = dialogWindow.attributes
        // The 30dp margin makes this prompt wider than dialogs that subtract 60dp.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialog.setCanceledOnTouchOutside(true)

        dialog.show()

        // Types 1, 2 and 4 set fixed messages, and type 3 takes its text from
        // BaseAppUtil.getPermissionRationale. Any other value leaves whatever message the layout
        // defines.
        if (type == 1) {//下载权限
            val tv: TextView = view.findViewById<TextView>(R.id.tv_tip_msg)
            tv.setText("下载游戏需要获取您的存储权限，\n请确定或取消申请")
        } else if (type == 2) {
            val tv: TextView = view.findViewById<TextView>(R.id.tv_tip_msg)
            tv.isLongClickable = false
            tv.setText("手机号一键登录需获取您的设备信息权限，否则无法进行一键登录，请确定或取消申请")
        } else if (type == 3) {
            val tv: TextView = view.findViewById<TextView>(R.id.tv_tip_msg)
            tv.text = BaseAppUtil.getPermissionRationale(context)
        }else if (type == 4) {
            val tv: TextView = view.findViewById<TextView>(R.id.tv_tip_msg)
            tv.text = "记住密码需要获取您的存储权限，请确定或取消申请"
        }

        val cancel: TextView = view.findViewById(R.id.tv_cancel)
        cancel.setOnClickListener { view ->
            listener.cancel()
            dismissDialog()
        }


        val commit: TextView = view.findViewById(R.id.tv_commit)
        commit.setOnClickListener { view ->
            listener.confirm()
            dismissDialog()
        }
    }

    fun dismissDialog() = currentDialog?.dismiss()
}
