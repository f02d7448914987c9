/*
 * Hosts a three-page trading screen: a ViewPager whose pages are switched by three tab labels,
 * with a page listener that restyles the tabs and shows the search, filter and info icons only on
 * the first page. It also subscribes to EventBus events that store filter choices, show or hide
 * the usage tip and show or hide the bottom container. onCreate registers with EventBus before
 * initViews, so events posted by updateTabStyle during setup already reach this activity.
 * initViews then starts two requests: game categories, which the filter dialog needs, and a sell
 * configuration that does not require login, which the deal-info dialog needs. The static
 * MyTransactionFragment.currentPage is shared with that fragment and reset to 0 whenever the
 * screen is left.
 */
package com.quasanex.app.huov7.shop.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.GameClassifyListModel
import com.quasanex.app.huov7.shop.adapter.DealPagerAdapter
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.DealBottomViewEvent
import com.quasanex.app.huov7.shop.model.GoodsFilterEvent
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment
import com.quasanex.app.huov7.ui.AccountManageActivity
import com.quasanex.app.huov7.ui.SearchNewActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import kotlinx.android.synthetic.main.activity_deal_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every click listener set in initViews routes to this activity's onClick, which dispatches on the
 * view id.
 */
class DealNewActivity : ImmerseActivity(), View.OnClickListener {

    /**
     * Index of the page to open, read from the "position" extra; it defaults to 0 when the extra
     * is absent.
     */
    private var currentPosition = 0
    /**
     * Filled once by loadGameClassify; while it is empty, the filter icon does nothing.
     */
    private var gameClassifyList: MutableList<GameClassifyListModel.GameClassify> = mutableListOf()
    /**
     * Last filter values received through onGoodsFilterEvent; they are passed back into each new
     * filter dialog so it reopens with the previous selection.
     */
    private var minPrice: String? = null
    private var maxPrice: String? = null
    private var typeId: String? = null
    /**
     * Shared by both dialogs; opening one replaces the reference to the other.
     */
    private var dialog: Dialog? = null

