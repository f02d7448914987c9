/*
 * Builds the retroactive-sign tip dialog, which tells a user either that membership is needed or
 * that this month's quota is gone. Each show inflates a new view, binds the annotated fields to it
 * with ButterKnife and fills them by case, then shows the dialog full screen; the enter button
 * leads to the member center.
 */
package com.quasanex.app.huov7.task.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity

class SignTipDialogUtil {

    private val context: Context
    constructor(context: Context){
        this.context = context
    }

    private var dialog: Dialog? = null

    /**
     * These fields are set only by ButterKnife.bind in show, so reading them before the first show
     * throws.
     */
    @BindView(com.jisheng.yxq.R.id.tv_desc)
    lateinit var tvDesc: TextView

    @BindView(R.id.tv_close)
    lateinit var tvClose: TextView

    @BindView(R.id.tv_enter)
    lateinit var tvEnter: TextView

    @BindView(R.id.line_devider)
    lateinit var lineDevider: View

    fun getContext() = context

    fun show(notVip: Boolean, quotaUsedUp: Boolean) {
        dismiss()

        val view = LayoutInflater.from(context).inflate(R.layout.retroactive_tip_dialog, null)

        ButterKnife.bind(this, view)

        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(view)

        // notVip is tested first, so when both flags are true the membership text wins; when both
        // are false the views keep what the layout defines.
        if(notVip){
            tvDesc.text = "您还不是会员，无法进行补签，开通会员可享受每月5次补签机会和签到积分加成"
            tvEnter.visibility = View.VISIBLE
            lineDevider.visibility = View.VISIBLE
            tvClose.text = "取消"
            tvClose.setTextColor(context.resources.getColor(R.color.text_lowgray))
        }else if(quotaUsedUp){
            tvDesc.text = "您本月的补签已经用完，无法进行补签，请等待下个月补签卡数量恢复哦～"
            tvEnter.visibility = View.GONE
            lineDevider.visibility = View.GONE
            tvClose.text = "确定"
            tvClose.setTextColor(context.resources.getColor(R.color.color_purple_878ffd))
        }

        val window = dialog!!.window!!
        val wl = window.attributes
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = wl
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()

        tvClose.setOnClickListener {
            dismiss()
        }

        tvEnter.setOnClickListener {
            // getContext returns the constructor's context, so the member center is started from
            // whatever context built this util.
            VipCenterNewActivity.start(getContext())
            dismiss()
        }
    }

    fun dismiss() = dialog?.dismiss()

}
