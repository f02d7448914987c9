/*
 * Shows a member center screen: it fetches the user's VIP record from the server, then redraws the
 * header, level progress, bonus counters, daily task list and activity banner from that one
 * response. loadVipInfo is the single entry for data. It runs on start, on pull-to-refresh and on
 * EventBus login, daily task and update events, and every path ends in updateVipInfoView. Clicks
 * either open a privilege dialog or web page directly, or first ask the server whether the user is
 * logged in and then route by a type code through jumpToVipPage. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.HuodongNoticeBean
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity
import com.quasanex.app.huov7.task.model.DailyTaskBean
import com.quasanex.app.huov7.task.model.DailyTaskEvent
import com.quasanex.app.huov7.task.model.TaskEnum
import com.quasanex.app.huov7.task.ui.DailyTaskNewActivity
import com.quasanex.app.huov7.ui.Benefit_redemption_Activity
import com.quasanex.app.huov7.ui.HuodongWebActivity
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.util.VipIconSetUtil
import com.quasanex.app.huov7.vip.adapter.VipDailyTaskProvider
import com.quasanex.app.huov7.vip.model.VipCenterUpdateEvent
import com.quasanex.app.huov7.vip.model.VipInfoBean
import com.quasanex.app.huov7.vip.model.VipInfoDataBean
import com.quasanex.app.huov7.vip.model.VipRuleHelper
import com.quasanex.app.huov7.vip.view.VipPrivilegeIntroduceDialogUtil
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.game.sdk.HuosdkManager
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.listener.OnInitSdkListener
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.views.convenientbanner.ConvenientBanner
import com.welvivex.views.convenientbanner.listener.OnItemClickListener

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_vip_center_new.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 新的会员中心
 */
class VipCenterNewActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built in initViews over items, so setDailyTaskData can refill items in place without giving
     * the adapter a new list.
     */
    lateinit var multiTypeAdapter: MultiTypeAdapter
    /**
     * Renders each DailyTaskBean row; updateVipInfoView sets its VIP flag and level from each
     * response before notifying the adapter.
     */
    lateinit var vipDailyTaskProvider: VipDailyTaskProvider
    /**
     * Looked up in initViews; only shown when the response carries two or more activity entries,
     * and then used as an auto-turning carousel.
     */
    lateinit var convenientBanner : ConvenientBanner<in Any>
    /**
     * Type codes for checkLoginAndJump; jumpToVipPage compares against these three values only, so
     * any other code opens nothing.
     */
    private val buyType = 1
    private val exchangeType = 3
    private val buyRecordType = 4
    /**
     * Duration in milliseconds of the count-up animation on the extra score and saved money
     * counters, used only for expired and active members.
     */
    private val animDuration = 800L
    /**
     * Copy of the last response's activityInfo, set through setActivityInfo; the single-image
     * banner click reads its first entry.
     */
    private var huodongNoticeList: ArrayList<HuodongNoticeBean>? = null
    /**
     * Texts from the last successful load, passed into every privilege dialog; they stay empty
     * until a load succeeds and keep their previous values if a later load fails.
     */
    private var recycleAccountText = ""
    private var dealCostText = ""
    /**
     * Order matters: onClick passes each privilege container a dialog index equal to the position
     * of the icon named like it, from task bonus at 0 to the VIP task at 5.
     */
    private val privilegeIcons = arrayListOf<Int>(
        R.mipmap.task_bonus,
        R.mipmap.recycler_value_add,
        R.mipmap.sign_bonus,
        R.mipmap.retroactive_privilege,
        R.mipmap.cost_relief,
        R.mipmap.vip_sign_task
    )
    /**
     * Shared backing list of multiTypeAdapter; setDailyTaskData clears and refills it on each
     * response that has data.
     */
    private val items = Items()

    companion object {
        // Starts the screen from any context with no extras; all data is fetched once the activity
        // is created.
        @JvmStatic
        fun start(context: Context) {
            var starter = Intent(context, VipCenterNewActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Requests user/vip/info with a loading dialog. On success with a non-null data object, the
     * activity info and both dialog texts are stored before the view update, so a banner tap or
     * dialog opened afterwards sees the new values. A null payload and a request failure both go
     * to updateVipInfoView(null), which shows the logged-out state and also stops the refresh
     * spinner.
     */
    private fun loadVipInfo(){
        val params = AppApi.createParams("user/vip/info")
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("user/vip/info"),params,object : HttpJsonCallBackDialog<VipInfoDataBean>(){
            override fun onDataSuccess(dataBean: VipInfoDataBean?) {
                if (dataBean?.data != null) {
                    Log.e(logTag,"isShowVipAccess: ${dataBean.data.isShowVipAccess}")
                    setActivityInfo(dataBean.data.activityInfo)
                    recycleAccountText = dataBean.data.vipRecycleAccountText
                    dealCostText = dataBean.data.vipDealCostTextNew
                    onRemainDaysChanged(dataBean.data.remainDays)
                    updateVipInfoView(dataBean.data)
                }else{
                    updateVipInfoView(null)
                }
            }

            override fun onFailure(code: Int, msg: String?, flag: String?) {
                updateVipInfoView(null)
            }
        })
    }

    /**
     * Must run after setContentView, since the synthetic view accessors and findViewById read the
     * inflated layout. The task provider starts as a non-member at level 0 until the first
     * response replaces both values; the first load is triggered last, once every view it updates
     * is wired.
     */
    private fun initViews() {
        rv_daily_task.layoutManager = LinearLayoutManager(this)
        multiTypeAdapter = MultiTypeAdapter(items)
        vipDailyTaskProvider = VipDailyTaskProvider(mContext)
        vipDailyTaskProvider.setVipLevel(0)
        vipDailyTaskProvider.setIsVip(false)
        multiTypeAdapter.register(DailyTaskBean::class.java, vipDailyTaskProvider)
        rv_daily_task.adapter = multiTypeAdapter

        convenientBanner = findViewById(R.id.vip_convenientBanner)

        swiperefresh.setColorSchemeResources(R.color.bg_blue,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light)
        // This activity is the listener, so a pull calls onRefresh, which reloads;
        // updateVipInfoView clears the refreshing flag afterwards.
        swiperefresh.setOnRefreshListener(this)

        loadVipInfo()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this,true)
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccessEvent(tag: String) {
        // EventBus delivers every posted String to this main-thread subscriber; only the login
        // success tag triggers a reload, and any other string is ignored.
        if(LoginActivityV1.LOGIN_SUCCESS == tag){
            loadVipInfo()
        }
    }

    @OnClick(R.id.iv_titleLeft,
        R.id.tv_open_or_renew_vip,
        R.id.rl_vip_exchange_container,
        R.id.tv_vip_rule,
        R.id.tv_vip_buy_record,
        R.id.tv_enter_task_hall,
        R.id.ll_task_bonus_container,
        R.id.ll_privilege_container,
        R.id.ll_recycler_value_add_container,
        R.id.ll_cost_relief_container,
        R.id.ll_sign_bonus_container,
        R.id.iv_banner,
        R.id.tv_growth_system_des,
        R.id.ll_vip_task_container
    )
    /**
     * Handles every view bound by the annotation above. A fast repeated click is dropped before
     * any branch runs. Exceptions from any branch are caught and logged, so one failing target
     * does not end the screen.
     */
    fun onClick(view: View) {
        if (CommonUtil.isFastClick()) {
            return
        }
        try {
            // The five privilege containers and the VIP task container open the same dialog with
            // different indexes; each index is the position in privilegeIcons of the icon named
            // like the container, e.g. ll_cost_relief_container passes 4, matching cost_relief.
            when (view.id) {
                R.id.ll_vip_task_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).show(5,privilegeIcons,recycleAccountText,dealCostText)
                }

                R.id.tv_growth_system_des -> {
                    // The growth notes page URL is built from a relative path and opened without
                    // any login check.
                    val url = AppApi.buildUrl("user/vip/notes")
                    VipLevelDetailWebActivity.start(mContext, url)
                }

                R.id.ll_sign_bonus_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).show(2,privilegeIcons,recycleAccountText,dealCostText)
                }

                R.id.ll_cost_relief_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).show(4,privilegeIcons,recycleAccountText,dealCostText)
                }

                R.id.ll_recycler_value_add_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).show(1,privilegeIcons,recycleAccountText,dealCostText)
                }

                R.id.ll_privilege_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).show(3,privilegeIcons,recycleAccountText,dealCostText)
                }

                R.id.ll_task_bonus_container -> {
                    VipPrivilegeIntroduceDialogUtil(mContext).show(0,privilegeIcons,recycleAccountText,dealCostText)
                }

                R.id.tv_enter_task_hall -> {
                    // Uses AuthLoginUtil rather than the server isLogin request used by
                    // checkLoginAndJump; a logged-out user is sent to login instead of the task
                    // hall.
                    AuthLoginUtil.getInstance().checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener{
                        override fun onSuccess() {
                            DailyTaskNewActivity.start(mContext, false)
                        }

                        override fun onFailure(msg: String?) {
                            AuthLoginUtil.getInstance().login(mContext, false)
                        }

                    })
                }

                R.id.iv_titleLeft -> {
                    finish()
                }

                R.id.tv_vip_rule -> {
                    val url = AppApi.buildUrl("vip/index")
                    SnatchTreasureRuleActivity.start(mContext, "会员协议", url)
                }

                R.id.tv_open_or_renew_vip -> {
                    val cb_rule = findViewById<CheckBox>(R.id.cb_rule)
                    // Buying is blocked until the agreement checkbox is ticked; the return leaves
                    // onClick after only a toast, so no login request is sent.
                    if (!cb_rule.isChecked) {
                        T.show(mContext,"请您阅读《游戏圈VIP服务协议》")
                        return
                    }
                    checkLoginAndJump(buyType)
                }

                R.id.iv_banner -> {
                    // iv_banner is visible only when the response had exactly one activity entry,
                    // so the first element of the stored list is the one shown.
                    huodongNoticeList?.let {
                        openBannerTarget(it[0])
                    }
                }

                //兑换
                R.id.rl_vip_exchange_container -> {//判断是否登录
                    // Exchange and purchase record both pass the server login check before
                    // opening; see checkLoginAndJump.
                    checkLoginAndJump(exchangeType)
                }

                //会员购买记录
                R.id.tv_vip_buy_record -> {
                    checkLoginAndJump(buyRecordType)
                }
            }
        } catch (e: Exception) {
            L.error(logTag, e.toString())
        }
    }

    /**
     * The layout is set before ButterKnife binds the click handlers, and EventBus registration
     * comes before the first load. If the SDK's device info is missing, SDK initialisation starts
     * with empty callbacks; initViews does not wait for it, so the first request can run before it
     * finishes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip_center_new)
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        if (SdkConstant.deviceBean == null) {
            HuosdkManager.getInstance().initSdk(this, object : OnInitSdkListener {
                override fun initSuccess(code: String?, msg: String?) {
                }

                override fun initError(code: String?, msg: String?) {
                }
            })
        }
        initViews()
    }

    /**
     * 每日任务变化后刷新会员信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyTaskEvent(taskEvent: DailyTaskEvent) {
        // Any daily task change reloads the whole member record, since task rows and experience
        // values come from the same response.
        loadVipInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; without it EventBus would keep the destroyed
        // activity and keep calling its subscribers.
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() {
        // Called by the swipe widget; the spinner is cleared in updateVipInfoView whether the load
        // succeeds or fails.
        loadVipInfo()
    }

    /**
     * 更新会员中心
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(enent: VipCenterUpdateEvent) {
        // The event's contents are not read; receiving it is enough to reload.
        loadVipInfo()
    }

    /**
     * Each known task code gets a fixed sort key, login first at 1 and the hundred charge last at
     * 7. The list is sorted by that key, the snatch treasure task is removed, and the rest
     * replaces items. Example: codes for charge, login and comment get keys 6, 1 and 4 and end up
     * ordered login, comment, charge. The caller's list itself is reordered and shortened.
     */
    private fun setDailyTaskData(dailyTaskList: ArrayList<DailyTaskBean>){
        items.clear()
        var dailyTaskBean : DailyTaskBean
        for (i in dailyTaskList.indices) {
            dailyTaskBean = dailyTaskList[i]
            val taskEnum = TaskEnum.getEnumByCode(dailyTaskBean.task_code)
            // Tasks whose code maps to no TaskEnum are skipped for sorting but stay in
            // dailyTaskList, so they are still sorted and are added to items.
            if (null == taskEnum) {
                continue
            }
            // Any enum value not listed here leaves the bean's sort key unchanged.
            when (taskEnum) {
                TaskEnum.DAY_LOGIN->{ dailyTaskBean.sort = 1}
                TaskEnum.DAY_SHARE->{  dailyTaskBean.sort = 2 }
                //抽奖
                TaskEnum.DAY_SNATCH_TREASURE->{ dailyTaskBean.sort = 3 }
                //评论
                TaskEnum.DAY_COMMENT->{ dailyTaskBean.sort = 4 }
                //问答
                TaskEnum.DAY_ANSWER->{ dailyTaskBean.sort = 5 }
                //充值
                TaskEnum.DAY_CHARGE->{ dailyTaskBean.sort = 6 }
                TaskEnum.DAY_CHARGE_HUNDRED->{ dailyTaskBean.sort = 7 }
                else->{}
            }
        }
        // sortBy is stable, so tasks with equal keys keep their server order.
        dailyTaskList.sortBy { it.sort }
        // Drops the snatch treasure task, if the list has one.
        val snatchIndex = dailyTaskList.indexOfFirst { TaskEnum.getEnumByCode(it.task_code) == TaskEnum.DAY_SNATCH_TREASURE }
        // indexOfFirst returns -1 when nothing matches; only the first matching task is removed.
        if (snatchIndex >= 0) {
            dailyTaskList.removeAt(snatchIndex)
        }

        items.addAll(dailyTaskList)
    }

    /**
     * Posts an empty page request to user/isLogin, its JSON forming the parameters, and gives the
     * callback that build's authkey. Any successful payload counts as logged in and opens the page
     * for type. On failure the error is logged and only code "500" shows its message as a toast;
     * other codes show nothing here. The loading indicator is off, so the click gives no feedback
     * until the result arrives.
     */
    private fun checkLoginAndJump(type:Int){
        var httpParamsBuild= HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        var rxCallback= object : HttpCallbackDecode<Any>(mContext, httpParamsBuild.authkey) {

            override fun onDataSuccess(data: Any) {
               jumpToVipPage(type)
            }

            override fun onFailure(code: String, msg: String) {
                L.error(logTag,"${code} ${msg}")
                if (code == "500") {
                    T.show(mContext,msg)
                }
            }

        }
        rxCallback.setShowTs(true)
        rxCallback.setLoadingCancel(false)
        rxCallback.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/isLogin"),httpParamsBuild.httpParams,rxCallback)
    }

    /**
     * 设置活动信息
     */
    fun setActivityInfo(huodongNoticeBeans: ArrayList<HuodongNoticeBean>?) {
        // Only stores the list; the banner views are drawn in updateVipInfoView from the same
        // response.
        this.huodongNoticeList = huodongNoticeBeans
    }

    /**
     * 更新vip信息视图
     */
    private fun updateVipInfoView(data : VipInfoBean?) {
        // Cleared first so every outcome, including a failed load, ends the pull-to-refresh.
        if (swiperefresh != null) {
            swiperefresh.isRefreshing = false
        }
        tv_open_or_renew_vip.setBackgroundResource(R.mipmap.snatch_treasure_bt_bg)
        // The response may arrive after the activity is destroyed; image loads are skipped then,
        // while the text updates below still run. A null avatar falls back to the default
        // portrait.
        if (!isDestroyed){
            GlideUtils.loadImage(riv_head_img, data?.avatar, R.mipmap.default_portrait_icon)
            GlideUtils.loadImage(riv_head_img_two, data?.avatar, R.mipmap.default_portrait_icon)
        }
        // Null means logged out, an empty payload or a failed request. Only some views are reset
        // here, and the return comes before the task list and banner, so those keep what the last
        // response with data drew.
        if(data == null){
            tv_nickname.text = "未登录"
            vip_tag_container.visibility = View.GONE
            tv_validity_tip.text = "您当前还不是会员，开通立享会员特权"
            tv_vip_validity_date.visibility = View.GONE
            tv_desc.visibility = View.INVISIBLE
            tv_open_or_renew_vip.text = "立即开通"

            tv_extra_score.setText("0")
            tv_extra_money.setText("0")
            vipDailyTaskProvider.setIsVip(false)
            vipDailyTaskProvider.setVipLevel(1)
            multiTypeAdapter.notifyDataSetChanged()
            return
        }
        // Per the inline comments, 0 is a non-member, 1 expired and 2 active. Any other value
        // skips all three branches but still refreshes tasks and banner below.
        when(data.vipStatus){
            0->{//0非会员
                // A non-member may still be logged in, so the nickname shows when present; the
                // level strip is fixed at VIP1 with 0 experience toward VIP2, and only the
                // next-level threshold comes from the server.
                if (data.nickname.isNullOrEmpty()) {
                    tv_nickname.text = "未登录"
                } else {
                    tv_nickname.text = data.nickname.toString()
                }
                iv_current_vip_level.visibility = View.GONE
                tv_year_vip.visibility = View.GONE
                vip_label_bg.visibility = View.GONE

                tv_validity_tip.text = "您当前还不是会员，开通立享会员特权"
                tv_vip_validity_date.visibility = View.GONE
                tv_expire.visibility =View.GONE
                tv_desc.visibility = View.INVISIBLE
                tv_open_or_renew_vip.text = data.firstBuyText

                tv_extra_score.setText("0")
                tv_extra_money.setText("0")

                tv_start.text = "开通会员后最高可享受300%加成"
                tv_cur_vip_level.visibility = View.GONE
                tv_mid.visibility = View.GONE
                tv_percentage.visibility = View.GONE
                tv_end.visibility = View.GONE

                vipDailyTaskProvider.setIsVip(false)
                vipDailyTaskProvider.setVipLevel(1)
                multiTypeAdapter.notifyDataSetChanged()

                tv_today_experience.text = "0"
                tv_cur_vip_level_exp.text = "0"
                tv_current_vip_level.text = "VIP1"
                tv_current_exp.text = "0"
                tv_next_vip_level_exp.text = data.nextExperienceLevelVal.toString()
                tv_next_vip_level.text = "VIP2"
            }

            1->{//1已过期
                tv_nickname.text = data.nickname.toString()

                iv_current_vip_level.visibility = View.VISIBLE
                tv_year_vip.visibility = View.GONE
                vip_label_bg.visibility = View.VISIBLE

                // Expired members keep their level but get the expired icon variant; the task
                // provider is told non-member with the real level.
                VipIconSetUtil.setExpiredVipIcon(data.level,iv_current_vip_level)
                vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_not_year)

                tv_validity_tip.text = "您的会员已于"
                tv_vip_validity_date.visibility = View.VISIBLE
                tv_vip_validity_date.text = data.expireTime.toString()
                tv_vip_validity_date.setTextColor(resources.getColor(R.color.red_ea1963))
                tv_expire.visibility =View.VISIBLE
                tv_desc.visibility = View.VISIBLE

                tv_open_or_renew_vip.text = "立即续费"

                tv_extra_score.setDuration(animDuration)
                tv_extra_score.setNumberWithAnim(data.extraScore)
                tv_extra_money.setDuration(animDuration)
                tv_extra_money.setNumberWithAnim(data.saveMoney)

                tv_start.text = "开通会员后最高可享受300%加成"
                tv_cur_vip_level.visibility = View.GONE
                tv_mid.visibility = View.GONE
                tv_percentage.visibility = View.GONE
                tv_end.visibility = View.GONE

                vipDailyTaskProvider.setIsVip(false)
                vipDailyTaskProvider.setVipLevel(data.level)
                multiTypeAdapter.notifyDataSetChanged()

                tv_today_experience.text = "0"
                tv_cur_vip_level_exp.text = data.currentExperienceLevelVal.toString()
                tv_current_vip_level.text = "VIP${data.level}"
                tv_current_exp.text = data.experienceValue.toString()
                tv_next_vip_level_exp.text = data.nextExperienceLevelVal.toString()
                // Next level is plain level plus one, e.g. level 3 shows VIP4; no cap is applied
                // in this branch.
                tv_next_vip_level.text = "VIP${data.level + 1}"
            }

            2->{//2已开通
                // Levels up to 10 get the full update; above 10 only the header and validity text
                // change, so counters, progress strip and task provider keep earlier values.
                if (data.level <= 10) {
                    tv_nickname.text = data.nickname.toString()
                    tv_nickname.setTextColor(resources.getColor(R.color.color_vip))
                    iv_current_vip_level.visibility = View.VISIBLE
                    vip_label_bg.visibility = View.VISIBLE

                    VipIconSetUtil.setVipIcon(data.level,iv_current_vip_level)
                    if(data.isYearVip == 1){
                        tv_year_vip.visibility = View.VISIBLE
                        vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_is_year)
                    }else{
                        tv_year_vip.visibility = View.GONE
                        vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_not_year)
                    }
                    //全等级
                    tv_validity_tip.text = "会员有效期至："
                    tv_vip_validity_date.visibility = View.VISIBLE
                    tv_vip_validity_date.text = data.expireTime.toString()
                    tv_expire.visibility =View.GONE
                    tv_desc.visibility = View.GONE
                    tv_open_or_renew_vip.text = "立即续费"

                    tv_extra_score.setDuration(animDuration)
                    tv_extra_score.setNumberWithAnim(data.extraScore)
                    tv_extra_money.setDuration(animDuration)
                    tv_extra_money.setNumberWithAnim(data.saveMoney)

                    tv_start.text = "当前会员等级"
                    tv_cur_vip_level.visibility = View.VISIBLE
                    tv_mid.visibility = View.VISIBLE
                    tv_percentage.visibility = View.VISIBLE
                    tv_end.visibility = View.VISIBLE
                    tv_cur_vip_level.text = "Lv${data.level}"
                    // The bonus percentage for the current level comes from VipRuleHelper.
                    tv_percentage.text = "${VipRuleHelper.getVipAdditionRate(data.level)}"

                    vipDailyTaskProvider.setIsVip(true)
                    vipDailyTaskProvider.setVipLevel(data.level)
                    multiTypeAdapter.notifyDataSetChanged()

                    tv_today_experience.text = data.experienceToday.toString()
                    //当前会员等级的最低成长值
                    tv_cur_vip_level_exp.text = data.currentExperienceLevelVal.toString()
                    //当前VIP等级
                    tv_current_vip_level.text = "VIP${data.level}"
                    //当前成长
                    tv_current_exp.text = data.experienceValue.toString()
                    //下一个会员等级的最低成长值
                    tv_next_vip_level_exp.text = data.nextExperienceLevelVal.toString()
                    // Level 10 is the top: 10 + 1 = 11 shows the max-level text instead of VIP11,
                    // while level 9 shows VIP10.
                    if(data.level + 1 >= 11){
                        tv_next_vip_level.text = "已满级"
                    }else {
                        //下个VIP等级
                        tv_next_vip_level.text = "VIP${data.level + 1}"
                    }
                }else{
                    tv_nickname.text = data.nickname.toString()
                    tv_nickname.setTextColor(resources.getColor(R.color.color_vip))
                    iv_current_vip_level.visibility = View.VISIBLE
                    vip_label_bg.visibility = View.VISIBLE

                    VipIconSetUtil.setVipIcon(data.level,iv_current_vip_level)
                    if(data.isYearVip == 1){
                        tv_year_vip.visibility = View.VISIBLE
                        vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_is_year)
                    }else{
                        tv_year_vip.visibility = View.GONE
                        vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_not_year)
                    }
                    //全等级
                    tv_validity_tip.text = "会员有效期至："
                    tv_vip_validity_date.visibility = View.VISIBLE
                    tv_vip_validity_date.text = data.expireTime.toString()
                    tv_expire.visibility =View.GONE
                    tv_desc.visibility = View.GONE
                    tv_open_or_renew_vip.text = "立即续费"
                }
            }

        }
        // Reached for all three statuses and unknown ones, but not for null data; dayTaskData is
        // reordered in place by setDailyTaskData.
        setDailyTaskData(data.dayTaskData)
        // One entry shows a static image whose tap is handled in onClick; two or more show the
        // carousel, whose tap opens the entry at the tapped position of this response's list.
        if(data.activityInfo != null && data.activityInfo.size > 0) {
            rl_banner_container.visibility = View.VISIBLE
            if (data.activityInfo.size <= 1) {
                iv_banner.visibility = View.VISIBLE
                convenientBanner.visibility = View.GONE
                ll_indicators.visibility = View.GONE
                GlideUtils.loadImage(iv_banner, data.activityInfo[0].image, R.mipmap.default_icon_4)
            }else{
                iv_banner.visibility = View.GONE
                convenientBanner.visibility = View.VISIBLE
                ll_indicators.visibility = View.VISIBLE
                convenientBanner.setPointViewVisible(true)
                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                convenientBanner.setPageIndicator(intArrayOf(R.drawable.main_banner_default_indicator, R.drawable.main_banner_focus_indicator))
                convenientBanner.setPages({ VipBannerHolder() }, data.activityInfo)
                convenientBanner.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        openBannerTarget(data.activityInfo[position])
                    }

                })
                // Turning at 4000 ms per page starts only if the banner is not already turning, so
                // refreshes do not restart the timer, while pages and click listener are replaced
                // each time.
                if (!convenientBanner.isTurning()) {
                    if (data.activityInfo.size > 1) {
                        convenientBanner.startTurning(4000.toLong())
                    } else {
                        convenientBanner.stopTurning()
                    }
                }
            }
        }else{
            rl_banner_container.visibility = View.GONE
        }

    }

    fun onRemainDaysChanged(remainDays: Int){

    }

    /**
     * vip跳转
     */
    private fun jumpToVipPage(type: Int) {
        // Buy opens the purchase web page, exchange the redemption screen and record the purchase
        // history; any other value does nothing.
        if (type == buyType) {
            val url = AppApi.buildUrl("user/vip/buy")
            VipBuyWebActivity.start(mContext, "游戏圈会员", url)
        } else if (type == exchangeType) {//兑换
            Benefit_redemption_Activity.startActivity(mContext)
        } else if (type == buyRecordType) {//会员购买记录
            VipBuyRecordActivity.start(mContext)
        }
    }

    /**
     * Resolves a banner entry into a web page or an activity. target_url_type "1" uses the URL as
     * given, "2" makes it absolute with AppApi.buildUrl and "3" treats it as a class name; other
     * values leave both empty, so nothing opens. Example: type "2" with a relative path opens the
     * built URL in HuodongWebActivity.
     */
    private fun openBannerTarget(bean : HuodongNoticeBean?){
        var jumpClass= ""
        var requestUrl= ""
        var requestBean= WebRequestBean()

        // The id is serialized into the request JSON; with a null bean, Kotlin's toString on null
        // gives the text "null".
        requestBean.id = bean?.id.toString()
        var httpParams= HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))

        when(bean?.target_url_type){
            //外链
            "1"-> {
                requestUrl = bean?.target_url.orEmpty()
            }
            //内链接
            "2"-> {
                requestUrl = AppApi.buildUrl(bean?.target_url)
            }
            //操作
            "3"-> {
                jumpClass = bean?.target_url.orEmpty()
            }
        }

        try {
            if (!TextUtils.isEmpty(requestUrl)) {
                var id= bean?.id.toString()
                var  flag=  false
                bean?.let {
                    // login_require 2 is passed on as the web screen's login flag; any other
                    // value, or a null bean, passes false.
                    flag = it.login_require==2
                }
                // The third argument is true only for type "1"; the id travels both inside the URL
                // params string and as a separate argument.
                HuodongWebActivity.startWithTitle(mContext,flag,bean?.target_url_type=="1", requestUrl,
                        httpParams.httpParams.getUrlParams().toString(),id,"游戏圈会员")
            }
            if (!TextUtils.isEmpty(jumpClass)) {
                var intent =  Intent()
                // setClassName resolves the class inside this app's package from the name the
                // server sent; an exception from a bad name is caught and ignored, so the tap does
                // nothing.
                intent.setClassName(mContext, jumpClass)
                mContext.startActivity(intent)
            }
        }catch (e : Exception ){

        }
    }

}