    /**
     * Set only when loadUnloginSellConf succeeds; showDealInfoDialog checks isInitialized before
     * reading it.
     */
    lateinit var sellConfData: SellConfBean.DataBean

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // With no extra, initViews falls back to page 0.
            val intent = Intent(context, DealNewActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchAtPosition(context: Context, position: Int) {
            val intent = Intent(context, DealNewActivity::class.java)
            // Read by initViews on a fresh start and by onNewIntent when the activity is reused;
            // values 0 to 2 match the three pages.
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }


    override fun onBackPressed() {
        // Resets the page index shared with MyTransactionFragment, which updateTabStyle reads for
        // the third tab, so a later visit does not start from a stale value.
        MyTransactionFragment.currentPage = 0
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_titleLeft -> {
                MyTransactionFragment.currentPage = 0
                finish()
            }
            R.id.tv_latest_sell -> {
                // Icon visibility is also set by updateTabStyle, but setting it here means the
                // icons are correct even when the chosen page is already selected and no
                // page-change callback fires.
                iv_search.visibility = View.VISIBLE
                iv_goods_filter.visibility = View.VISIBLE
                iv_deal_infomation.visibility = View.VISIBLE
                deal_viewpager.setCurrentItem(0)
            }
            R.id.tv_deal_dynamic -> {
                iv_search.visibility = View.GONE
                iv_goods_filter.visibility = View.GONE
                iv_deal_infomation.visibility = View.GONE
                deal_viewpager.setCurrentItem(1)
            }
            R.id.tv_my_deal -> {
                iv_search.visibility = View.GONE
                iv_goods_filter.visibility = View.GONE
                iv_deal_infomation.visibility = View.GONE
                deal_viewpager.setCurrentItem(2)
            }
            R.id.iv_search -> {
                SearchNewActivity.startWithMode(mContext, true)
            }
            R.id.iv_goods_filter -> {
                // Ignores rapid repeated taps so that two filter dialogs are not built.
                if (CommonUtil.isFastClick()) {
                    return
                }
                // The list is empty until the category request succeeds, so taps before then are
                // ignored.
                if (gameClassifyList.size > 0) {
                    // The icon is highlighted while the dialog is open; onDismiss decides whether
                    // it stays highlighted.
                    findViewById<ImageView>(R.id.iv_goods_filter).setImageResource(R.mipmap.goods_filter_icon_select)
                    val goodsFilterDialogUtil = GoodsFilterDialogUtil(mContext, gameClassifyList)
                    goodsFilterDialogUtil.setFilterData(typeId, minPrice, maxPrice)
                    goodsFilterDialogUtil.setOnDismissListener(object : GoodsFilterDialogUtil.OnDismissListener {
                        // Highlights the icon if a type is set, or if both prices are set. For
                        // example, typeId null, minPrice "10" and maxPrice null fall back to the
                        // plain icon. It reads the fields as last set by onGoodsFilterEvent.
                        override fun onDismiss() {
                            if (TextUtils.isEmpty(typeId)) {
                                if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                                    findViewById<ImageView>(R.id.iv_goods_filter).setImageResource(R.mipmap.goods_filter_icon_select)
                                } else {
                                    findViewById<ImageView>(R.id.iv_goods_filter).setImageResource(R.mipmap.goods_filter_icon)
                                }
                            } else {
                                findViewById<ImageView>(R.id.iv_goods_filter).setImageResource(R.mipmap.goods_filter_icon_select)
                            }

                        }
                    })
                }
            }
            R.id.tv_use_tip -> {
                //使用说明弹窗
                showHowToLoginDialog()
            }
            R.id.iv_deal_infomation -> {
                //交易信息弹窗
                showDealInfoDialog()
            }
            R.id.tv_me -> {
                //账号管理，未登录时先登录
                AuthLoginUtil.getInstance().checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                    // Already logged in: opens account management directly.
                    override fun onSuccess() {
                        AccountManageActivity.start(mContext)
                    }

                    // Not logged in: starts login instead, and account management is not opened.
                    override fun onFailure(code: String) {
                        AuthLoginUtil.getInstance().login(mContext, false)
                    }

                })

            }
            R.id.ll_sell_account -> {
                openSellAccount()
            }

        }
    }

    /**
     * Registering before initViews matters, because updateTabStyle inside initViews posts
     * UseTipIsShowEvent, which onUseTipIsShowEvent must receive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deal_new)
        EventBus.getDefault().register(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseTipIsShowEvent(event: UseTipIsShowEvent) {
        // Shows the tip only when the event asks for it and its position is not 0. For example,
        // the third tab posts (true, currentPage); currentPage 1 shows the tip, and currentPage 0
        // hides it.
        if (event.isShow) {
            if (event.position == 0) {
                findViewById<TextView>(R.id.tv_use_tip).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_use_tip).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_use_tip).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsFilterEvent(goodsFilterEvent: GoodsFilterEvent) {
        // Stores only the filter values; the icon state is recomputed when the filter dialog is
        // dismissed.
        minPrice = goodsFilterEvent.minPrice
        maxPrice = goodsFilterEvent.maxPrice
        typeId = goodsFilterEvent.typeId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDealBottomViewEvent(event: DealBottomViewEvent) {
        if (event.isShow) {
            findViewById<LinearLayout>(R.id.ll_bottom_container).visibility = View.VISIBLE
            // Only showing is animated; hiding takes effect at once.
            findViewById<LinearLayout>(R.id.ll_bottom_container).animation = AnimationUtils.loadAnimation(mContext, R.anim.popup_show)
        } else {
            findViewById<LinearLayout>(R.id.ll_bottom_container).visibility = View.GONE

        }
    }


    private fun loadGameClassify() {
        val params = AppApi.createParams("game/gametype")
        val url = AppApi.buildUrl("game/gametype")
        RxVolleyUtil.requestWithDialog(url, params, object : HttpJsonCallBackDialog<GameClassifyListModel>() {
            override fun onDataSuccess(data: GameClassifyListModel?) {
                // A null body, null data or zero count leaves the list empty, which keeps the
                // filter icon inactive.
                if (data != null && data.data != null && data.data.count > 0) {
                    gameClassifyList.addAll(data.data.list)
                    val classify = GameClassifyListModel.GameClassify()
                    // A synthetic first entry with typeid "-100" is inserted at index 0, ahead of
                    // the server's categories.
                    classify.setTypeid("-100")
                    classify.setTypename("全部游戏")
                    gameClassifyList.add(0, classify)
                }
            }

        })
    }

    fun initViews() {
        iv_titleLeft.setOnClickListener(this)
        tv_me.setOnClickListener(this)
        iv_search.setOnClickListener(this)
        iv_goods_filter.setOnClickListener(this)
        tv_use_tip.setOnClickListener(this)
        tv_latest_sell.setOnClickListener(this)
        tv_my_deal.setOnClickListener(this)
        tv_deal_dynamic.setOnClickListener(this)
        ll_sell_account.setOnClickListener(this)
        iv_deal_infomation.setOnClickListener(this)

        if (intent != null) {
            // Same default of 0 as onNewIntent.
            currentPosition = intent.getIntExtra("position", 0)
        }
        // The flag picks the title text and whether the account-management entry is visible.
        if (SdkConstant.isOnlyShowDeal) {
            tv_me.visibility = View.VISIBLE
            tv_titleName.text = "游戏圈"
        } else {
            tv_me.visibility = View.GONE
            tv_titleName.text = "交易"
        }
        deal_viewpager.adapter = DealPagerAdapter(supportFragmentManager)
        // Keeps the other pages alive instead of recreating their fragments when the user swipes
        // between the three.
        deal_viewpager.offscreenPageLimit = 3
        // Set before the listener is attached, so onPageSelected does not fire for the first page;
        // the explicit updateTabStyle call styles it instead.
        deal_viewpager.currentItem = currentPosition
        updateTabStyle(currentPosition)
        deal_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateTabStyle(position)
            }

        }
        )
        // Both requests run on every creation; their results are read later by the filter and
        // deal-info clicks.
        loadGameClassify()
        loadUnloginSellConf()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A reused activity with no "position" extra returns to page 0. If the page changes,
            // setCurrentItem triggers onPageSelected and so updateTabStyle.
            currentPosition = intent.getIntExtra("position", 0)
        }
        deal_viewpager.setCurrentItem(currentPosition)
    }

    /**
     * 弹窗
     */
    private fun showHowToLoginDialog() {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.how_to_login_dialog, null)
        dialog = Dialog(mContext, R.style.dialog_bg_style)
        dialog!!.setContentView(contentView)
        (contentView.findViewById<View>(R.id.tv_i_know) as TextView).setOnClickListener {
            dialog!!.dismiss()
        }
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        // The dialog is the screen width less a 60-unit margin converted by BaseAppUtil.dpToPx,
        // and its height wraps its content.
        layoutParams.width = BaseAppUtil.getScreenWidth(mContext) - BaseAppUtil.dpToPx(mContext, 60f)
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        dialog!!.show()
    }

    /**
     * 弹窗
     */
    private fun showDealInfoDialog() {
        // If the configuration has not arrived yet, the tap only starts another request and no
        // dialog is shown, so the user must tap again after it loads.
        if (!::sellConfData.isInitialized) {
            loadUnloginSellConf()
            return
        }
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.deal_info_dialog_layout, null)
        dialog = Dialog(mContext, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(contentView)
        //用交易配置填充说明文字中的占位符
       val tv_desc = contentView.findViewById<TextView>(R.id.tv_desc)
        val descStr = tv_desc.text.toString().trim()
        // The layout text is used as a format template. Rates get a literal "%" appended, so a
        // sell_cost_rate of 5 is inserted as "5%", while the minimum charges go in as they are.
        val finalStr = String.format(descStr, "${sellConfData.sell_cost_rate}%", sellConfData.sell_cost_least, "${sellConfData.vip_sell_cost_rate}%", sellConfData.vip_sell_cost_least)
        tv_desc.setText(finalStr)
        val tv_buyer_tip_content = contentView.findViewById<TextView>(R.id.tv_buyer_tip_content)
        val tipBuyStr = tv_buyer_tip_content.text.toString().trim()
        // Fills the buyer-tip template with three percentages in the same way.
        val finalTipStr = String.format(tipBuyStr, "${sellConfData.given_score_percent}%", "${sellConfData.vip_given_score_percent}%", "${sellConfData.yearVip_given_score_percent}%")
        tv_buyer_tip_content.setText(finalTipStr)
        // Touching the top spacer is the only dismissal wired here, because outside touches are
        // disabled below.
        contentView.findViewById<View>(R.id.space_top).setOnClickListener {
            dialog?.dismiss()
        }
        val rl_container = contentView.findViewById<RelativeLayout>(R.id.rl_container)
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        val navigationBarHeight = PhoneUtil.getNavigationBarHeight(mContext)
        val hasNavigationBar = PhoneUtil.hasNavigationBar(mContext)
        // The cast assumes the container's parent in the layout is a LinearLayout.
        val p = rl_container.layoutParams as LinearLayout.LayoutParams
        if (hasNavigationBar) {
            // Pushes the content above the system navigation bar, since the dialog window covers
            // the full screen.
            p.bottomMargin = navigationBarHeight
        }
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
    }

    /**
     * 切换选项卡样式
     * @param position
     */
    private fun updateTabStyle(position: Int) {
        // Positions other than 0 to 2 change nothing.
        when (position) {
            0 -> {
                tv_latest_sell.setTextColor(resources.getColor(R.color.white))
                tv_deal_dynamic.setTextColor(resources.getColor(R.color.text_gray))
                tv_my_deal.setTextColor(resources.getColor(R.color.text_gray))
                tv_latest_sell.setBackgroundResource(R.drawable.deal_tab_select_bg)
                tv_deal_dynamic.setBackgroundResource(R.color.white)
                tv_my_deal.setBackgroundResource(R.color.white)
                iv_search.visibility = View.VISIBLE
                iv_goods_filter.visibility = View.VISIBLE
                iv_deal_infomation.visibility = View.VISIBLE
                // Hides the usage tip on the first two tabs; this activity's own
                // onUseTipIsShowEvent handles the event.
                EventBus.getDefault().post(UseTipIsShowEvent(false))
            }
            1 -> {
                tv_latest_sell.setTextColor(resources.getColor(R.color.text_gray))
                tv_deal_dynamic.setTextColor(resources.getColor(R.color.white))
                tv_my_deal.setTextColor(resources.getColor(R.color.text_gray))
                tv_latest_sell.setBackgroundResource(R.color.white)
                tv_deal_dynamic.setBackgroundResource(R.drawable.deal_tab_select_bg)
                tv_my_deal.setBackgroundResource(R.color.white)
                iv_search.visibility = View.GONE
                iv_goods_filter.visibility = View.GONE
                iv_deal_infomation.visibility = View.GONE
                EventBus.getDefault().post(UseTipIsShowEvent(false))
            }
            2 -> {
                tv_latest_sell.setTextColor(resources.getColor(R.color.text_gray))
                tv_deal_dynamic.setTextColor(resources.getColor(R.color.text_gray))
                tv_my_deal.setTextColor(resources.getColor(R.color.white))
                tv_latest_sell.setBackgroundResource(R.color.white)
                tv_deal_dynamic.setBackgroundResource(R.color.white)
                tv_my_deal.setBackgroundResource(R.drawable.deal_tab_select_bg)
                iv_search.visibility = View.GONE
                iv_goods_filter.visibility = View.GONE
                iv_deal_infomation.visibility = View.GONE
                // Passes the shared page index so that onUseTipIsShowEvent shows the tip only when
                // MyTransactionFragment is not on page 0.
                EventBus.getDefault().post(UseTipIsShowEvent(true, MyTransactionFragment.currentPage))

            }
        }
    }

    /**
     * ImmerseActivity hook: makes the status bar transparent and turns on light mode.
     */
    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    private fun openSellAccount() {
        val requestBean = CommPageRequstBean()
        // Sends a freshly constructed CommPageRequstBean as JSON, and builds the auth key that the
        // callback needs to decode the response.
        val builder = HttpParamsBuild(GsonUtil.getGson().toJson(requestBean))
        val callBack = object : HttpCallbackDecode<SellConfBean.DataBean>(mContext, builder.getAuthkey()) {
            override fun onDataSuccess(data: SellConfBean.DataBean) {

                // A response without sell_account_limit leads to neither a message nor navigation.
                if (data.sell_account_limit != null) {
                    // When the limit forbids selling, a toast is shown and the sell screen is not
                    // opened.
                    if (!data.sell_account_limit.isCan_sell) {
                        T.show(mContext, "您提交售卖账号超过限制")
                        return
                    }
                    // The fetched configuration is passed straight to the sell screen together
                    // with the arguments 0 and -1.
                    SellSmallAccountNewActivity.start(mContext, 0, -1, data)
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.error(logTag, "$code $msg")
            }
        }
        // No loading indicator is shown, and the loading cannot be cancelled.
        callBack.setShowTs(true)
        callBack.setLoadingCancel(false)
        callBack.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("deal/account/sellconf"), builder.getHttpParams(), callBack)
    }

    /**
     * Needs no login, unlike openSellAccount; its result only feeds showDealInfoDialog.
     */
    fun loadUnloginSellConf(){
        val params = AppApi.createParams("deal/account/unlogin_sellconf")
        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("deal/account/unlogin_sellconf"), object : HttpJsonCallBackDialog<SellConfBean>() {
            override fun onDataSuccess(data: SellConfBean?) {
                // A null response leaves sellConfData uninitialized, and so does a failure, which
                // the empty onFailure ignores; the next tap on the info icon then retries.
                data?.let {
                    sellConfData = data.data
                }
            }

            override fun onFailure(code: Int, msg: String, data: String) {

            }

        })
    }

}
