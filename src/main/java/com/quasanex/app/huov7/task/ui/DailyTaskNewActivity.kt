/*
 * Shows the daily task list and the user's remaining score, and refreshes both from two server
 * requests. Opening the screen, pulling to refresh, tapping the refresh icon, or receiving a
 * DailyTaskEvent each fire loadMyScore and/or loadDailyTasks, whose callbacks write into the score
 * text and the shared items list behind the adapter. The flags refreshing and scoreLoading are set
 * before a request and decide whether its loading dialog shows, then cleared in the callbacks.
 * Leaving the screen posts two update events so other screens can reload.
 */
package com.quasanex.app.huov7.task.ui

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
import com.quasanex.app.huov7.task.model.DailyTaskBean
import com.quasanex.app.huov7.task.model.DailyTaskEvent
import com.quasanex.app.huov7.task.model.DailyTaskResultBean
import com.quasanex.app.huov7.task.model.MyScoreBean
import com.quasanex.app.huov7.task.model.NewTaskRequestBean
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent
import com.quasanex.app.huov7.task.provider.DailyTaskBeanProvider
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import kotlinx.android.synthetic.main.activity_daily_task.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DailyTaskNewActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            // Mirrors onBackPressed: both exits post the same two events before the activity
            // closes.
            R.id.iv_titleLeft -> {
                EventBus.getDefault().post(TaskHallUpdateEvent())
                EventBus.getDefault().post(RefreshWelfareCenterEvent())
                finish()
            }
            //刷新
            R.id.iv_refresh -> {
                // Setting scoreLoading before the call is what makes loadMyScore show its loading
                // dialog; other callers leave it false.
                if (!CommonUtil.isFastClick()) {
                    scoreLoading = true
                    loadMyScore()
                }
            }
            R.id.ll_score_mall -> {
                //积分商城
                ScoreMallNewActivity.start(mContext)
            }
        }
    }

    lateinit var multiTypeAdapter: MultiTypeAdapter

    /**
     * 是否已完成
     */
    private var complete = false

    /**
     * 积分loading
     */
    private var scoreLoading = false
    //下拉刷新中
    private var refreshing = false
    //数据
    private val items = Items()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_task)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initViews()
    }

    /**
     * Delivered on the main thread, so the callbacks below may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyTaskEvent(taskEvent: DailyTaskEvent) {
        loadMyScore()
        loadDailyTasks()
    }


    /**
     * 初始化
     */
    private fun initViews() {
        complete = intent.getBooleanExtra("isComplete", false)

        iv_share.visibility = View.GONE
        iv_downManager.visibility = View.GONE
       tv_titleName.text = "每日任务"

        recyclerView.layoutManager = LinearLayoutManager(this)
        // Every item gets 10dp below it, and only the item at position 0 also gets 10dp above, so
        // the list starts with a gap.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = BaseAppUtil.dpToPx(mContext, 10f)
                val spaceHeight = outRect.bottom
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = spaceHeight
                }
            }
        })
        multiTypeAdapter = MultiTypeAdapter(items)
        multiTypeAdapter.register(DailyTaskBean::class.java, DailyTaskBeanProvider(mContext))
        recyclerView.adapter = multiTypeAdapter

        swiperefresh.setOnRefreshListener(this)
        swiperefresh.setProgressViewOffset(true, -20, 100)
        swiperefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light)


        // The swipe gesture is enabled only while verticalOffset is 0 or more, i.e. when the app
        // bar is fully expanded.
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset -> swiperefresh.isEnabled = verticalOffset >= 0 }

        // First load: scoreLoading and refreshing are both false, so only the task request shows a
        // loading dialog.
        loadMyScore()
        loadDailyTasks()

        iv_titleLeft.setOnClickListener(this)
        iv_refresh.setOnClickListener(this)
        ll_score_mall.setOnClickListener(this)
    }

    /**
     * 加载每日任务
     */
    private fun loadDailyTasks() {
        val bean = NewTaskRequestBean()
        bean.status = if (complete) 1 else 0
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))

        val callback = object : HttpCallbackDecode<DailyTaskResultBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: DailyTaskResultBean) {
                refreshing = false
                swiperefresh.isRefreshing = false
                data.let {
                    L.debug(TAG, "data ==>  $data")
                    items.clear()
                    // Ranks known codes 1 to 7; an unrecognised code only skips ranking, and that
                    // task still stays in the list with its existing sort value.
                    it.list.forEach { task ->
                        val taskEnum = TaskEnum.getEnumByCode(task.task_code) ?: return@forEach
                        when (taskEnum) {
                            TaskEnum.DAY_LOGIN -> task.sort = 1
                            TaskEnum.DAY_SHARE -> task.sort = 2
                            TaskEnum.DAY_SNATCH_TREASURE -> task.sort = 3
                            TaskEnum.DAY_COMMENT -> task.sort = 4
                            TaskEnum.DAY_ANSWER -> task.sort = 5
                            TaskEnum.DAY_CHARGE -> task.sort = 6
                            TaskEnum.DAY_CHARGE_HUNDRED -> task.sort = 7
                            else -> {
                            }
                        }
                    }
                    // Example: codes login, comment, share get sorts 1, 4, 2, and sortBy reorders
                    // them to login, share, comment.
                    if (it.list.size > 1) {
                        //集合排序
                        it.list.sortBy { task -> task.sort }
                    }
                    //移除排序后的第三项
                    if (it.list.size > 2) {
                        // Drops whatever sits third after sorting; with all seven codes present
                        // that is the DAY_SNATCH_TREASURE task (sort 3), but if it is absent the
                        // next task takes index 2 instead.
                        it.list.removeAt(2)
                    }


                    items.addAll(it.list)
                    // The whole list is rebound because items was cleared and refilled.
                    multiTypeAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.debug(TAG, "$code $msg")
                refreshing = false
                swiperefresh.isRefreshing = false
            }

            // This overload also stops the swipe spinner after delegating to the base class.
            override fun onDataSuccess(data: DailyTaskResultBean, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
                swiperefresh.isRefreshing = false
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        // With refreshing true the swipe spinner is the only indicator shown.
        callback.setShowLoading(!refreshing)

        // Tasks use the V8 URL builder while the score request uses buildUrl.
        RxVolley.post(AppApi.buildUrlV8("task/dayTask/access"), build.httpParams, callback)
    }

    /**
     * 加载个人积分数据
     */
    private fun loadMyScore() {
        val bean = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(bean))

        val callback = object : HttpCallbackDecode<MyScoreBean>(mContext, build.authkey) {
            override fun onDataSuccess(bean: MyScoreBean?) {
                scoreLoading = false
                // A null body is shown as a score of 0 rather than keeping the previous value.
                bean?.let {
                    tv_my_score.text = "我的积分：${it.score_remain}"
                } ?: let {
                    tv_my_score.text = "我的积分：0"
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.debug(TAG, "$code $msg")
                scoreLoading = false
                // Failure also overwrites the shown score with 0.
                tv_my_score.text = "我的积分：0"
            }
        }
        callback.setShowTs(true)
        callback.setLoadingCancel(false)
        callback.setShowLoading(scoreLoading)

        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"), build.httpParams, callback)
    }


    override fun onRefresh() {
        // refreshing must be set before loadDailyTasks reads it for setShowLoading; scoreLoading
        // stays false, so neither request shows a dialog.
        refreshing = true
        loadMyScore()
        loadDailyTasks()
    }


    override fun onBackPressed() {
        EventBus.getDefault().post(TaskHallUpdateEvent())
        EventBus.getDefault().post(RefreshWelfareCenterEvent())
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, isComplete: Boolean) {
            val intent = Intent(context, DailyTaskNewActivity::class.java)
            intent.putExtra("isComplete", isComplete)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Guarded so destruction does not unregister a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
