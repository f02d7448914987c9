/*
 * Declares ButterKnife-annotated view fields for a tip dialog and a nullable dialog that dismiss
 * closes only if it has been set; tv_desc is resolved from a different R class than the other ids.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.quasanex.app.huov7.R

class CustomerTipDialogUtil(val context: Context) {
    @BindView(com.jisheng.yxq.R.id.tv_desc)
    lateinit var tvDesc: TextView
    @BindView(R.id.tv_close)
    lateinit var tvClose: TextView
    @BindView(R.id.tv_enter)
    lateinit var tvEnter: TextView
    @BindView(R.id.line_devider)
    lateinit var lineDevider: View

    private var dialog: Dialog? = null

    fun dismiss() = dialog?.dismiss()
}
