/*
 * Shows a paged, pull-to-refresh list of lucky-buy accounts that can be narrowed by a price band,
 * a game type or one searched game, plus a banner with a live countdown for the user's unpaid
 * order, from which the order can be paid or cancelled. The filter fields minPrice, maxPrice,
 * typeId and gameId are shared state: click handlers and EventBus subscribers change them and then
 * call baseRefreshLayout.refresh(), and getPageData reads them again for every page request.
 * setupUI builds the views and assigns the lateinit fields that the handlers use. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, where it also stops the
 * countdown.
 */
package com.quasanex.app.huov7.luckybuy.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.databinding.ActivityLuckybuyBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.adapter.LuckyBuyBeanProvider
import com.quasanex.app.huov7.luckybuy.adapter.PriceAreaAdapter
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyBean
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyFailEvent
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyGameTypeFilterEvent
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyResultBean
import com.quasanex.app.huov7.luckybuy.model.LucyBuySuccessEvent
import com.quasanex.app.huov7.luckybuy.model.PriceAreaBean
import com.quasanex.app.huov7.luckybuy.model.SearchgameEvent
import com.quasanex.app.huov7.luckybuy.model.UnPayOrderDataBean
import com.quasanex.app.huov7.luckybuy.model.UpdateLuckyBuyListEvent
import com.quasanex.app.huov7.luckybuy.view.GameTypeFilterDialogUtil
import com.quasanex.app.huov7.luckybuy.view.LuckyBuyRuleDialogUtil
import com.quasanex.app.huov7.model.GameClassifyListModel
import com.quasanex.app.huov7.model.NoMoreDataBean
import com.quasanex.app.huov7.model.PayWebRequestBean
import com.quasanex.app.huov7.pay.ChargeActivityForWap
import com.quasanex.app.huov7.provider.NoMoreDataProvider
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.ClearSearchHistoryDialogUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyGridLayoutManager
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.BaseRefreshLayout
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.SP
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LuckyBuyActivity : ImmerseActivity(), AdvRefreshListener {
    lateinit var binding: ActivityLuckybuyBinding
    lateinit var swrefresh: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var baseRefreshLayout: BaseRefreshLayout
    lateinit var multiTypeAdapter: MultiTypeAdapter
    /**
     * Price band bounds kept as strings; getPageData sends them only when both are non-empty, and
     * setupUI starts them at the first band's 10 and 99.
     */
    private var minPrice: String? = null
    private var maxPrice: String? = null
    /**
     * Countdown for the unpaid-order banner; requestUnPayOrder replaces it, and cancelPayment and
     * onDestroy stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The same Items instance is handed to the MultiTypeAdapter and to every resultLoadData and
     * showEmpty call, so clearing or filling it changes what the list shows.
     */
    private var items = Items()
    /**
     * Sent as "offset" with each page request.
     */
    private var pageSize = 20
    /**
     * "-100" means all game types: getPageData leaves typeId out of the request for that value
     * only, so any other value, the empty string included, is sent.
     */
    private var typeId: String = ""
    /**
     * Set only by a search event; an empty value leaves gameId out of the request.
     */
    private var gameId: String = ""
    private var priceAreas = ArrayList<PriceAreaBean>()
    /**
     * Id of the unpaid order, filled by requestUnPayOrder and used by the cancel and pay buttons.
     */
    private var orderId: String? = ""
    /**
     * Filled once by requestGameTypes and handed to the type filter dialog; it stays empty if that
     * request fails or returns no types.
     */
    private val gameClassifies = ArrayList<GameClassifyListModel.GameClassify>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLuckybuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        setupUI()

    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Stopping the timer here keeps onTick and onFinish from writing to the banner views after
        // the activity is gone.
        countDownTimer?.cancel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pay_success(event: LucyBuySuccessEvent?) {
        recyclerView.scrollToPosition(0)
        binding.gotoTop.visibility = View.GONE
        baseRefreshLayout.refresh()
        requestUnPayOrder()
        LuckyBuyRecordActivity.start(mContext)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLuckyBuyGameTypeFilterEvent(event: LuckyBuyGameTypeFilterEvent) {
        binding.gameNameContainer.visibility = View.VISIBLE
        binding.gotoTop.visibility = View.GONE
        gameId = ""
        typeId = event.typeId
        binding.gameName.text = event.typeName
        baseRefreshLayout.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLuckyBuyListEvent(event: UpdateLuckyBuyListEvent) {
        binding.gotoTop.visibility = View.GONE
        baseRefreshLayout.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(tag: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == tag) {
            requestUnPayOrder()
        }
    }

    fun setupUI() {
        // Six bands with ids 1 to 6, the first selected; the last band uses 0 as its max, so
        // choosing it sends minPrice "1000" and maxPrice "0".
        priceAreas.add(PriceAreaBean(1, 10, 99, true, "10~99元区"))
        priceAreas.add(PriceAreaBean(2, 100, 199, false, "100~199元区"))
        priceAreas.add(PriceAreaBean(3, 200, 299, false, "200~299元区"))
        priceAreas.add(PriceAreaBean(4, 300, 499, false, "300~499元区"))
        priceAreas.add(PriceAreaBean(5, 500, 999, false, "500~999元区"))
        priceAreas.add(PriceAreaBean(6, 1000, 0, false, "1000元以上区"))
        minPrice = "10"
        maxPrice = "99"
        val gridLayoutManager =
            MyGridLayoutManager(mContext, 3)
        binding.priceAreaList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.priceAreaList.layoutManager = gridLayoutManager
        val priceAreaAdapter = PriceAreaAdapter(priceAreas)
        binding.priceAreaList.adapter = priceAreaAdapter
        priceAreaAdapter.setOnItemClickListener(object : PriceAreaAdapter.OnItemClickListener {
            override fun onItemClick(bean: PriceAreaBean) {
                // Marks exactly the clicked band as selected by comparing ids, then redraws the
                // whole grid.
                for (priceAreaBean in priceAreas!!) {
                    priceAreaBean.isSelected = bean.id == priceAreaBean.id
                }
                priceAreaAdapter.notifyDataSetChanged()
                // Example: clicking the 200~299 band sets minPrice "200" and maxPrice "299", and
                // the refresh below loads page one with those bounds.
                minPrice = bean.minPrice.toString()
                maxPrice = bean.maxPrice.toString()
                binding.gotoTop.visibility = View.GONE
                baseRefreshLayout.refresh()
            }
        })
        binding.titleLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        binding.search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LuckyBuySearchActivity.start(mContext)
            }
        })
        binding.buyRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The record screen opens only for a logged-in user; otherwise the login flow
                // starts.
                AuthLoginUtil.getInstance()
                    .checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                        override fun onSuccess() {
                            LuckyBuyRecordActivity.start(mContext)
                        }

                        override fun onFailure(msg: String?) {
                            AuthLoginUtil.getInstance().login(mContext, false)
                        }
                    })
            }
        })
        swrefresh = binding.swipeRefresh
        recyclerView = binding.contentList
        // The helper wraps the swipe layout, takes the adapter and calls back into getPageData
        // through the AdvRefreshListener set below.
        baseRefreshLayout = MVCSwipeRefreshHelper(swrefresh)
        recyclerView!!.layoutManager = MyLinearLayoutManager(mContext)
        recyclerView!!.itemAnimator = RecyclerViewNoAnimator()
        multiTypeAdapter = MultiTypeAdapter(items)
        // Each row type in items needs a provider: account rows, the empty-state bean from
        // CommonUtil.showEmpty and the no-more-data footer.
        multiTypeAdapter!!.register(LuckyBuyBean::class.java, LuckyBuyBeanProvider(this!!.mContext))
        multiTypeAdapter!!.register(EmptyBean::class.java, EmptyProvider(null))
        val noMoreDataProvider = NoMoreDataProvider()
        noMoreDataProvider.setHeight(BaseAppUtil.dpToPx(mContext, 100f))
        multiTypeAdapter!!.register(NoMoreDataBean::class.java, noMoreDataProvider)
        baseRefreshLayout!!.setAdapter(multiTypeAdapter)
        baseRefreshLayout!!.setAdvRefreshListener(this)
        // Loads the first page as soon as the list is set up.
        baseRefreshLayout!!.refresh()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs only when the scroll state changes, not on every scrolled pixel.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val xLayoutManager = recyclerView.layoutManager as MyLinearLayoutManager
                val firstItemPosition = xLayoutManager!!.findFirstVisibleItemPosition()
                val lastItemPosition = xLayoutManager!!.findLastVisibleItemPosition()
                L.log(TAG, "firstItemPosition ======> " + firstItemPosition)
                L.log(TAG, "lastItemPosition ======> " + lastItemPosition)
                // The back-to-top button appears once the last visible position reaches 20, the
                // pageSize, meaning the user has scrolled past the first page's 20 rows (positions
                // 0 to 19).
                if (lastItemPosition >= 20) {
                    binding.gotoTop.visibility = View.VISIBLE
                } else {
                    binding.gotoTop.visibility = View.GONE
                }
            }
        })
        binding.ruleDescription.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LuckyBuyRuleDialogUtil().show(mContext)
            }

        })
        binding.close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closing the filter chip clears both the game and the type filter and resets the
                // filter icon, then reloads the list with only the price band applied.
                binding.gameNameContainer.visibility = View.GONE
                binding.gotoTop.visibility = View.GONE
                binding.goodsFilter.setImageResource(R.mipmap.goods_filter_icon)
                gameId = ""
                typeId = "-100"
                baseRefreshLayout.refresh()
            }
        })
        // The rules dialog opens on entry unless this saved flag is true.
        val not_remind = SP.getBoolean("luckybuy_rule_not_remind", false)
        if (!not_remind) {
            LuckyBuyRuleDialogUtil().show(mContext)
        }
        // Game types are fetched once here, so the filter dialog can show them later.
        requestGameTypes()
        binding.goodsFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The icon is highlighted while the dialog is open; when the dialog closes it
                // stays highlighted only if a type other than "-100" is in effect.
                binding.goodsFilter.setImageResource(R.mipmap.goods_filter_icon_select)
                var gameTypeFilterDialogUtil = GameTypeFilterDialogUtil()
                // The current typeId is handed to the dialog along with the type list; a choice
                // comes back as a LuckyBuyGameTypeFilterEvent and not through this listener.
                gameTypeFilterDialogUtil.show(mContext, gameClassifies, typeId)
                gameTypeFilterDialogUtil.onDismissListener = object :
                    GameTypeFilterDialogUtil.OnDismissListener {
                    override fun onDismiss() {
                        if (typeId.equals("-100")) {
                            binding.goodsFilter.setImageResource(R.mipmap.goods_filter_icon)
                        } else {
                            binding.goodsFilter.setImageResource(R.mipmap.goods_filter_icon_select)
                        }
                    }
                }
            }

        })
        binding.gotoTop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                recyclerView.scrollToPosition(0)
                binding.gotoTop.visibility = View.GONE
            }
        })
        // Decides whether the unpaid-order banner is shown when the screen opens.
        requestUnPayOrder()
        binding.cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val clearSearchHistoryDialogUtil = ClearSearchHistoryDialogUtil(mContext)
                clearSearchHistoryDialogUtil.show("您确认取消订单吗？", false,
                    object : ClearSearchHistoryDialogUtil.OnBottonClickListener {
                        override fun onConfirm() {
                            // Only the confirm button cancels; the negative button does nothing.
                            cancelPayment(orderId.toString())
                        }

                        override fun onCancel() {
                        }

                    })
            }

        })
        binding.pay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the payment web page for the current orderId; the result comes back as a
                // LucyBuySuccessEvent or a LuckyBuyFailEvent.
                ChargeActivityForWap.start(
                    mContext,
                    AppApi.buildUrl("luckyBuy/toPay"),
                    "支付订单", -1, orderId.toString()
                )
            }

        })
    }

    /**
     *
     * 取消未付款订单
     */
    private fun cancelPayment(order_id: String) {
        // The request body is the JSON of a PayWebRequestBean carrying only the order id, and the
        // auth key built from it is also given to the callback.
        val requestBean = PayWebRequestBean()
        requestBean.order_id = order_id
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val httpCallback: HttpCallbackDecode<Any?> =
            object : HttpCallbackDecode<Any?>(mContext, paramsBuild.authkey) {
                override fun onDataSuccess(data: Any?) {}
                // Only this overload acts; the reply counts as a success only when the code string
                // is exactly "200", which hides the banner, reloads the list and stops the
                // countdown.
                override fun onDataSuccess(data: Any?, code: String, msg: String) {
                    if (code=="200"){
                        T.show(mContext,"取消成功")
                        binding.container.visibility = View.GONE
                        baseRefreshLayout.refresh()
                        if (countDownTimer!= null) {
                            countDownTimer!!.cancel()
                        }
                    }else{
                        T.show(mContext,"取消失败")
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    T.show(mContext,"取消失败")
                }

            }
        // Loading indicator and built-in toasts are turned off; the messages above are the only
        // feedback.
        httpCallback.setShowTs(false)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)
        RxVolley.post(
            AppApi.buildUrl("luckyBuy/cancelPayment"),
            paramsBuild.httpParams,
            httpCallback
        )
    }

    /**
     *
     * 查询当前是否有未付款订单
     *
     */
    private fun requestUnPayOrder() {
        // The body is an empty BaseRequestBean, so the server identifies the order from the
        // request's auth data alone.
        val bean = BaseRequestBean()
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallback: HttpCallbackDecode<UnPayOrderDataBean> = object :
            HttpCallbackDecode<UnPayOrderDataBean>(mContext, paramsBuild.authkey, true) {
            override fun onDataSuccess(data: UnPayOrderDataBean?) {
                // A null payload is treated as "no unpaid order" and hides the banner.
                if (data == null) {
                    binding.container.visibility = View.GONE
                    return
                }
                // Any earlier timer is cancelled first, so that only one countdown writes to the
                // banner when this request runs again after a payment, a failed payment or a
                // login, and none once the order is paid.
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
                if (data!!.hasUnPayOrder) {
                    binding.container.visibility = View.VISIBLE
                    orderId = data!!.orderId
                    countDownTimer =
                        object : CountDownTimer((data!!.remainTime * 1000).toLong(), 1000) {
                            @SuppressLint("SetTextI18n")
                            override fun onTick(millisUntilFinished: Long) {
                                // Example: with 125000 ms left, minutes = 2 and seconds = (125000
                                // - 120000) / 1000 = 5, so the banner reads 2 minutes 5 seconds;
                                // the integer division drops any part of a second.
                                val minutes = millisUntilFinished / (60 * 1000)
                                val seconds = (millisUntilFinished - minutes * (60 * 1000)) / 1000
                                binding.countDown.text = "(剩余：" + minutes + "分" + seconds + "秒)"
                            }

                            // When time runs out the banner hides without asking the server again.
                            override fun onFinish() {
                                if (countDownTimer != null) {
                                    countDownTimer!!.cancel()
                                }
                                binding.container.visibility = View.GONE
                            }

                        }
                    countDownTimer!!.start()
                } else {
                    binding.container.visibility = View.GONE
                }
            }

            // On a failed query the banner is hidden and only a log line is written.
            override fun onFailure(code: String, msg: String) {
                L.log(TAG, "$code $msg")
                binding.container.visibility = View.GONE
            }
        }
        httpCallback.setShowTs(false)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)
        RxVolley.post(
            AppApi.buildUrl("luckyBuy/unPayOrder"),
            paramsBuild.httpParams,
            httpCallback
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getGameMsgEvent(event: SearchgameEvent) {
        binding.gotoTop.visibility = View.GONE
        binding.gameNameContainer.visibility = View.VISIBLE
        typeId = "-100"
        binding.goodsFilter.setImageResource(R.mipmap.goods_filter_icon)
        gameId = event.gameId
        binding.gameName.text = event.gameName
        baseRefreshLayout.refresh()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    /**
     * Builds one page request from the current filters; page starts at 1 for a refresh, and page 1
     * is the only case that clears items.
     */
    override fun getPageData(page: Int) {
        val httpParams = AppApi.createParams("luckyBuy/accountList")
        httpParams.put("page", page)
        httpParams.put("offset", pageSize)
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            httpParams.put("minPrice", minPrice)
            httpParams.put("maxPrice", maxPrice)
        }
        if (!typeId.equals("-100")) {
            httpParams.put("typeId", typeId)
        }
        if (!TextUtils.isEmpty(gameId)) {
            httpParams.put("gameId", gameId)
        }
        val request = NetRequest.of(this)
        request.setParams(httpParams)
        request.request(
            AppApi.buildUrl("luckyBuy/accountList"),
            object : HttpJsonCallBackDialog<LuckyBuyResultBean>() {
                override fun onDataSuccess(data: LuckyBuyResultBean) {
                    // A page with rows is appended to items after a page-1 clear, so a refresh
                    // replaces the list and later pages extend it.
                    if (data.data != null && data.data.list != null && data.data.list.size > 0) {
                        if (page == 1) {
                            items.clear()
                        }
                        baseRefreshLayout.resultLoadData(
                            items,
                            data.data.list,
                            Integer.MAX_VALUE
                        )
                    } else {
                        // An empty first page shows the empty-state row; an empty later page
                        // passes no rows along with page - 1, so the helper gets the last page
                        // that had data.
                        if (page == 1) {
                            CommonUtil.showEmpty(items, "亲，没有发现任何数据哦", R.color.white, baseRefreshLayout)
                        } else {
                            baseRefreshLayout.resultLoadData(
                                items,
                                ArrayList<Any>(),
                                Integer.valueOf(page-1)
                            )
                        }
                    }

                }

                // A failed request follows the same page-1 versus later-page split as an empty
                // result.
                override fun onFailure(code: Int, strMsg: String, completionInfo: String) {
                    if (page == 1) {
                        CommonUtil.showEmpty(items, "亲，没有发现任何记录哦", R.color.white, baseRefreshLayout)
                    } else {
                        baseRefreshLayout.resultLoadData(
                            items,
                            ArrayList<Any>(),
                            Integer.valueOf(page-1)
                        )
                    }
                }

                override fun onDataFailure(code: Int, msg: String, data: String) {
                    // A data failure hands the helper an empty list and a null page value,
                    // whatever the page number.
                    baseRefreshLayout.resultLoadData(items, ArrayList<Any>(), null)
                }
            })
    }

    /**
     * 请求游戏类型
     */
    private fun requestGameTypes() {
        // The response is handled only when it has data and a count above zero; otherwise
        // gameClassifies stays empty.
        val httpParams = AppApi.createParams("game/gametype")
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/gametype"),
            httpParams,
            object : HttpJsonCallBackDialog<GameClassifyListModel>() {
                public override fun onDataSuccess(data: GameClassifyListModel) {
                    if ((data!!.getData() != null) && (data!!.getData()!!.getCount() > 0)) {
                        gameClassifies.addAll(data!!.getData()!!.getList())
                        //加个全部
                        var gameClassify = GameClassifyListModel.GameClassify()
                        // An entry with typeid "-100" is inserted at index 0, so the first choice
                        // in the filter dialog maps to the value that getPageData leaves out of
                        // the request.
                        gameClassify.typeid = "-100"
                        gameClassify.typename = "全部游戏"
                        gameClassifies.add(0,gameClassify)
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFailEvent(payResultEvent: LuckyBuyFailEvent) {
        recyclerView!!.scrollToPosition(0)
        binding.gotoTop.visibility = View.GONE
        baseRefreshLayout!!.refresh()
        requestUnPayOrder()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            var intent = Intent(context, LuckyBuyActivity::class.java)
            context.startActivity(intent)
        }
    }
}
