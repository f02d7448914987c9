/*
 * Asks the user to confirm spending points on an exchange and, on confirm, posts the request to
 * the score/exchangeVip endpoint. One shared instance holds the current dialog: showExchangeDialog
 * replaces it, and the buttons and the network callback close it through dismiss. Confirm leaves
 * the dialog open until the server answers with data, and a status of 2 also broadcasts refresh
 * events over EventBus.
 */
package com.quasanex.app.huov7.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.ExchangeVipStatusBean
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent
import com.quasanex.app.huov7.model.ScoreBargainExchangeRequestBean
import com.quasanex.app.huov7.model.ScoreExchangeEvent
import com.quasanex.app.huov7.task.model.NewTaskEvent
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

/**
 * The private constructor leaves instance as the only way to get this class, so every caller
 * shares one dialog field.
 */
class ExchangeBarGainDialogUtil private constructor() {
    private var dialog: Dialog? = null

    fun showExchangeDialog(context: Context, score: String, content: String, id: String) {
        dismiss()
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_exchange_vip_tip, null)
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)

        val tc_score = contentView.findViewById<TextView>(R.id.tv_score)
        val tc_coin = contentView.findViewById<TextView>(R.id.tv_coin)
        val tv_cancel = contentView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_cancel)
        val tv_confirm = contentView.findViewById<TextView>(com.jisheng.yxq.R.id.tv_confirm)
        tc_score.text = "您确认要使用${score}积分"
        tc_coin.text = "兑换$content"

        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (CommonUtil.isFastClick()) return
                dismiss()
            }
        })
        tv_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The fast-click guard keeps a double tap from sending two exchange requests while
                // the dialog is still open.
                if (CommonUtil.isFastClick()) return
                requestExchangeVip(view.context, id)
            }
        })


        val dialogWindow = dialog!!.window
        val lp = dialogWindow!!.attributes
        // Width is the screen width minus 85dp; on a 1080px screen where dpToPx turns 85dp into
        // 255px, the dialog is 825px wide.
        lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 85f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp

        dialog!!.setCanceledOnTouchOutside(false)
        // With neither an outside touch nor the back key able to cancel it, the dialog closes only
        // through dismiss.
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
            // Clearing the field makes further dismiss calls no-ops.
            dialog = null
        }
    }

    companion object {
        val instance: ExchangeBarGainDialogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeBarGainDialogUtil()
        }
    }

    private fun requestExchangeVip(context: Context,value:String) {
        val scoreBargainExchangeRequestBean =
            ScoreBargainExchangeRequestBean(value)
        // The id from showExchangeDialog is wrapped in the request bean and serialized to JSON,
        // and the builder's authkey is handed to the callback along with the params.
        val mBuilder = HttpParamsBuild(GsonUtil.getGson().toJson(scoreBargainExchangeRequestBean))
        val callback =
            object : HttpCallbackDecode<ExchangeVipStatusBean>(context, mBuilder.authkey) {
                override fun onDataSuccess(data: ExchangeVipStatusBean) {
                    T.show(context, data.msg)
                    // Only status 2 triggers the five refresh events; any other status just shows
                    // the server message before the dialog closes.
                    if (data.status == 2) {
                        EventBus.getDefault().post(ScoreExchangeEvent())
                        EventBus.getDefault().post(UpdateScoreEvent())
                        EventBus.getDefault().post(TaskHallUpdateEvent())
                        EventBus.getDefault().post(PersonalCenterUpdateEvent())
                        EventBus.getDefault().post(NewTaskEvent())
                    }
                    // This closes whichever dialog the shared instance holds at the moment the
                    // reply arrives.
                    dismiss()
                }

                override fun onFailure(code: String, msg: String) {
                    // On failure the dialog stays open, so the user can retry or cancel.
                    T.show(context, msg)
                }

                override fun onDataSuccess(data: ExchangeVipStatusBean?, code: String?, msg: String?) {
                    super.onDataSuccess(data, code, msg)
                }
            }
        callback.setShowTs(false)
        callback.setLoadingCancel(false)
        callback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("score/exchangeVip"), mBuilder.httpParams, callback)
    }

}
