/*
 * Shows one prize-draw item and runs the flow for buying its tickets with points. loadDetail runs
 * on every resume and pull-to-refresh. It caches price, remaining tickets, balance, limit and held
 * codes in fields, then calls bindDetail. The first successful load also builds the three tab
 * fragments. Tapping the snatch button chains the steps checkLogin → checkVerification →
 * showBuyDialog → buyTreasure, and each step starts only from the previous one's success callback.
 * The buy dialog and the purchase read the fields cached by the last detail load, so they depend
 * on a load having succeeded.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.snatchtreasure.model.BuyTreasureRequestBean
import com.quasanex.app.huov7.snatchtreasure.model.RefreshDetailEvent
import com.quasanex.app.huov7.snatchtreasure.model.TreasureCode
import com.quasanex.app.huov7.snatchtreasure.model.TreasureDetail
import com.quasanex.app.huov7.snatchtreasure.model.TreasureDetailBean
import com.quasanex.app.huov7.snatchtreasure.ui.fragment.CurrentParticipationFragment
import com.quasanex.app.huov7.snatchtreasure.ui.fragment.PastWinnerFragment
import com.quasanex.app.huov7.snatchtreasure.ui.fragment.WinningRuleFragment
import com.quasanex.app.huov7.snatchtreasure.view.BuyTreasureDialogUtil
import com.quasanex.app.huov7.snatchtreasure.view.MyAllTreasureCodeDialogUtil
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil
import com.quasanex.app.huov7.task.model.DailyTaskEvent
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.AppBarStateChangeListener
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.google.android.material.appbar.AppBarLayout
import com.kymjs.rxvolley.RxVolley
import com.welvivex.views.convenientbanner.ConvenientBanner

import kotlinx.android.synthetic.main.activity_treasure_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements OnRefreshListener so the pull-to-refresh gesture reloads the detail through
 * onRefresh; initView enables that gesture only while the app bar is fully expanded.
 */
