/*
 * Shows a small notice dialog whose message is chosen by type, and closes it from its button or an
 * outside touch. Any dialog left from an earlier show is dismissed first.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil

class LuckBuyTipDialogUtil {
    private var dialog: Dialog? = null

    fun show(context: Context, type: Int) {
        // 销毁
        this.dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_luckybuy_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog?.setContentView(contentView)
        val tvTip = contentView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_tip)
        val tvIKnow = contentView.findViewById<TextView>(R.id.tv_i_know)
        // Only types 1 and 2 set text. Any other value leaves whatever text the layout defines.
        when(type) {
            1-> tvTip.text = "其他玩家正在付款购买此商品\n请选择其他商品"
            2-> tvTip.text = "此商品已被其他玩家购买\n请选择其他商品"
        }
        tvIKnow.setOnClickListener {
            dismiss()
        }

        val window = dialog!!.window
        val lp = window!!.attributes
        // Width is screen width minus 80 dp. For example, a 1080 px screen at density 3 gives 1080
        // - 240 = 840 px.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 80f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
    }

    fun dismiss() = dialog?.dismiss()

}
