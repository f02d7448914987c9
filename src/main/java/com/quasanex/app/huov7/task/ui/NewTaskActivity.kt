/*
 * Shows the beginner task hall: on creation it reads a completion flag from the launching intent,
 * sets up the list and pull-to-refresh, and then fetches the user's score and the task list. The
 * task response is filtered, put into a fixed order and loaded into the shared items list behind
 * the MultiTypeAdapter. After that, showProgress works out the completed count, the progress bar
 * and the state of the easter-egg button. Taps, pull-to-refresh and EventBus events re-run the
 * score or task requests, and tapping the egg button sends a claim request. Leaving through back
 * or the title arrow posts update events for other screens.
 */
package com.quasanex.app.huov7.task.ui

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.GetEasterEggResultBean
import com.quasanex.app.huov7.task.model.MyScoreBean
import com.quasanex.app.huov7.task.model.NewTaskBean
import com.quasanex.app.huov7.task.model.NewTaskEvent
import com.quasanex.app.huov7.task.model.NewTaskGetScoreEvent
import com.quasanex.app.huov7.task.model.NewTaskRequestBean
import com.quasanex.app.huov7.task.model.NewTaskResultBean
import com.quasanex.app.huov7.task.model.OpenWechatEvent
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.provider.NewTaskBeanProvider
import com.quasanex.app.huov7.task.view.EasterEggTipDialog
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_new_task.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新手任务大厅
 */
class NewTaskActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    /**
     * Sent to the server as status 1 when true and 0 when false; it stays false when the intent
     * carries no "isComplete" extra.
     */
    private var isComplete = false    //入口传入的完成状态，作为请求参数
    /**
     * Set true only by the refresh icon and reset when the score request succeeds or fails, so the
     * startup fetch and the pull-to-refresh fetch of the score run without the loading view.
     */
    private var showLoading = false     //是否显示加载动画
    /**
     * Set by onRefresh so the task request hides its own loading view while the swipe spinner is
     * showing; cleared when the task request succeeds or fails.
     */
    private var refreshing = false      //是否正在下拉刷新
    /**
     * Assigned only by a successful task response, which must arrive before the claim listener in
     * initView reads it.
     */
    lateinit var taskBeans: List<NewTaskBean>      //任务列表
    /**
     * Taken from the task response; once every task is done, it decides between the received look
     * and the claimable look of the egg button.
     */
    private var taskEggCompleted = false    //彩蛋是否领取完成
    lateinit var mWxApi: IWXAPI
    private val appId = "YOUR_WECHAT_APP_ID"
    /**
     * The adapter holds this same instance, so refilling it and calling notifyDataSetChanged is
     * enough to redraw the list.
     */
    private val items = Items()
    lateinit var multiTypeAdapter: MultiTypeAdapter

    companion object {
        /**
         * @param isAccomplish  是否就行完任务
         */
        @JvmStatic
        fun start(context: Context, isAccomplish: Boolean) {
            // The extra key must match the one initView reads with getBooleanExtra.
            Intent(context, NewTaskActivity::class.java).run {
                putExtra("isComplete", isAccomplish)
                context.startActivity(this)
            }
        }
    }

    /**
     * 当新手任务列表中全部完成时请求领取彩蛋
     */
    private fun requestEasterEgg() {
        // Sends an empty base request; a status of 1 switches the egg button to its received look
        // and shows the coupon dialog, while any other status or a null bean gives the failure
        // message.
        val bean = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        RxVolley.post(AppApi.buildUrl("task/newTask/takeEgg"),
                build.httpParams, object : HttpCallbackDecode<GetEasterEggResultBean>(mContext, build.authkey) {
            override fun onDataSuccess(bean: GetEasterEggResultBean?) {
                if (bean?.status == 1) {
                    T.show(mContext, "领取成功")
                    //更新彩蛋领取按钮状态
                    tv_get_easter_egg.setBackgroundResource(R.mipmap.easter_egg_already_receive)
                    tv_get_easter_egg.setTextColor(resources.getColor(R.color.text_lowgray))
                    tv_get_easter_egg.text = "已领取"
                    // bean is non-null here because the status check above passes only for a
                    // non-null bean.
                    EasterEggTipDialog.instance.show(mContext, bean.couponInfo.amount, bean.couponInfo.withAmount)

                } else {
                    T.show(mContext, "领取失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log(TAG, "$code $msg")
            }

        }.apply {
            showTs = true
            isLoadingCancel = false
            isShowLoading = false
        })

    }

    /**
     * 请求我的积分
     */
    private fun requestMyScore() {
        // On success it shows score_remain, and a null bean shows 0, the same as a failure.
        val bean = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"),
                build.httpParams, object : HttpCallbackDecode<MyScoreBean>(mContext, build.authkey) {
            override fun onDataSuccess(bean: MyScoreBean?) {
                showLoading = false
                bean?.let {
                    tv_my_score.text = "我的积分：${it.score_remain}"
                } ?: kotlin.run {
                    tv_my_score.text = "我的积分：0"
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log(TAG, "$code $msg")
                showLoading = false
                tv_my_score.text = "我的积分：0"
            }

        }.apply {
            showTs = true
            isLoadingCancel = false
            // Read when the call is made, so the loading view appears only when the refresh icon
            // set the flag beforehand.
            isShowLoading = showLoading
        })
    }

    /**
     * 请求新手任务列表
     */
    private fun requestNewTasks() {
        val bean = NewTaskRequestBean()
        bean.status = if (isComplete) 1 else 0
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        RxVolley.post(AppApi.buildUrl("task/newTask/access")
                , build.httpParams, object : HttpCallbackDecode<NewTaskResultBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: NewTaskResultBean) {
                refreshing = false
                swiperefresh.isRefreshing = false
                L.log(TAG, "data ==>  $data")
                // Cleared before refilling so that repeated requests do not add duplicate rows.
                items.clear()
                //移除购买VIP任务
                val iterator = data.list.iterator()
                while(iterator.hasNext()){
                    val next = iterator.next()
                    if(TaskEnum.getEnumByCode(next.task_code) == TaskEnum.NEW_BUY_VIP){
                        iterator.remove()
                    }
                }

                // This is the same list that is sorted and shown, so a claim handled in initView
                // changes the same bean objects the rows display.
                taskBeans = data.list
                taskEggCompleted = data.isTaskEggIsCompleted
                for (bean in data.list) {
                    // Codes with no matching enum are skipped and keep whatever sort value they
                    // arrived with.
                    val taskEnum = TaskEnum.getEnumByCode(bean.task_code) ?: continue

                    when (taskEnum) {
                        TaskEnum.NEW_SET_AVATAR -> bean.sort = 1
                        TaskEnum.NEW_SET_NICKNAME -> bean.sort = 2
                        TaskEnum.NEW_BIND_MOBILE -> bean.sort = 3
                        TaskEnum.NEW_CERTIFICATION -> bean.sort = 4
                        TaskEnum.NEW_BUY_VIP -> bean.sort = 5
                        TaskEnum.NEW_FOLLOW_OFFICIAL_ACCOUNT-> bean.sort = 6
                        TaskEnum.NEW_SCAN_REBATE_GUIDE -> bean.sort = 7
                        TaskEnum.NEW_SCAN_EARN_GOLD -> bean.sort = 8
                        TaskEnum.NEW_SCAN_TRADE_INFORMATION -> bean.sort = 9
                        else ->{

                        }
                    }
                }

                // For example, avatar (1), nickname (2) and follow official account (6) come out
                // in that order whatever order the server sent.
                data.list.sortBy { it.sort }

                items.addAll(data.list)
                multiTypeAdapter.notifyDataSetChanged()
                showProgress(data.list)
            }

            // This overload also stops the swipe spinner after passing the result to the base
            // handling.
            override fun onDataSuccess(data: NewTaskResultBean, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
                swiperefresh.isRefreshing = false
            }

            // On failure the previous rows stay in place; only the spinner and the refresh flag
            // are reset.
            override fun onFailure(code: String, msg: String) {
                L.log(TAG, "$code $msg")
                swiperefresh.isRefreshing = false
                refreshing = false
            }
        }.apply {
            showTs = true
            isLoadingCancel = false
            // During pull-to-refresh the spinner already shows progress, so the loading view is
            // shown only for the first load and for loads triggered by events.
            isShowLoading = !refreshing
        })
    }

    /**
     * Refreshes both the score and the task list, unlike the refresh icon, which refreshes only
     * the score.
     */
    override fun onRefresh() {
        refreshing = true
        requestMyScore()
        requestNewTasks()
    }

    /**
     * Posts the same two update events as the title arrow before the activity closes.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(TaskHallUpdateEvent())
        EventBus.getDefault().post(RefreshWelfareCenterEvent())
        super.onBackPressed()
    }

    /**
     * Opens the launcher screen of the package named below as a new task when mWxApi reports the
     * app installed; otherwise it asks the user to install the latest version.
     */
    private fun openWechat() {
        if (mWxApi.isWXAppInstalled) {
            Intent().run {
                action = Intent.ACTION_MAIN
                val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                addCategory(Intent.CATEGORY_LAUNCHER)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                component = cmp
                startActivity(this)
            }
        } else {
            T.show(mContext, "请安装最新版微信")
        }
    }

    private fun initView() {
        // The API object must be created and registered before openWechat queries it.
        mWxApi = WXAPIFactory.createWXAPI(mContext, appId)
        mWxApi.registerApp(appId)

        isComplete = intent.getBooleanExtra("isComplete", false)
        tv_titleName.text = "新手任务"

        recyclerView.layoutManager = LinearLayoutManager(this@NewTaskActivity)
        // Adds 10dp below every row and 10dp above the first row only, so the top edge gets the
        // same gap as the gaps between rows.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = BaseAppUtil.dpToPx(mContext, 10f)
                val space = outRect.bottom

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = space
                }
            }
        })

        multiTypeAdapter = MultiTypeAdapter(items)
        val provider = NewTaskBeanProvider(mContext)
        multiTypeAdapter.register(NewTaskBean::class.java, provider)
        recyclerView.adapter = multiTypeAdapter

        swiperefresh.setOnRefreshListener(this)
        //下拉刷新颜色设置
        swiperefresh.setProgressViewOffset(true, -20, 100)
        swiperefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light)

        // The offset is 0 only when the app bar is fully expanded, so swipe refresh is disabled as
        // soon as it starts collapsing.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, i ->
            swiperefresh.setEnabled(i >= 0)
        }

        // Copies is_took from the claimed bean onto every entry with the same task_code, then
        // recomputes progress locally without a new request.
        provider.setOnClaimScoreListener(object : NewTaskBeanProvider.OnClaimScoreListener {
            override fun onScoreClaimed(bean: NewTaskBean?) {
                bean?.apply {
                    for (taskBean in taskBeans) {
                        if (taskBean.task_code == bean.task_code) {
                            taskBean.is_took = bean.is_took
                        }
                    }
                    //改变进度条的值
                    showProgress(taskBeans)
                }
            }
        })

        iv_titleLeft.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)
        ll_score_mall.setOnClickListener(this)
        tv_get_easter_egg.setOnClickListener(this)

        // Both requests start together; their callbacks update separate views, so the order in
        // which they finish does not matter.
        requestMyScore()
        requestNewTasks()
    }

    @SuppressLint("SetTextI18n")
    private fun showProgress(taskBeans: List<NewTaskBean>) {
        // A task counts as done only when is_took equals 2.
        var num = 0
        for (bean in taskBeans) {
            if (bean.is_took == 2) {
                num += 1
            }
        }
        val size = taskBeans.size
        // Integer division rounds down: 3 done of 8 gives 37; an empty list gives 0 instead of
        // dividing by zero.
        val percent = if (size > 0) num * 100 / size else 0
        pb_progress.progress = percent
        tv_completed_count.text = "$num/$size"

        // With an empty list, num and size are both 0, so the button takes the all-done branch.
        if (num < size) {
            tv_get_easter_egg.isEnabled = false
            tv_get_easter_egg.isClickable = false
            tv_get_easter_egg.setBackgroundResource(R.mipmap.easter_egg_in_progress)
            tv_get_easter_egg.setTextColor(resources.getColor(R.color.white))
            tv_get_easter_egg.text = "进行中"
        } else {
            if (taskEggCompleted) {
                tv_get_easter_egg.isEnabled = false
                tv_get_easter_egg.isClickable = false
                tv_get_easter_egg.setBackgroundResource(R.mipmap.easter_egg_already_receive)
                tv_get_easter_egg.setTextColor(resources.getColor(R.color.text_lowgray))
                tv_get_easter_egg.text = "已领取"
            } else {
                tv_get_easter_egg.isEnabled = true
                tv_get_easter_egg.isClickable = true
                tv_get_easter_egg.setBackgroundResource(R.mipmap.easter_egg_to_receive)
                tv_get_easter_egg.setTextColor(resources.getColor(R.color.white))
                tv_get_easter_egg.text = "领取"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_task)

        // Registered before initView starts any request and unregistered in onDestroy, so the
        // subscribers below are live for the whole lifetime of the activity.
        EventBus.getDefault().register(this)

        initView()
    }


    /**
     * Posted from elsewhere and handled on the main thread, because openWechat starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenWechatEvent(event: OpenWechatEvent) {
        openWechat()
    }

    /**
     * Reloads only the task list; the score is refreshed through its own event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTaskEvent(event: NewTaskEvent) {
        requestNewTasks()
    }

    /**
     * Reloads only the score, leaving the task list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewTaskGetScoreEvent(event: NewTaskGetScoreEvent) {
        requestMyScore()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_titleLeft-> {
                EventBus.getDefault().post(TaskHallUpdateEvent())
                EventBus.getDefault().post(RefreshWelfareCenterEvent())
                finish()
            }
            R.id.tv_get_easter_egg->requestEasterEgg()
            R.id.iv_refresh->{
                // Only when CommonUtil.isFastClick returns false does the icon turn on the loading
                // view and refresh the score.
                if(!CommonUtil.isFastClick()){
                    showLoading = true
                    requestMyScore()
                }
            }
            R.id.ll_score_mall->{
                ScoreMallNewActivity.start(mContext)
            }

        }
    }

}