class TreasureDetailActivity : ImmerseActivity(), SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.convenientBanner)
    lateinit var convenientBanner: ConvenientBanner<Any>

    /**
     * Price of one ticket in points, from the last detail response; checkVerification compares
     * scoreRemain against it, and buyTreasure multiplies it by buyCount for the success screen,
     * e.g. 3 tickets at 10 points gives 30.
     */
    var ticketPrice: Int = 0
    var remainTicket: Int = 0
    var scoreRemain: Int = 0
    var limitNum: Int = 0
    /**
     * Assigned only when a detail response arrives; buyTreasure returns early while it is still
     * uninitialised, because reading it earlier would throw.
     */
    lateinit var treasureDetail: TreasureDetail
    /**
     * Count chosen in the buy dialog, stored before buyTreasure runs because both the request and
     * the success screen read it.
     */
    var buyCount = 0
    var treasureId = 0L
    /**
     * Stays 0 when the activity is opened without a period, and loadDetail then leaves the
     * periodId parameter out.
     */
    private var periodId = 0L
    private val tabTitles = arrayOf("本期参与", "往期揭晓", "开奖规则")
    private val fragments = arrayListOf<Fragment>()
    /**
     * Codes the user holds this period; a failed detail load resets it to empty, which stops the
     * code-list dialog from opening.
     */
    var treasureCodes = arrayListOf<TreasureCode>()
    /**
     * Filled from the detail's icon field and passed to the buy dialog as its tip text.
     */
    var buyDialogTip = ""

    /**
     * Posts the purchase for the loaded item and period with buyCount. Status 1 reloads the
     * detail, posts DailyTaskEvent and opens the success screen with the points spent; any other
     * status shows a failure toast. Only failures with code "400" show their message to the user,
     * and the rest are just logged.
     */
    private fun buyTreasure() {

        if (!::treasureDetail.isInitialized) {
            return
        }
        val bean = BuyTreasureRequestBean(treasureDetail.id, treasureDetail.periodId, buyCount)
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallBack = object : HttpCallbackDecode<OptStatusBean>(mContext, params.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                if (data.status == 1) {
                    loadDetail()
                    EventBus.getDefault().post(DailyTaskEvent())
                    BuyTreasureSuccessActivity.start(mContext, treasureDetail.id, treasureDetail.periodId, buyCount * ticketPrice)
                } else {
                    T.show(mContext, "购买失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
                if ("400" == code) {
                    T.show(mContext, msg)
                }
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
            }
        }
        httpCallBack.setShowTs(false)
        httpCallBack.setLoadingCancel(false)
        httpCallBack.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("cloud/buy"), params.httpParams, httpCallBack)
    }

    /**
     * Requests the detail for treasureId, adding periodId only when it is positive. Because it
     * runs on each onResume, returning from the success screen refreshes the page as well.
     */
    private fun loadDetail() {
        val params = AppApi.createParams("cloud/productDetail")
        params.put("id", treasureId.toString())
        if (periodId > 0) {
            params.put("periodId", periodId.toString())
        }
        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("cloud/productDetail"), object : HttpJsonCallBackDialog<TreasureDetailBean>() {

                    override fun onDataSuccess(bean: TreasureDetailBean?) {
                        // The spinner stops before the body is checked, so an empty response still
                        // ends the refresh.
                        swiperefresh.isRefreshing = false
                        bean?.data?.let {
                            // These fields are cached before bindDetail because bindDetail reads
                            // treasureCodes, and the buy dialog and purchase read the rest.
                            ticketPrice = it.ticketPrice
                            treasureCodes = it.ticketList
                            remainTicket = it.remainTicket
                            treasureDetail = it
                            scoreRemain = it.scoreRemain
                            limitNum = it.limitNum
                            buyDialogTip = it.icon
                            bindDetail(it)
                            // Tabs are created only on the first successful load. Later loads keep
                            // the same fragments and tell them the current period through
                            // RefreshDetailEvent.
                            if (fragments.size <= 0) {
                                fragments.add(CurrentParticipationFragment.newInstance(treasureId, it.periodId))
                                fragments.add(PastWinnerFragment.newInstance(treasureId))
                                fragments.add(WinningRuleFragment.newInstance())
                                val adapter = VpAdapter(supportFragmentManager, fragments, tabTitles)
                                // A limit of 3 keeps all three tab pages alive, so switching tabs
                                // doesn't recreate them.
                                viewpager.offscreenPageLimit = 3
                                viewpager.setCanScroll(true)
                                viewpager.adapter = adapter
                                tablayout.setViewPager(viewpager)
                                tablayout.currentTab = 0
                            } else {
                                EventBus.getDefault().post(RefreshDetailEvent(it.periodId))
                            }
                        }
                    }

                    override fun onFailure(i: Int, strMsg: String?, t: String?) {
                        super.onFailure(i, strMsg, t)
                        // Both failure paths clear the held codes and stop the spinner, but leave
                        // the rest of the cached detail as it was.
                        treasureCodes = arrayListOf()
                        swiperefresh.isRefreshing = false
                    }

                    override fun onDataFailure(i: Int, t: String?, strMsg: String?) {
                        treasureCodes = arrayListOf()
                        swiperefresh.isRefreshing = false
                    }
                })
    }

    /**
     * Asks for the user's verification state. Statuses 0 and 1 open the verify dialog in mode 1,
     * and status 2 opens it in mode 2. Statuses 3 and 4 open the buy dialog when the balance
     * covers at least one ticket; e.g. 8 points against a price of 10 shows the low-balance toast
     * instead. Any other status does nothing.
     */
    private fun checkVerification() {
        val bean = BaseRequestBean()
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallBack = object : HttpCallbackDecode<OptStatusBean>(mContext, params.authkey) {

            override fun onDataSuccess(data: OptStatusBean) {
                when (data.status) {
                    0, 1 -> {
                        TreasureVerifyOrBindDialogUtil().showVerifyDialog(mContext, 1)
                    }
                    2 -> {
                        TreasureVerifyOrBindDialogUtil().showVerifyDialog(mContext, 2)
                    }
                    3, 4 -> {
                        if (scoreRemain >= ticketPrice) {
                            showBuyDialog()
                        } else {
                            T.show(mContext, "您的积分余额不够")
                        }
                    }
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
            }
        }
        httpCallBack.setShowTs(false)
        httpCallBack.setLoadingCancel(false)
        httpCallBack.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/isFullVerify"), params.httpParams, httpCallBack)
    }

    /**
     * First step of the buy flow: any successful response moves on to checkVerification, while a
     * failure is only logged and the user sees nothing.
     */
    private fun checkLogin() {
        val bean = CommPageRequstBean()
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallBack = object : HttpCallbackDecode<Any>(mContext, params.authkey) {
            override fun onDataSuccess(data: Any) {
                checkVerification()
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
            }

            override fun onDataSuccess(data: Any, code: String, msg: String) {
            }
        }
        httpCallBack.setShowTs(false)
        httpCallBack.setLoadingCancel(false)
        httpCallBack.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("user/isLogin"), params.httpParams, httpCallBack)

    }

    private fun initView() {

        tv_titleName.text = "商品详情"

        // Both extras default to 0 when missing; the one-argument start never puts periodId, so
        // loadDetail then requests without it.
        treasureId = intent.getLongExtra("id", 0L)
        periodId = intent.getLongExtra("periodId", 0L)
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {

                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {

                    }
                    AppBarStateChangeListener.State.IDLE -> {

                    }
                }
            }

            override fun onVerticalOffsetChanged(i: Int) {
                L.log(logTag, "verticalOffset ---> $i")
                L.log(logTag, "swiperefresh.isRefreshing   ---> ${swiperefresh.isRefreshing}")
                // Offset 0 means the app bar is fully expanded, and only then is pull-to-refresh
                // allowed; once the bar scrolls up, a running refresh is cancelled and the gesture
                // is disabled so it doesn't compete with the collapsing scroll.
                if (i >= 0) {
                    swiperefresh.isEnabled = true
                } else {
                    swiperefresh.isRefreshing = false
                    swiperefresh.isEnabled = false
                }
            }
        })
        swiperefresh.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light)
        swiperefresh.setOnRefreshListener(this)
        // Lets the spinner scale and places it between -20 and 100 pixels from the top.
        swiperefresh.setProgressViewOffset(true, -20, 100)
    }

    private fun showBuyDialog() {
        // Opens the quantity dialog with the cached price, remaining count, balance and limit. Its
        // onBuy callback stores the chosen count on the activity before starting the purchase,
        // since buyTreasure reads the field rather than a parameter.
        BuyTreasureDialogUtil(mContext).showBuyDialog(mContext, ticketPrice, remainTicket, scoreRemain, limitNum, buyDialogTip, object : BuyTreasureDialogUtil.BuyListener {
            override fun onBuy(buyCount: Int) {
                this@TreasureDetailActivity.buyCount = buyCount
                buyTreasure()
            }
        })
    }

    @OnClick(R.id.iv_titleLeft, R.id.tv_promptly_snatch_treasure, R.id.tv_treasure_code_amount)
    fun onClick(view: View) {
        when (view.id) {
            com.jisheng.yxq.R.id.iv_titleLeft -> finish()
            // isFastClick drops rapid repeat taps so one press starts a single login check.
            com.jisheng.yxq.R.id.tv_promptly_snatch_treasure -> if (!CommonUtil.isFastClick()) {
                checkLogin()
            }
            com.jisheng.yxq.R.id.tv_treasure_code_amount -> {
                if (treasureCodes.size > 0) {
                    // Joins ticket codes with a separator and puts none after the final entry;
                    // e.g. codes A, B, C give A, separator, B, separator, C.
                    val builder = StringBuilder()
                    for (code in treasureCodes) {
                        if (code != treasureCodes.last()) {
                            builder.append(code.ticket).append("，  ")
                        } else {
                            builder.append(code.ticket)
                        }
                    }
                    MyAllTreasureCodeDialogUtil().showDialog(mContext, builder.toString())
                }
            }
        }
    }

    override fun onCreate(arg0: Bundle?) {
        super.onCreate(arg0)
        setContentView(R.layout.activity_treasure_detail)
        // Binding must come after setContentView so convenientBanner can be found, and initView
        // runs after it so the views exist when listeners are attached.
        ButterKnife.bind(this)
        initView()
    }

    override fun onRefresh() {
        loadDetail()
    }

    /**
     * The first detail load also happens here, right after onCreate, and every later resume
     * reloads again.
     */
    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    fun bindDetail(treasureDetail: TreasureDetail) {
        tv_treasure_name.text = treasureDetail.name
        tv_status.text = treasureDetail.statusText
        tv_treasure_periods.text = "商品期号：${treasureDetail.period}"
        // Percentage sold, e.g. 100 total with 25 remaining gives 75; a totalTicket of 0 shows as
        // fully drawn, as in the list.
        pb_treasure_progress.progress = if (treasureDetail.totalTicket == 0) 100 else
                (treasureDetail.totalTicket - treasureDetail.remainTicket) * 100 / treasureDetail.totalTicket
        tv_progress.text = "剩余${treasureDetail.remainTicket}/${treasureDetail.totalTicket}"

//        我的夺宝码
        tv_treasure_code_amount.text = "已购买${treasureDetail.ticketList?.size ?: 0}个"
        // Zero or one image uses the static ImageView, which loads an image only if one exists.
        // Two or more switch to the banner with page indicators.
        if (treasureDetail.image.size <= 1) {
            iv_detail_img.visibility = View.VISIBLE
            convenientBanner.visibility = View.GONE
            ll_indicators.visibility = View.GONE
            if (treasureDetail.image.isNotEmpty()) {
                GlideUtils.loadImage(iv_detail_img,treasureDetail.image[0])
            }
        } else {
            iv_detail_img.visibility = View.GONE
            convenientBanner.visibility = View.VISIBLE
            ll_indicators.visibility = View.VISIBLE
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            convenientBanner.setPageIndicator(intArrayOf(R.drawable.treasure_dot_indicator, R.drawable.treasure_dot_focus_indicator))
            convenientBanner.setPages({ TreasureImageHolder() }, treasureDetail.image)
            // Starts turning every 5000 ms only when the banner isn't already turning, so repeated
            // binds on refresh don't restart its timer.
            if (!convenientBanner.isTurning()) {
                if (treasureDetail.image.size > 1) {
                    convenientBanner.startTurning(5000.toLong())
                } else {
                    convenientBanner.stopTurning()
                }
            }
        }

        // Status 0 allows buying only while the user holds no codes this period, and status 1
        // always disables the button. Any other status leaves the button in its previous state.
        when(treasureDetail.status){
            0->{
                if (treasureCodes.size > 0) {
                    tv_promptly_snatch_treasure.isClickable = false
                    tv_promptly_snatch_treasure.isEnabled = false
                    tv_promptly_snatch_treasure.setBackgroundResource(R.mipmap.snatch_treasure_not_bt_bg)
                    tv_promptly_snatch_treasure.text = "您本期夺宝次数已用完"
                } else {
                    tv_promptly_snatch_treasure.isClickable = true
                    tv_promptly_snatch_treasure.isEnabled = true
                    tv_promptly_snatch_treasure.setBackgroundResource(R.mipmap.snatch_treasure_bt_bg)
                    tv_promptly_snatch_treasure.text = "立即夺宝"
                }
            }
            1->{
                tv_promptly_snatch_treasure.isClickable = false
                tv_promptly_snatch_treasure.isEnabled = false
                tv_promptly_snatch_treasure.setBackgroundResource(R.mipmap.snatch_treasure_not_bt_bg)
                tv_promptly_snatch_treasure.text = "您本期夺宝次数已用完"
            }
        }
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this,true)
    }

    /**
     * The two-argument start leaves out the periodId extra, so the page reads 0 and loads the
     * detail without a period.
     */
    companion object {
        fun start(context: Context, id: Long,periodId: Long) {
            val starter = Intent(context, TreasureDetailActivity::class.java)
            starter.putExtra("id", id)
            starter.putExtra("periodId", periodId)
            context.startActivity(starter)
        }

        fun start(context: Context, id: Long) {
            val starter = Intent(context, TreasureDetailActivity::class.java)
            starter.putExtra("id", id)
            context.startActivity(starter)
        }
    }
}
