/*
 * Shows a modal dialog for returning users and claims their return gift. show() builds the dialog
 * with a day-count greeting and a horizontal list of welfare items. The claim button calls
 * receiveReturnGift(), which posts the request and, on any result, toasts and dismisses the
 * dialog. When the request succeeds, it also records the event, posts PersonalCenterUpdateEvent
 * and clears SdkConstant.isShowReturnGiftDialog. setDismissCallback must be called before the
 * dialog is dismissed, because the dismiss listener reads the lateinit dismiss_lisener.
 */
package com.quasanex.app.huov7.olduser_recurrence.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.olduser_recurrence.adapter.OldUserWelfareAdapter
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class OldUserRecurrenceDialogUtil {

    /**
     * Holds the only dialog this instance manages; it is null when none is open.
     */
    private var dialog: Dialog? = null

    @SuppressLint("SetTextI18n")
    fun show(context: Context, days: Int, welfareList: ArrayList<OldUserWelfareBean>) {
        // Closing any earlier dialog first keeps at most one open; that dialog's dismiss listener
        // still fires.
        dismiss()

        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_old_user_welfare_get_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(view)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        val rlvWelfare = view.findViewById<RecyclerView>(R.id.rlv_welfare)
        val tvGet = view.findViewById<TextView>(R.id.tv_get)

        val layoutManager = MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rlvWelfare.layoutManager = layoutManager
        // Adds a right gap of 10dp after every item, including the last. At density 3.0 that is 30
        // px.
        rlvWelfare.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                //礼物之间的间距
                outRect.right = (10 * context.resources.displayMetrics.density).toInt()
            }
        })
        rlvWelfare.adapter = OldUserWelfareAdapter(welfareList)

        val tipStr = "${days}天不见，有你回来真好，这是我们\n精心为您准备的礼物，请收下！"
        tvTip.text = tipStr

        tvGet.setOnClickListener {
            // A request is sent only when CommonUtil.isFastClick() returns false, so taps it
            // rejects do nothing.
            if (!CommonUtil.isFastClick()) {
                receiveReturnGift(context)
            }
        }

        // Wrap-content sizing lets the dialog shrink to its layout instead of the theme's default
        // window width.
        val window = dialog!!.window
        var layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // The dialog cannot be closed by an outside touch or Back; it closes through dismiss(),
        // which the claim result calls.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.show()

        // This fires on every dismissal, including the one at the start of a later show().
        dialog!!.setOnDismissListener {
            dismiss_lisener.callback()
        }
    }

    /**
     * Reading this before setDismissCallback throws UninitializedPropertyAccessException when the
     * dialog closes.
     */
    lateinit var dismiss_lisener: Dismiss_callback_lisener

    /**
     * Does nothing when no dialog is held, and clears the field so the next show() builds a new
     * one.
     */
    public fun dismiss() {
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
    }

    public fun setDismissCallback(lisener: Dismiss_callback_lisener) {
        dismiss_lisener = lisener
    }

    public interface Dismiss_callback_lisener {
        fun callback()
    }

    /**
     * 领取回归礼物
     */
    public fun receiveReturnGift(context: Context) {
        // The request body is an empty BaseRequestBean serialized to JSON; HttpParamsBuild
        // supplies both the posted params and the authkey the callback uses to decode the reply.
        val bean = BaseRequestBean()
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpBack = object : HttpCallbackDecode<OptStatusBean>(
            context,
            httpParams.authkey
        ) {
            override fun onDataSuccess(info: OptStatusBean?) {
                // A null reply or any status other than 1 counts as a failed claim.
                if (info != null && info.status == 1) {
                    //领取成功
                    AddMobClickUtill.recordReturnGiftReceived()
                    T.show(context, "领取成功，可前往个人中心查看")
                    EventBus.getDefault().post(PersonalCenterUpdateEvent())
                    // Clearing this flag happens only on success, so a failed claim leaves it set.
                    SdkConstant.isShowReturnGiftDialog = false
                } else {
                    //领取失败
                    T.show(context, "领取失败")
                }
                // The dialog closes whatever the status, which also runs dismiss_lisener.
                this@OldUserRecurrenceDialogUtil.dismiss()
            }

            // For transport or server failures, the message from the callback is shown as is.
            override fun onFailure(code: String, msg: String) {
                //领取失败
                T.show(context, msg)
                this@OldUserRecurrenceDialogUtil.dismiss()
            }
        }
        // The callback's own toasts and loading dialog are switched off; this class shows its own
        // toasts instead.
        httpBack.setShowTs(false)
        httpBack.setLoadingCancel(false)
        httpBack.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("UserReturn/receiveReturnGift"), httpParams.httpParams, httpBack)
    }

}
