/*
 * Shows a single non-cancelable dialog with an amount and a minimum-spend line, closed only by its
 * receive button; all callers share one lazily created instance, and each show first closes any
 * dialog it still holds.
 */
package com.quasanex.app.huov7.task.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class EasterEggTipDialog private constructor(){

    private var dialog: Dialog? = null

    fun show(context: Context, total: Int, spuLimitValue:Int) {
        dismiss()

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_easter_egg_tip, null)

        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)

        val tv_amount = view.findViewById<TextView>(R.id.tv_amount)
        val tv_use_limit = view.findViewById<TextView>(R.id.tv_use_limit)

        val tv_receive = view.findViewById<TextView>(R.id.tv_receive)

        tv_amount.text = total.toString()
        // A limit of 0 shows the no-threshold text; any other value is inserted into the
        // minimum-spend text, so 50 reads 满50元使用.
        if (spuLimitValue==0){
            tv_use_limit.text = "无门槛"
        }else{
            tv_use_limit.text = "满"+spuLimitValue+"元使用"
        }

        tv_receive.setOnClickListener {
            dismiss()
        }

        val window = dialog!!.window!!
        val wl = window.attributes
        // If getScreenWidth returns 1080 and dpToPx returns 255, the dialog is 825 pixels wide.
        wl.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = wl
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()

    }

    fun dismiss() {
        dialog?.dismiss()
        // Cleared so the next show builds a new Dialog.
        dialog = null
    }

    companion object {
        val instance: EasterEggTipDialog by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = { EasterEggTipDialog() })
    }

}
