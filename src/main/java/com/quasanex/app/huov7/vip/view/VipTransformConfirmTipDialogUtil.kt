/*
 * Shows one modal dialog that confirms converting a VIP amount, and on confirm posts the
 * conversion to the server. The lazy singleton keeps at most one dialog reference. showTipDialog
 * closes any earlier dialog, then builds a new one whose buttons call requestTransform and
 * dismissDialog. Only the type is sent to the server, not num.
 */
package com.quasanex.app.huov7.vip.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.vip.model.VipTransformRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

class VipTransformConfirmTipDialogUtil private constructor(){

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            VipTransformConfirmTipDialogUtil()
        }
    }


    /**
     * The dialog now on screen, or null when none is open.
     */
    private var dialog: Dialog?=null

    /**
     * 类型 1:转换成平台币 2:转换成省钱卡天数
     */
    @SuppressLint("SetTextI18n")
    fun showTipDialog(context: Context,type:Int,num:Int){
        // Closing the old dialog first keeps the field from losing track of one that is still
        // open.
        dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.vip_transform_confirm_dialog, null)
        val dialog = Dialog(context, R.style.dialog_bg_style)
        this.dialog = dialog
        dialog.setContentView(view)
        val tvDes = view.findViewById<TextView>(R.id.tv_des)
        val tvCancel =
                view.findViewById<TextView>(com.jisheng.yxq.R.id.tv_cancel)
        val tvConfirm = view.findViewById<TextView>(com.jisheng.yxq.R.id.tv_confirm)
        when (type){
            1->{
                // For num = 5 the text promises 10 platform coins.
                tvDes.text = "您本次选择按1:2转换成平台币\n转换后您将获得平台币${num*2}个\n确认转换后不可逆转"
            }
            2->{
                // For num = 5 the text promises 5 days; any other type leaves the layout's default
                // text.
                tvDes.text = "您本次选择按1:1转换成省钱卡天数\n转换后您将获得省钱卡天数${num}天\n确认转换后不可逆转"
            }
        }
        tvCancel.setOnClickListener {
            dismissDialog()
        }
        tvConfirm.setOnClickListener {
            T.show(context,"点击了确认转换")
            requestTransform(context,type)
            dismissDialog()
        }


        val window = dialog.window
        val params = window!!.attributes
        // For example, a 1080px screen at density 3 gives 1080 - 255 = 825px.
        params.width = (BaseAppUtil.getScreenWidth(context)
                - BaseAppUtil.dpToPx(context, 85f))
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        dialog.setCanceledOnTouchOutside(false)
        // Neither an outside tap nor back closes it, so only the two buttons do.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun requestTransform(context: Context,type: Int){
        val bean = VipTransformRequestBean(type)
        // The request body is the bean serialized to JSON.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback: HttpCallbackDecode<*> = VipTransformHttpCallbackDecode(context,type, paramsBuild,context, paramsBuild!!.authkey)
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/vip/recycle"), paramsBuild!!.getHttpParams(), callback)
    }

    fun dismissDialog() {
        if (dialog!=null){
            dialog!!.dismiss()
            // Clearing the field makes repeated calls do nothing.
            dialog = null
        }
    }


}
