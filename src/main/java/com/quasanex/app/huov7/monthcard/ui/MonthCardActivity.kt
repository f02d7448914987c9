/*
 * Shows the user's money-saving card screen: its state (not bought, in use or expired), the week
 * and month card offers with prices, a daily platform-coin claim button and a horizontal pager of
 * double cards. Each onResume runs initView, which reads the status passed at launch, wires the
 * clicks and the card list, then calls either loadUserInfo or loadMonthCardList directly.
 * loadUserInfo replaces status with the server's value and then calls loadMonthCardList, which
 * fills the offers and the claim button and, once a card has been bought, calls
 * loadDoubleCardList. EventBus events drive the rest: a login success reloads user info or resumes
 * a pending purchase, a pay result reloads the list, and a double-card selection changes the claim
 * amount and the cardType that receivePtbReward sends. status, receiveState, cardType and
 * doubleCardList are shared by all these callbacks and hold whatever the last response or event
 * set.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.honor_vip.model.DoubleCardBean
import com.quasanex.app.huov7.honor_vip.model.DoubleCardResultBean
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.UserInfoResultBean
import com.quasanex.app.huov7.monthcard.adapter.DoubleCardAdapter
import com.quasanex.app.huov7.monthcard.model.MonthCardPayResultEvent
import com.quasanex.app.huov7.monthcard.model.MonthCardReceiveRequestBean
import com.quasanex.app.huov7.monthcard.model.MonthCardResultBean
import com.quasanex.app.huov7.monthcard.model.UpdateReceivePtbCountEvent
import com.quasanex.app.huov7.pay.ChargeActivityForWap
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.HuosdkManager
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.listener.OnInitSdkListener
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import kotlinx.android.synthetic.main.activity_monthcard_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MonthCardActivity : ImmerseActivity() {

    /**
     * Set from the launch intent in initView, then replaced by the server value in loadUserInfo or
     * by a pay result; it is sent as a request parameter by loadMonthCardList and drives its
     * branches.
     */
    private var status = 0   //  0 未购买    1   使用中   2   已到期
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var itemDecoration: RecyclerView.ItemDecoration
    private lateinit var doubleCardAdapter: DoubleCardAdapter
    /**
     * Written by onUpdateReceivePtbCountEvent and sent by receivePtbReward; 0 means no double card
     * is applied to the claim.
     */
    private var cardType = 0    //  用户领取的平台币翻倍卡
    /**
     * Taken from the list response when the card is in use; while it is 1, selection events no
     * longer change the claim button or cardType.
     */
    private var receiveState = 0    //  0 今日还未领取    1   今日已领取
    /**
     * The same list instance is handed to the adapter and read by the item decoration, so it is
     * only cleared and refilled, never replaced.
     */
    private val doubleCardList = ArrayList<DoubleCardBean>()   // 双倍卡数据
    /**
     * Raised when a purchase is requested while logged out, so the purchase page can be opened
     * once the login event arrives.
     */
    private var pendingBuy = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginSuccessEvent(tag: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == tag && pendingBuy) {
            ChargeActivityForWap.start(mContext, AppApi.buildUrl("monthlyCard/buy"), "购买省钱卡", null)
            // Cleared after opening so a later login event does not open the purchase page again.
            pendingBuy = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_layout)

        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // for the whole life of the activity, including while it is in the background.
        EventBus.getDefault().register(this)

        // The SDK is initialised only when no device data exists yet; a successful init does
        // nothing further, while a failed one shows the message and closes the screen.
        if (SdkConstant.deviceBean == null) {
            HuosdkManager.getInstance().initSdk(this, object : OnInitSdkListener {
                override fun initSuccess(retObj: String?, msg: String?) {

                }

                override fun initError(i: String?, s: String?) {

                    T.show(mContext, s)
                    finish()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == event) {
            //登录成功，加载数据
            loadUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(event: MonthCardPayResultEvent) {
        // A successful payment is treated as an in-use card (1) and anything else as not bought
        // (0); the list is reloaded with that value without refetching user info.
        status = if (event.isSuccess()) {
            1
        } else {
            0
        }
        loadMonthCardList()
    }

    override fun onResume() {
        super.onResume()
        L.log("申请接口", "刷新了界面")
        // initView runs on every resume, so returning from the purchase or record pages rereads
        // the launch status, shows the loading view and reloads all data.
        initView()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateReceivePtbCountEvent(event: UpdateReceivePtbCountEvent) {
        // Only applies before today's claim; once receiveState is 1 the button keeps its "claimed"
        // text whatever is selected.
        if (receiveState == 0) {
            if (event.isChecked()) {
                tv_get.text = "领取${event.getPtbCount()}平台币"
                cardType = event.getCardType()
            } else {
                tv_get.text = "领取5平台币"
                // Unselecting all double cards falls back to the plain 5-coin claim and clears the
                // card type sent with the claim.
                cardType = 0
            }
        }
    }

    /**
     * 登录后购买
     */
    private fun showBuyAfterLogin() { //  购买
        // Opens the purchase page straight away when logged in; otherwise it marks the purchase as
        // pending and starts login, and LoginSuccessEvent finishes the flow.
        AuthLoginUtil.getInstance().checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener {

            override fun onSuccess() {
                ChargeActivityForWap.start(mContext, AppApi.buildUrl("monthlyCard/buy"), "购买省钱卡", null)
            }

            override fun onFailure(code: String) {
                pendingBuy = true
                AuthLoginUtil.getInstance().login(mContext, false)
            }
        })
    }

    /**
     * 加载月卡列表
     */
    private fun loadMonthCardList() {

        val httpParams = AppApi.createParams("monthlyCard/list")
        // The server is asked for data matching the current status, and the meaning of the
        // returned count depends on it.
        httpParams.put("status", status)
        val request = NetRequest.of(this)
        request.setParams(httpParams)
        request.doRequest(AppApi.buildUrl("monthlyCard/list"), object : HttpJsonCallBackDialog<MonthCardResultBean>() {
            @SuppressLint("SetTextI18n")
            override fun onDataSuccess(data: MonthCardResultBean) {

                // count is the number of buyers when no card is owned and the extra amount earned
                // from doubling otherwise.
                var count: String = data.getData().getCount()
                if (status == 0) {    //  未开卡时显示购买人数
                    tv_buy_count.text = "已有${count}人购买"
                } else {
                    tv_extra_amount.text = count.toString() //  翻倍多的钱
                    if (status == 1) {
                        tv_get.setTextColor(resources.getColor(R.color.color_fdeada))
                        tv_get.setBackgroundResource(R.mipmap.monthcard_get_bt)
                        // Only 0 and 1 are handled; any other value leaves the button text and its
                        // click listener as they were.
                        receiveState = data.getData().isReceive()
                        when (receiveState) {
                            0 -> {
                                tv_get.text = "领取5平台币"
                                tv_get.setOnClickListener {
                                    receivePtbReward()
                                }
                            }
                            1 -> {
                                tv_get.text = "今日已领取"
                                tv_get.setOnClickListener {
                                    T.show(mContext, "今日已领取，请明日再领")
                                }
                            }
                        }
                    } else if (status == 2) {
                        tv_get.text = "已过期"   // 已经过期 
                        tv_get.setTextColor(resources.getColor(R.color.white))
                        tv_get.setBackgroundResource(R.drawable.monthcard_get_gray_bt)
                        tv_get.setOnClickListener {
                            T.show(mContext, "您的省钱卡已到期，请及时续费")
                        }
                    }

                    // Double cards are loaded only after a card has been bought (status 1 or 2),
                    // after the claim button has been set up.
                    loadDoubleCardList()
                }

                // Type 1 fills the week-card views and type 2 the month-card views; other types
                // are skipped, and a repeated type overwrites the views with the later entry.
                for (index in 0 until data.getData().getList().size) {
                    val bean = data.getData().getList()[index]
                    if (bean.getType() == 1) {
                        tv_week_card_name.text = bean.getCarname()   //  卡片名称
                        tv_week_total_count.text = "可获得${bean.getTotalCurrency()}平台币"   //   总收益
                        tv_week_auto_count.text = "开卡当天自动发放${bean.getReturnPtbAmount()}平台币"   //   当天领取
                        tv_week_day_count.text = "每天可领${bean.getDayCollection()}平台币"  //  每天可领
                        tv_weekcard_price.text = bean.getPrice()  //  购买价
                    } else if (bean.getType() == 2) {
                        tv_month_card_name.text = bean.getCarname()
                        tv_month_total_count.text = "可获得${bean.getTotalCurrency()}平台币"   //   总收益
                        tv_month_auto_count.text = "开卡当天自动发放${bean.getReturnPtbAmount()}平台币"   //   当天领取
                        tv_month_day_count.text = "每天可领${bean.getDayCollection()}平台币"  //  每天可领
                        tv_monthcard_price.text = bean.getPrice()  //  购买价
                    }
                }

                // The content is shown only after every view has been filled; either failure
                // callback leaves the failed state instead.
                loadview.showSuccess()
            }

            override fun onFailure(errorNo: Int, strMsg: String?, completionInfo: String?) {
                loadview.showFail()
            }

            override fun onDataFailure(errorNo: Int, strMsg: String, completionInfo: String) {
                loadview.showFail()
            }
        })

    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        val parameters = BaseRequestBean()

        // The empty base request is serialised to JSON, and the auth key from that same build is
        // given to the callback so it can decode the response.
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(parameters))

        val httpCallbackDecode = object : HttpCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            override fun onDataSuccess(info: UserInfoResultBean) {
                // The portrait, nickname and card info are kept in SdkConstant, so they remain
                // available after this screen closes.
                SdkConstant.portrait = info!!.getPortrait()
                SdkConstant.nickName = info!!.getNickname()
                SdkConstant.monthlycardInfo = info!!.getMonthlycard()

                //  头像
                GlideUtils.loadImage(riv_head_img, SdkConstant.portrait, R.mipmap.default_portrait_icon)
                //  昵称
                tv_nick_name.text = SdkConstant.nickName

                if (info!!.getMonthlycard().getStatus() == 1) {
                    // The expiry time is multiplied by 1000 before formatting, so it is handled as
                    // seconds and turned into milliseconds.
                    val expiredTime: String = DateUtil.formatDate(info!!.getMonthlycard().getExprietime() * 1000.toLong(), "yyyy-MM-dd")
                    tv_validity_time.text = "$expiredTime" + "到期"    //  有效期
                    // 距到期的剩余时间
                    val lastTime = info!!.getMonthlycard().getExprietime() * 1000.toLong() - System.currentTimeMillis()
                    // Whole days are found by integer division: 200 days and 5 hours left gives
                    // 200, so renewal is hidden; 180 days and 23 hours left gives 180, which is
                    // not above 180, so renewal is shown.
                    if (lastTime / (1000 * 60 * 60 * 24) > 180) {   //  距到期超过180天时不能提前续费
                        tv_renewal.visibility = View.GONE
                    } else {
                        tv_renewal.visibility = View.VISIBLE
                    }
                } else if (info!!.getMonthlycard().getStatus() == 2) {
                    tv_validity_time.text = "您的省钱卡已到期"
                }

                // The server's status replaces the one from the launch intent and is what
                // loadMonthCardList sends next; values other than 0, 1 and 2 change no layout.
                status = info!!.getMonthlycard().getStatus()
                when (status) {

                    0 -> {  //   未购买省钱卡
                        monthcard_userinfo.visibility = View.GONE
                        monthcard_notbuy.visibility = View.VISIBLE
                        tv_titleName.text = "省钱卡"
                        rl_double_card.visibility = View.VISIBLE

                    }

                    1, 2 -> {    //已购买省钱卡
                        monthcard_userinfo.visibility = View.VISIBLE
                        monthcard_notbuy.visibility = View.GONE
                        tv_titleName.text = "我的省钱卡"

                        rl_double_card.visibility = View.GONE
                    }


                }


                // The list is loaded only after status has been updated, so its branches match the
                // server state.
                loadMonthCardList()
            }

            override fun onFailure(code: String, message: String) {
                loadview.showFail()
            }
        }
        // No toast or cancel on loading for this request; its failure callback switches the
        // loading view to the failed state.
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)

        RxVolley.post(AppApi.buildUrl("user/detail"), httpParamsBuild.getHttpParams(), httpCallbackDecode)
    }

    override fun setStatusBarColor() {
        //修改状态栏颜色
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, false)
    }


    /**
     * 加载显示双倍卡列表
     */
    fun loadDoubleCardList() {
        val httpParams = AppApi.createParams("monthlyCard/redoubleCardList")
        val request = NetRequest.of(this)
        request.setParams(httpParams)
        request.doRequestWithRetry(AppApi.buildUrl("monthlyCard/redoubleCardList"), object : HttpJsonCallBackDialog<DoubleCardResultBean>() {
            override fun onDataSuccess(data: DoubleCardResultBean) {

                // The current cards are replaced only on code 200 with a non-empty list; any other
                // response keeps the cards already shown.
                if (data.getCode() == 200 && (data.getData() != null) && (data.getData().getList() != null) && (!data.getData().getList().isEmpty())) {

                    doubleCardList.clear()

                    val list = data.getData().getList()
                    list.forEach {
                        // Each card records the card status so the adapter can draw it for bought
                        // or unbought users.
                        it.setOpenStatus(status)
                    }

                    doubleCardList.addAll(list)

                    if (status == 1) {
                        // With three cards, the first one with remaining uses is preselected; if
                        // none have uses left, the checked flags stay as the server sent them.
                        if (doubleCardList.size == 3) {
                            if (doubleCardList[0].getRemainingTimes() > 0) {
                                doubleCardList[0].setChecked(true)
                                doubleCardList[1].setChecked(false)
                                doubleCardList[2].setChecked(false)
                            } else if (doubleCardList[1].getRemainingTimes() > 0) {
                                doubleCardList[0].setChecked(false)
                                doubleCardList[1].setChecked(true)
                                doubleCardList[2].setChecked(false)
                            } else if (doubleCardList[2].getRemainingTimes() > 0) {
                                doubleCardList[0].setChecked(false)
                                doubleCardList[1].setChecked(false)
                                doubleCardList[2].setChecked(true)

                            }
                        } else if (doubleCardList.size == 4) {
                            doubleCardList[0].setChecked(true)
                            doubleCardList[1].setChecked(false)
                            doubleCardList[2].setChecked(false)
                            doubleCardList[3].setChecked(false)
                        }
                    }

                    // The adapter holds the same list, so a full refresh is enough to redraw the
                    // new contents.
                    doubleCardAdapter.notifyDataSetChanged()
                }

            }

            override fun onFailure(errorNo: Int, strMsg: String?, completionInfo: String?) {
                // A failure is only logged; the pager keeps its previous cards.
                L.log(logTag, "errorNo = $errorNo  strMsg = $strMsg  completionInfo = $completionInfo")
            }
        })
    }

    /**
     * 领取平台币
     */
    fun receivePtbReward() {
        val parameters = MonthCardReceiveRequestBean()
        //  领取所用的卡片类型，未选中翻倍卡时为0
        parameters.setCardType(cardType)

        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(parameters))

        val httpCallbackDecode = object : HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {

            override fun onDataSuccess(info: OptStatusBean) {

                L.log(logTag, info.toString())

                // Only status 1 counts as a successful claim; the reload then switches the button
                // to the "claimed today" state.
                if (info.getStatus() == 1) {
                    T.show(mContext, "领取成功")
                    loadMonthCardList()
                } else {
                    T.show(mContext, "领取失败")
                }
            }

            override fun onFailure(code: String, message: String) {

            }
        }
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)

        RxVolley.post(AppApi.buildUrl("monthlyCard/receiveV2"), httpParamsBuild.getHttpParams(), httpCallbackDecode)
    }

    /**
     * 初始化布局
     */
    fun initView() {
        // Missing extras default to 0, the not-bought flow.
        status = intent.getIntExtra("status", 0)

        loadview.showLoading()    //  加载数据
        when (status) {

            0 -> {  //   未购买
                // A logged-in user still gets user info loaded, which may show that a card was
                // already bought; a logged-out user gets the not-bought layout and the offer list
                // only.
                AuthLoginUtil.getInstance().checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                    override fun onSuccess() {
                        tv_titleName.text = "省钱卡"
                        rl_double_card.visibility = View.VISIBLE
                        loadUserInfo()
                    }

                    override fun onFailure(code: String) {
                        tv_titleName.text = "省钱卡"
                        rl_double_card.visibility = View.VISIBLE
                        monthcard_userinfo.visibility = View.GONE
                        monthcard_notbuy.visibility = View.VISIBLE
                        loadMonthCardList()
                    }
                })
            }
            1, 2 -> {
                tv_titleName.text = "我的省钱卡"
                rl_double_card.visibility = View.GONE
                // Bought or expired cards hide the double-card section and rely on loadUserInfo to
                // fill in the user part.
                loadUserInfo()
            }

        }


        /**
         * 返回键
         */
        iv_titleLeft.setOnClickListener {
            finish()
        }
        /**
         * 购买记录
         */
        tv_buy_record.setOnClickListener {
            MonthCardBuyRecordActivity.launch(mContext)
        }

        //  续费
        tv_renewal.setOnClickListener {
            //  购买
            if (!CommonUtil.isFastClick()) {
                // Taps that CommonUtil.isFastClick reports as too quick are ignored, so repeated
                // taps do not open several purchase pages.
                showBuyAfterLogin()
            }
        }

        /**
         * 领取记录
         */
        tv_record.setOnClickListener {
            MonthCardReceiveRecordActivity.launch(mContext)
        }

        //  购买省钱卡
        tv_buy_monthcard.setOnClickListener {
            if (!CommonUtil.isFastClick()) {
                showBuyAfterLogin()
            }
        }

        /**
         * 进入特权详情
         */
        tv_enter_detail.setOnClickListener {
            if (!CommonUtil.isFastClick()) {
                // Opens the privilege detail page with the value 5, again skipping taps that are
                // too quick.
                HonorVipPrivilegeDetailActivity.launch(mContext, 5)
            }
        }

        // item 分割线
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

                // The 15 dp spacing is converted to pixels for each item; at a density of 2 that
                // is 30 px.
                val itemSpace = BaseAppUtil.dpToPx(view.context, 15f)
                outRect.bottom = itemSpace
                val position = parent.getChildLayoutPosition(view)//当前item下标

                // Items in the middle get half the spacing on each side, so two neighbours are a
                // full space apart; with 30 px the first item gets 30 left and 15 right, middle
                // items 15 and 15, and the last 15 and 30.
                if (position == 0) {
                    outRect.left = itemSpace  //第一项左侧留完整间距
                    outRect.right = itemSpace / 2
                } else {
                    outRect.left = itemSpace / 2
                    // A single-item list takes the first branch, so its right edge gets only half
                    // the spacing.
                    if (position == doubleCardList.size - 1) { //最后一项右侧留完整间距
                        outRect.right = itemSpace
                    } else {
                        outRect.right = itemSpace / 2
                    }
                }
            }
        }

        val mSnapHelper: SnapHelper = PagerSnapHelper()
        //重新绑定 SnapHelper 前清除已有的 fling 监听
        rcv_double_card.onFlingListener = null
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, so
        // clearing it first lets initView run again on every resume.
        mSnapHelper.attachToRecyclerView(rcv_double_card)

        // The layout manager is rebuilt on each initView, and its smooth scroller asks the
        // mLayoutManager field for the scroll direction.
        mLayoutManager = object : MyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, i1: Int) {
                val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun computeScrollVectorForPosition(i: Int): PointF? {
                        return mLayoutManager.computeScrollVectorForPosition(i)
                    }

                    override fun calculateTimeForScrolling(dx: Int): Int {
                        // Every scroll distance takes 1 ms, so a smooth scroll to a position is
                        // effectively instant.
                        return 1
                    }
                }
                linearSmoothScroller.targetPosition = i1
                startSmoothScroll(linearSmoothScroller)
            }
        }

        rcv_double_card.layoutManager = mLayoutManager
        rcv_double_card.itemAnimator = RecyclerViewNoAnimator()

        // Only the first decoration is ever added; later ones built on resume are not, and the one
        // kept still reads the shared doubleCardList.
        if (rcv_double_card.itemDecorationCount == 0) {
            rcv_double_card.addItemDecoration(itemDecoration)
        }

        // A new adapter is built on each resume over the same list, so cards loaded earlier show
        // again until a new response replaces them.
        doubleCardAdapter = DoubleCardAdapter(doubleCardList)

        rcv_double_card.adapter = doubleCardAdapter

    }

    companion object {

        @JvmStatic
        fun launch(context: Context, status: Int) {
            val intent = Intent(context, MonthCardActivity::class.java)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }


}
