/*
 * Shows newcomer task rows and handles their action button, including claiming a task's score from
 * the server. onBindViewHolder maps task_code through TaskEnum to an icon, title and description.
 * setTextStyle then sets the progress text, status button and completed icon from is_completed and
 * is_took, and installs the button's click handler. That handler either opens the place where the
 * task is done or, when the score is claimable, calls requestClaim. requestClaim posts to
 * task/score/claim and, on success, swaps the button for the completed icon, posts refresh events
 * and notifies claimScoreListener.
 */
package com.quasanex.app.huov7.task.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.rebate.ui.RebateActivity
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity
import com.quasanex.app.huov7.shop.ui.DealInfomationActivity
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean
import com.quasanex.app.huov7.task.model.NewTaskBean
import com.quasanex.app.huov7.task.model.NewTaskGetScoreEvent
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.ui.TaskTipDialogUtil
import com.quasanex.app.huov7.ui.AccountManageActivity
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import me.drakeet.multitype.ItemViewProvider
import org.greenrobot.eventbus.EventBus

/**
 * The constructor context is used for resources, for starting screens, for the tip dialog, for
 * toasts and for the HTTP callback. claimScoreListener is the only mutable state, and all rows
 * share it.
 */
class NewTaskBeanProvider(val context: Context) : ItemViewProvider<NewTaskBean, NewTaskBeanProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_new_task, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, newTaskBean: NewTaskBean) {
        // The result is nullable; a null skips the icon and text mapping entirely, while
        // setTextStyle below still runs.
        val taskEnum: TaskEnum? = TaskEnum.getEnumByCode(newTaskBean.task_code)
        // Both flags are read once here and passed down as ints; the click handler uses these
        // bound values, not later changes to the bean.
        val isCompleted = newTaskBean.is_completed
        val isTook = newTaskBean.is_took

        taskEnum?.run {
            when (this) {

                TaskEnum.NEW_BIND_MOBILE -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_bind_mobile_icon)
                    holder.taskName.text = "绑定手机"
                    holder.taskDesc.text = "绑定开启各种特权和保障！"
                }
                TaskEnum.NEW_SET_AVATAR -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_edit_portrait_icon)
                    holder.taskName.text = "修改头像"
                    holder.taskDesc.text = "第一印象很重要哦！"
                }
                TaskEnum.NEW_SET_NICKNAME -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_set_nickname_icon)
                    holder.taskName.text = "设置昵称"
                    holder.taskDesc.text = "取个高大上的名字，让人崇拜去吧～"
                }
                TaskEnum.NEW_CERTIFICATION -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_verify_realname_icon)
                    holder.taskName.text = "实名认证"
                    holder.taskDesc.text = "个人信息绝对保密哦！"
                }

                TaskEnum.NEW_SCAN_REBATE_GUIDE -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_browse_app_icon)
                    holder.taskName.text = "浏览APP【返利指南】"
                    holder.taskDesc.text = "充值还能返利？快去围观～"
                }
                TaskEnum.NEW_SCAN_EARN_GOLD -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_money_icon)
                    holder.taskName.text = "浏览APP【赚平台币】"
                    holder.taskDesc.text = "分享还能赚取平台币，戳这儿！"
                }
                TaskEnum.NEW_SCAN_TRADE_INFORMATION -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_deal_icon)
                    holder.taskName.text = "浏览APP【交易须知】功能"
                    holder.taskDesc.text = "如何快速买卖一看便知～"
                }

                TaskEnum.NEW_FOLLOW_OFFICIAL_ACCOUNT -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_wx_icon)
                    holder.taskName.text = "关注微信公众号"
                    holder.taskDesc.text = "关注官方公众号领取福利！"
                }
                TaskEnum.NEW_BUY_VIP -> {
                    holder.taskIcon.setImageResource(R.mipmap.new_buy_vip_icon)
                    holder.taskName.text = "成为乐玩星会员"
                    holder.taskDesc.text = "会员可享6大特权，每日额外获得海量积分"
                }

                else -> {
                }

            }

        }
        setTextStyle(newTaskBean, holder.taskProgress, holder.taskStatus, holder.availableScore, holder.completedIcon, isCompleted, isTook)

    }

    /**
     * 任务状态处理：
     * 进行中（is_completed=1）点击按钮按task_code跳转；
     * 已完成（is_completed!=1 && is_took=1）点击领取按钮调用领取接口；
     * 其余显示已领取图标。
     */
    private fun setTextStyle(bean: NewTaskBean, progressView: TextView, statusView: TextView, scoreView: TextView, completedIcon: ImageView, isCompleted: Int, isTook: Int) {
        // The score is shown as a gain, for example score 20 gives "+20".
        scoreView.text = "+" + bean.score
        // is_completed equal to 1 is treated as in progress, shown as (0/1). Any other value
        // counts as done, shown as (1/1), and is_took then decides: 1 shows an enabled claim
        // button, and any other value, including the 2 set after a successful claim, shows the
        // completed icon.
        if (isCompleted == 1) {
            progressView.text = "(0/1)"
            statusView.text = "进行中"
            // Each branch sets enabled, clickable, visibility, colour and background in full, so
            // nothing depends on what a reused row showed before.
            statusView.isEnabled = true
            statusView.isClickable = true
            statusView.visibility = View.VISIBLE
            completedIcon.visibility = View.GONE
            statusView.setTextColor(context.resources.getColor(R.color.color_purple_878ffd))
            statusView.background = context.resources.getDrawable(R.drawable.task_status_underway_bt_bg)

        } else {
            progressView.text = "(1/1)"
            if (isTook == 1) {
                statusView.isEnabled = true
                statusView.isClickable = true
                statusView.text = "领取"
                statusView.visibility = View.VISIBLE
                completedIcon.visibility = View.GONE
                statusView.setTextColor(context.resources.getColor(R.color.white))
                statusView.background = context.resources.getDrawable(R.drawable.task_status_get_bt_bg)


            } else {
                // A GONE view takes no taps, so the listener installed below has no effect for
                // this row until it is bound again with another state.
                statusView.visibility = View.GONE
                completedIcon.visibility = View.VISIBLE
            }
        }
        val taskEnum = TaskEnum.getEnumByCode(bean.task_code)
        // A new listener is created on every bind; it captures bean, completedIcon and the
        // isCompleted and isTook values passed into this call.
        statusView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Every recognised task follows the same rule. In progress (isCompleted 1) opens
                // where the task is done, and claimable (isTook 1) claims the score; other
                // combinations and unmatched codes do nothing.
                taskEnum?.run {
                    when (this) {
                        TaskEnum.NEW_FOLLOW_OFFICIAL_ACCOUNT -> {
                            if (isCompleted == 1) {
                                val title = "任务名：关注微信公众号(0/1)"
                                val content = "1.打开微信点击右上角+号，选择添加朋友\n" +
                                        "2.选择公众号搜索：乐玩星平台\n" +
                                        "3.关注公众号，点击领取福利，复制兑换码\n" +
                                        "4.返回盒子输入兑换码，任务完成"
                                // Unlike the other tasks, this one starts no activity; it shows a
                                // tip dialog with the steps and an action button.
                                TaskTipDialogUtil().showTipDialogWithAction(context,title, content, "前往微信", 2,TipDialogListener())

                            } else if (isTook == 1) {
                                // v is the status TextView this listener is set on, so the cast
                                // holds, and requestClaim can hide that view on success.
                                requestClaim(bean, v as TextView, completedIcon)
                            }
                        }
                        TaskEnum.NEW_SET_AVATAR,
                        TaskEnum.NEW_SET_NICKNAME,
                        TaskEnum.NEW_BIND_MOBILE,
                        TaskEnum.NEW_CERTIFICATION -> {
                            if (isCompleted == 1) {
                                // The avatar, nickname, mobile binding and real-name tasks all
                                // lead to the account management screen.
                                AccountManageActivity.start(context)
                            } else if (isTook == 1) {
                                requestClaim(bean, v as TextView, completedIcon)
                            }
                        }

                        TaskEnum.NEW_BUY_VIP -> {
                            if (isCompleted == 1) {
                                VipCenterNewActivity.start(context)
                            } else if (isTook == 1) {
                                requestClaim(bean, v as TextView, completedIcon)
                            }
                        }
                        //浏览APP【返利指南】功能
                        TaskEnum.NEW_SCAN_REBATE_GUIDE -> {
                            if (isCompleted == 1) {
                                RebateActivity.start(context, 1)
                            } else if (isTook == 1) {
                                requestClaim(bean, v as TextView, completedIcon)
                            }
                        }
                        //浏览APP【赚平台币】功能
                        TaskEnum.NEW_SCAN_EARN_GOLD -> {
                            if (isCompleted == 1) {
                                MakeMoneyActivity.start(context)
                            } else if (isTook == 1) {
                                requestClaim(bean, v as TextView, completedIcon)
                            }
                        }
                        //浏览APP【交易须知】功能
                        TaskEnum.NEW_SCAN_TRADE_INFORMATION -> {
                            if (isCompleted == 1) {
                                DealInfomationActivity.start(context)
                            } else if (isTook == 1) {
                                requestClaim(bean, v as TextView, completedIcon)
                            }
                        }


                        else -> {

                        }


                    }

                }
            }
        })
    }

    /**
     * Sends task_code and task_pcode as JSON through HttpParamsBuild. The outcome goes to
     * claimScoreListener: the bean on success, or null when the status is not 1 or the request
     * fails.
     */
    private fun requestClaim(bean: NewTaskBean, statusView: TextView, completedIcon: ImageView) {
        val requestBean = ClaimScoreRequestBean()
        requestBean.task_code = bean.task_code
        requestBean.task_pcode = bean.task_pcode
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        // The callback gets the authkey of the same HttpParamsBuild whose params are posted below.
        val decode = object : HttpCallbackDecode<OptStatusBean>(context, build.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                L.log("","data is ==> $data" )
                // Only status 1 counts as success; any other status that is decoded without error
                // still lands in the failure branch.
                if (data.status == 1) {
                    // The row's views are changed directly instead of waiting for a rebind, so the
                    // button disappears as soon as the answer arrives.
                    statusView.visibility = View.GONE
                    completedIcon.visibility = View.VISIBLE
                    //通知刷新任务和福利中心
                    EventBus.getDefault().post(NewTaskGetScoreEvent())
                    // One event goes to task-list subscribers and one to welfare-center
                    // subscribers on the default EventBus, and both are posted before the listener
                    // is called.
                    EventBus.getDefault().post(RefreshWelfareCenterEvent())
                    //标记为已领取
                    bean.is_took = 2
                    // The listener gets the bean after is_took was set to 2. A later bind of that
                    // bean therefore shows the completed icon, since setTextStyle shows the claim
                    // button only for 1.
                    claimScoreListener?.onScoreClaimed(bean)
                    T.show(context,"领取成功")
                } else {
                    T.show(context,"领取失败")
                    // null signals that the claim did not go through, for both a refused status
                    // and a request failure.
                    claimScoreListener?.onScoreClaimed(null)
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log("","$code $msg" )
                T.show(context,"领取失败")
                claimScoreListener?.onScoreClaimed(null)
            }

        }
        // setShowTs, the loading display and loading cancel are all switched off, so the only
        // feedback the user sees is the T.show calls above.
        decode.setShowTs(false)
        decode.setLoadingCancel(false)
        decode.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("task/score/claim"), build.httpParams, decode)
    }


    /**
     * The private setter leaves setOnClaimScoreListener as the only way to change it; one listener
     * serves the whole provider, and null stops all reporting.
     */
    var claimScoreListener: OnClaimScoreListener? = null
        private set

    /**
     * Called once per claim attempt, with the claimed bean on success and null on any failure.
     */
    interface OnClaimScoreListener {
        fun onScoreClaimed(bean: NewTaskBean?)
    }

    fun setOnClaimScoreListener(claimScoreListener: OnClaimScoreListener?) {
        this.claimScoreListener = claimScoreListener
    }

    /**
     * Views are looked up once per holder; setTextStyle takes them as separate arguments rather
     * than the holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val taskIcon: ImageView = itemView.findViewById(R.id.iv_task_icon)
        val taskName: TextView = itemView.findViewById(R.id.tv_task_name)
        val taskProgress: TextView = itemView.findViewById(R.id.tv_task_proccess)
        val taskDesc: TextView = itemView.findViewById(R.id.tv_task_desc)
        val taskStatus: TextView = itemView.findViewById(R.id.tv_task_status)
        val availableScore: TextView = itemView.findViewById(R.id.tv_available_score)
        val completedIcon: ImageView = itemView.findViewById(R.id.iv_completed)
    }

}
