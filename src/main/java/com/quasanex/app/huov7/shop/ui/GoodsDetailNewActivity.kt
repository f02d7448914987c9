/*
 * Shows one shop account listing, picked by the "id" intent extra and laid out in a vertical or
 * horizontal image style by the "isVertical" extra. onCreate wires views and EventBus, then
 * initViews starts the detail request and the sell-config request in parallel. The detail response
 * goes through bindAccountData, which stores `data`, fills every view and sets canBuy, canPay,
 * imageUrls and mediaResources for the click handlers. A purchase runs in order through the
 * optional phone-binding check, checkAntiAddiction, checkUnpaidOrder and showBuyHintDialog, and
 * only that last step needs sellConfData. A PayResultEvent reloads the detail so the buy button
 * reflects the new order state.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.request.target.Target
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.AddictionInfoCallBack
import com.quasanex.app.huov7.model.MediaResource
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.PayResultEvent
import com.quasanex.app.huov7.pay.ChargeActivityForWap
import com.quasanex.app.huov7.shop.adapter.LatestSellProvider
import com.quasanex.app.huov7.shop.adapter.SellScreenshortAdapter
import com.quasanex.app.huov7.shop.adapter.SellScreenshortVerticalAdapter
import com.quasanex.app.huov7.shop.model.AccountOperationFavorRequestBean
import com.quasanex.app.huov7.shop.model.GoodsModelNew
import com.quasanex.app.huov7.shop.model.ResultBean
import com.quasanex.app.huov7.shop.model.SellConfBean
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.ClearSearchHistoryDialogUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.util.UnderageTipDialogUtil
import com.quasanex.app.huov7.view.LoadStatusView
import com.quasanex.app.huov7.view.MyGridLayoutManager
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.log.T
import com.welvivex.manager.AppManager
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_goods_detail_new.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsDetailNewActivity : ImmerseActivity() {

    /**
     * Read once in initViews; it decides which layout is visible and which screenshot adapter
     * bindAccountData builds.
     */
    private var isVertical = false
    /**
     * Passed to toggleFavorite as its cancel flag, so while true the next tap on the icon sends a
     * cancel request.
     */
    private var isFavorite = false

    /**
     * Copied from isEnableBuy on every bind; onClick tests it before canPay, so when both are true
     * only the purchase flow runs.
     */
    private var canBuy = false
    /**
     * Copied from isToPay on every bind; it leads to the pay page for an existing order rather
     * than a new purchase.
     */
    private var canPay = false

    /**
     * Assigned only in bindAccountData with a non-null response; the "more goods", game card and
     * pay clicks read it and so depend on a successful load.
     */
    lateinit var data: ShopAccountDetailBean.DataBean
    /**
     * Set only when loadSellConf gets a non-null bean; showBuyHintDialog checks isInitialized
     * before reading it.
     */
    lateinit var sellConfData: SellConfBean.DataBean

    /**
     * Cleared and refilled on each bind; the same list instance is handed to the screenshot
     * adapter and is also the source for mediaResources.
     */
    private val imageUrls = arrayListOf<String>()
    /**
     * Rebuilt at the end of each bind from imageUrls, in the same order, so index 0 is the header
     * image opened by the image clicks.
     */
    private val mediaResources = arrayListOf<MediaResource>()

    /**
     * Backing list of multiTypeAdapter; bindAccountData puts at most two related products in it.
     */
    private val relatedGoods = Items()
    lateinit var multiTypeAdapter: MultiTypeAdapter
    //竖屏适配器
    lateinit var sellScreenshortVerticalAdapter: SellScreenshortVerticalAdapter
    //横屏适配器
    lateinit var sellScreenshortAdapter: SellScreenshortAdapter

    /**
     * Rebuilt on each bind with exactly three labels: nickname, days since creation and one
     * second-password label.
     */
    private val tagLabels = arrayListOf<String>()

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    private fun initViews() {
        // When either deal-only flag is set, the customer-service icon is made invisible and
        // shrunk to 1 px wide, so it stays in the layout but takes almost no room.
        if (SdkConstant.isOnlyShowDeal
                || SdkConstant.isOnlyShowBbsAndDeal) {
            this.iv_customer.visibility = View.INVISIBLE
            this.iv_customer.layoutParams = (this.iv_customer.layoutParams as RelativeLayout.LayoutParams).also {
                it.width = 1
            }
            this.iv_view.visibility = View.INVISIBLE
        } else {
            this.iv_customer.visibility = View.VISIBLE
            this.iv_view.visibility = View.VISIBLE
        }
        // A missing extra means the horizontal layout.
        isVertical = intent.getBooleanExtra("isVertical", false)
        if (isVertical) {
            this.vertical_layout.visibility = View.VISIBLE
            this.horizontal_layout.visibility = View.GONE

            rcy_vertical_img.layoutManager = MyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            // Every screenshot except the first gets an 8 dp top gap; with three screenshots the
            // offsets are 0, 8 dp and 8 dp, converted to pixels for the screen density.
            rcy_vertical_img.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    var space = BaseAppUtil.dpToPx(mContext, 8f)
                    if (parent.getChildLayoutPosition(view) == 0) {       //除第一个item外，其余item设置顶部间距
                        return
                    } else {
                        outRect.top = space
                    }
                }
            })
        } else {
            this.vertical_layout.visibility = View.GONE
            this.horizontal_layout.visibility = View.VISIBLE

            // Horizontal screenshots use a three-column grid.
            rcy_horizontal_img.layoutManager = MyGridLayoutManager(mContext, 3)
        }
        // Two columns with 10 dp spacing, which matches the two-item cap that bindAccountData
        // applies.
        recyclerView_related.layoutManager = MyGridLayoutManager(mContext, 2)
        recyclerView_related.addItemDecoration(GameClassifyItemDecoration(BaseAppUtil.dpToPx(mContext, 10f), 2))

        // Related items must be GoodsModelNew, the element type of relatedProductList, because
        // only that class is registered to a provider.
        multiTypeAdapter = MultiTypeAdapter(relatedGoods)
        multiTypeAdapter.register(GoodsModelNew::class.java, LatestSellProvider())

        recyclerView_related.adapter = multiTypeAdapter
        // The two requests are not ordered; the sell config may arrive before or after the detail,
        // or not at all.
        loadAccountDetail()
        loadSellConf()
        // Retry reloads only the detail; a missing sell config is requested again later by
        // showBuyHintDialog.
        loadview.setOnLoadRefreshListener(object : LoadStatusView.OnLoadRefreshListener {
            override fun onLoadRefresh() {
                loadAccountDetail()
            }
        })
    }

    override fun onBackPressed() {
        // Sends the same event as the title back button, so both exits behave alike.
        EventBus.getDefault().post(UseTipIsShowEvent(true))
        super.onBackPressed()
    }

    @OnClick(R.id.iv_titleLeft, R.id.iv_customer, R.id.iv_favorite, R.id.tv_buy, R.id.ll_goods_more, R.id.iv_horizontal_img,
            R.id.iv_vertival_img, R.id.cv_container, R.id.tv_copy_password,R.id.iv_tip_msg)
    /**
     * Dispatches the clicks bound by ButterKnife in onCreate; several branches read `data` and
     * therefore assume bindAccountData has run.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_titleLeft -> {
                EventBus.getDefault().post(UseTipIsShowEvent(true))
                finish()
            }
            R.id.iv_customer -> {
                var url = AppApi.buildUrl("system/helpInfoH5")
                CustomerServiceWebActivity.launch(mContext, url)
            }
            R.id.iv_favorite -> {
                // Repeated taps inside the debounce window are dropped, so quick double taps
                // cannot send two favorite requests.
                if (CommonUtil.isFastClick()) {
                    return
                }
                toggleFavorite(isFavorite)
            }
            R.id.tv_buy -> {
                // Drops fast repeated taps so one press starts only one buy or pay flow.
                if (CommonUtil.isFastDoubleClick()){
                    return
                }
                if (canBuy) {
                    // With anti-addiction on, the phone-binding state is checked first.
                    // onNeedVerify, onBound and onVerified go on to checkAntiAddiction, while
                    // onNotBound and onVerifyPending show prompt type 3 and stop.
                    if (SdkConstant.isOpenAntiAddiction) {
                        AuthLoginUtil.getInstance().checkPhoneBinding(mContext, object : AuthLoginUtil.OnVerifyListener {
                            override fun onNeedVerify() {
                                checkAntiAddiction()
                            }

                            override fun onNotBound() {
                                var exchangeVerifyOrBindDialogUtil = ExchangeVerifyOrBindDialogUtil.instance
                                exchangeVerifyOrBindDialogUtil.showPrompt(mContext, 3)
                            }

                            override fun onBound() {
                                checkAntiAddiction()
                            }

                            override fun onVerifyPending() {
                                var exchangeVerifyOrBindDialogUtil = ExchangeVerifyOrBindDialogUtil.instance
                                exchangeVerifyOrBindDialogUtil.showPrompt(mContext, 3)
                            }

                            override fun onVerified() {
                                checkAntiAddiction()
                            }

                        })
                    } else {
                        // With anti-addiction off, the binding check is skipped.
                        checkAntiAddiction()
                    }
                } else if (canPay) {
                    // Opens the payment page for the existing order, using the listing id (0 if
                    // the extra is missing) and the order_id from the last bind.
                    var url = AppApi.buildUrl("account/toPay")
                    var id = intent.getIntExtra("id", 0)
                    ChargeActivityForWap.start(mContext, url, "支付订单",
                            id, data.order_id)
                }
            }
            R.id.ll_goods_more -> {
                // Passes the game id as a string along with the game name.
                RelatedGoodsActivity.start(view.context, data.gameid.toString(),data.gamename)
            }
            R.id.iv_horizontal_img -> {
                // Both header images open the media viewer at index 0 with type 2, using the list
                // built in bindAccountData.
                GameMediaResourceDetailActivity.launchWithType(view.context, mediaResources, 0,2)
            }
            R.id.iv_vertival_img -> {
                GameMediaResourceDetailActivity.launchWithType(view.context, mediaResources, 0,2)
            }
            R.id.cv_container -> {
                // bindAccountData also sets this card's clickability; this check adds a second
                // guard for the bbs-and-deal mode.
                if (!SdkConstant.isOnlyShowBbsAndDeal) {
                    GameDetailActivity.start(mContext, data.gameid.toString())
                }
            }
            R.id.tv_copy_password -> {
                // Copies the trimmed text of tv_second_password, which bindAccountData fills only
                // when second_pwd is non-empty.
                var password = tv_second_password.text.toString()
                var pw = password.trim()
                var cmp: ClipboardManager = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmp.primaryClip = ClipData.newPlainText(null, pw)
                T.show(mContext, "已复制")
            }
            R.id.iv_tip_msg -> {
                // Reuses this dialog helper to show an explanatory message about the recharge
                // total.
                var clearSearchHistoryDialogUtil = ClearSearchHistoryDialogUtil(mContext)
                clearSearchHistoryDialogUtil.show("此金额为所有区服充值总和", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail_new)
        ButterKnife.bind(this)
        EventBus.getDefault().register(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so the destroyed activity no longer receives
        // PayResultEvent.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResultEvent(payResultEvent: PayResultEvent) {
        loadAccountDetail()
    }

    companion object {

        @JvmStatic
        fun start(context: Context, id: Int, isVertical: Boolean) {
            val intent = Intent(context, GoodsDetailNewActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isVertical", isVertical)
            context.startActivity(intent)
            val activity = AppManager.getInstance().currentActivity()
            if (activity is GoodsDetailNewActivity) {
                activity.finish()
            }
        }
    }

    //加载账号详情
    private fun loadAccountDetail() {
        // Shows the loading state on every call, including retries and post-payment reloads.
        loadview.showLoading()
        val params = AppApi.createParams("deal/account/read").apply {
            put("id", intent.getIntExtra("id", 0))
        }
        val request = NetRequest.of(this)
        request.setParams(params)
        // The detail uses the buildUrlV8 address, while the sell config uses buildUrl.
        request.request(AppApi.buildUrlV8("deal/account/read"), object : HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            override fun onDataSuccess(data: ShopAccountDetailBean) {
                bindAccountData(data.data)
            }

            override fun onFailure(t: Int, errno: String?, strMsg: String?) {
                // Any failure binds null, which switches the load view to its fail state with
                // retry.
                bindAccountData(null)
            }
        })
    }

    private fun loadSellConf() {
        val params = AppApi.createParams("deal/account/unlogin_sellconf")
        val request = NetRequest.of(this)
        request.setParams(params)
        request.request(AppApi.buildUrl("deal/account/unlogin_sellconf"), object : HttpJsonCallBackDialog<SellConfBean>() {
            override fun onDataSuccess(bean: SellConfBean?) {
                // A null bean leaves sellConfData uninitialized, and onDataFailure ignores errors,
                // so the only sign of a failure is showBuyHintDialog requesting the config again.
                if (bean == null) {
                    return
                }
                sellConfData = bean.data
            }

            override fun onDataFailure(code: Int, msg: String, data: String) {

            }
        })
    }

    //检查未支付订单
    private fun checkUnpaidOrder() {
        // Sends an empty base request; the authkey from HttpParamsBuild is given to the decoder so
        // it can read the response.
        val data = BaseRequestBean()
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(data))
        val decode = object : HttpCallbackDecode<OptStatusBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: OptStatusBean, errno: String, msg: String) {
                // Only status 2 continues to the buy hint; any other status shows a toast asking
                // the user to pay or cancel the pending order first.
                if (data.status == 2) {
                    showBuyHintDialog()
                } else {
                    T.show(mContext, "请先支付或取消待支付订单之后，再继续购买")
                }
            }

            override fun onDataSuccess(data: OptStatusBean) {

            }

            // A request failure is logged and the flow still goes on to the buy hint, unless the
            // activity is finishing.
            override fun onFailure(errno: String, strMsg: String) {
                L.error(TAG, "$errno $strMsg")
                if (mActivity.isFinishing) {
                    return
                }
                showBuyHintDialog()
            }
        }
        // Result toasts are on and no loading indicator is shown for this check.
        decode.setShowTs(true)
        decode.setLoadingCancel(false)
        decode.setShowLoading(false)
        RxVolley.post(
                AppApi.buildUrl("deal/account/hasUnpaidOrder"),
            build.httpParams, decode)
    }

    /**
     * This reads sellConfData, which is lateinit and is only set when loadSellConf succeeds with a
     * non-null bean. Reaching this before that response arrives requests the config again and
     * shows no dialog.
     */
    private fun showBuyHintDialog(){
        if (!::sellConfData.isInitialized) {
            loadSellConf()
            return
        }
        // Confirming opens the purchase page with the listing id (0 if absent); cancel does
        // nothing.
        val buyHintDialogUtil = BuyHintDialogUtil()
        buyHintDialogUtil.showBuyHint(mContext,sellConfData,object : BuyHintDialogUtil.Listener{
            override fun onConfirm() {
                ChargeActivityForWap.start(mContext, AppApi.buildUrl("account/buy"),
                        "确认付款", intent.getIntExtra("id", 0))
            }

            override fun cancel() {

            }
        })
    }

    /**
     * Maps each addiction-check result to one action: matured goes to checkUnpaidOrder, notVerify
     * shows prompt type 3, underage shows the underage dialog and validationing shows a toast.
     */
    fun checkAntiAddiction() {
        BaseAppUtil.checkAddictionInfo(mActivity, object : AddictionInfoCallBack {
            override fun matured() {
                checkUnpaidOrder()
            }

            override fun notVerify() {
                val exchangeVerifyOrBindDialogUtil = ExchangeVerifyOrBindDialogUtil.instance
                exchangeVerifyOrBindDialogUtil.showPrompt(mContext, 3)
            }

            override fun underage() {
                val underageTipDialogUtil = UnderageTipDialogUtil.instance
                underageTipDialogUtil.showDialog(mContext)
            }

            override fun validationing() {
                T.show(mContext, "实名认证中，无法购买")
            }

        });
    }

    /**
     * Sends a collect or cancel request for this listing; the icon and isFavorite change only when
     * the server answers with errno "200".
     */
    fun toggleFavorite(cancel: Boolean) {
        val data = AccountOperationFavorRequestBean().apply {
            // The listing id is sent as a string, so id 15 becomes "15" and a missing extra
            // becomes "0".
            this.id = "" + intent.getIntExtra("id", 0)
            // cancel true sends operation "2" and false sends "1"; type 1 is used for both.
            this.operation = if (cancel) "2" else "1"
            this.type = 1
        }

        // Picked before the request: after a successful cancel the default icon is shown, after a
        // successful collect the selected one.
        val iconRes = if (cancel)
            R.mipmap.goods_favorite_icon_default
        else
            R.mipmap.goods_favorite_icon_selected
        val build = HttpParamsBuild(GsonUtil.getGson().toJson(data))
        val decode = object : HttpCallbackDecode<ResultBean>(mContext, build.authkey) {
            override fun onDataSuccess(data: ResultBean, errno: String, msg: String) {
                // Any other errno counts as failure and shows the failure toast, with the icon and
                // isFavorite unchanged.
                if ("200" == errno) {
                    val drawable = mContext.resources.getDrawable(iconRes)
                    iv_favorite.setImageDrawable(drawable)
                    // Flipping isFavorite keeps the next tap consistent with the icon just shown.
                    isFavorite = !isFavorite
                    //收藏或取消收藏成功后要通知所有购物列表刷新
                    EventBus.getDefault().post(ShopListRefreshEvent())
                    if (cancel) {
                        T.show(mContext, "取消收藏成功")
                    } else {
                        T.show(mContext, "收藏成功")
                    }
                } else {
                    if (cancel) {
                        T.show(mContext, "取消收藏失败")
                    } else {
                        T.show(mContext, "收藏失败")
                    }
                }
            }

            override fun onDataSuccess(data: ResultBean) {

            }

            // On a transport failure the error is logged and the matching failure toast is shown;
            // the state stays unchanged.
            override fun onFailure(errno: String, strMsg: String) {
                L.error(TAG, "$errno $strMsg")
                if (cancel) {
                    T.show(mContext, "取消收藏失败")
                } else {
                    T.show(mContext, "收藏失败")
                }
            }

        }
        decode.setShowTs(true)
        decode.setLoadingCancel(false)
        decode.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("deal/account/operation_collect"),
                build.httpParams, decode)
    }

    /**
     * Fills the screen from one detail response and sets every field the click handlers read; it
     * runs again on retry and after each PayResultEvent.
     */
    private fun bindAccountData(data: ShopAccountDetailBean.DataBean?) {
        // On null only the fail view is shown; `data` and all views keep whatever an earlier bind
        // set.
        if (data == null) {
            loadview.showFail()
            return
        }
        loadview.showSuccess()
        this.data = data
        GlideUtils.loadImage(riv_game_icon, data.icon, R.mipmap.default_icon_2)
        tv_game_name.text = data.gamename
        tv_server_name.text = "区服：${data.servername}"
        tv_goods_title.text = data.title

        tv_return_score.text = "购买后可得${data.givenScore}积分"

        // Status 2 shows online_time and other statuses show create_time. Both are seconds, hence
        // the 1000L factor, and the result is formatted like "03-07 14:05" in the device's default
        // time zone.
        val time = if (data.status == 2) {
            val df = SimpleDateFormat("MM-dd HH:mm")
            df.format(Date(data.online_time * 1000L))
        } else {
            val df = SimpleDateFormat("MM-dd HH:mm")
            df.format(Date(data.create_time * 1000L))
        }

        tv_time.text = time
        // Zero or negative charge shows a fixed zero amount; a positive value is inserted with its
        // default string form, without two-decimal formatting.
        if(data.charge<=0){
            tv_total_recharge_count.text = "累计充值金额：¥0.00"
        }else{
            tv_total_recharge_count.text = "累计充值金额：¥${data.charge}"
        }
        tv_price.text = data.total_price
        tv_related_goods.text = "${data.gamename}—同类商品"


        // INVISIBLE rather than GONE keeps the space of the audit row when it is hidden.
        if (data.status == 2) {
            this.ll_audit_status_container.visibility = View.VISIBLE
        } else {
            this.ll_audit_status_container.visibility = View.INVISIBLE
        }

        // An empty description gets fallback text; only a real description is explicitly collapsed
        // with setExpanded(false).
        if (TextUtils.isEmpty(data.description)) {
            tv_game_des.setFullString("该卖家很懒，没有描述，请以图片为准")
        } else {
            tv_game_des.setFullString("详述：${data.description}")
            tv_game_des.setExpanded(false)
        }

        // The third label depends on the second password: none, present but hidden until bought
        // (empty second_pwd), or present and shown together with the copy row.
        tagLabels.clear()
        tagLabels.add(data.nickname)
        tagLabels.add("已创建${data.create_days}天")
        //是否有二级密码
        if (data.isHasSecondPwd) {
            //是否已经购买了，
            if (TextUtils.isEmpty(data.second_pwd)) {
                this.ll_second_pwd_container.visibility = View.GONE
                tagLabels.add("二级密码购买后可见")
            } else {
                this.ll_second_pwd_container.visibility = View.VISIBLE
                tv_second_password.text = data.second_pwd
                tagLabels.add("存在二级密码")
            }
        } else {
            this.ll_second_pwd_container.visibility = View.GONE
            tagLabels.add("不存在二级密码")
        }


        // A new adapter is built on each bind, and each label is inflated from
        // item_goods_tag_child.
        tfl_goods_label.adapter = object : TagAdapter<String>(tagLabels) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                var tvLabel = LayoutInflater.from(mContext).inflate(R.layout.item_goods_tag_child, tfl_goods_label, false) as TextView
                tvLabel.text = t
                return tvLabel
            }

        }

        imageUrls.clear()
        // A null image list leaves imageUrls empty, so neither a header image nor a screenshot
        // adapter is set on this bind.
        data.image?.let {
            imageUrls.addAll(it)
        }

        // The first URL is loaded at original size as the header, and the full list, including
        // that URL, goes to the adapter for the current orientation.
        if (imageUrls.size > 0) {
            if (isVertical) {
                GlideUtils.loadImage(iv_vertival_img,
                        imageUrls[0], R.mipmap.default_icon_5, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                sellScreenshortVerticalAdapter = SellScreenshortVerticalAdapter(imageUrls)
                rcy_vertical_img.adapter = sellScreenshortVerticalAdapter
            } else {
                GlideUtils.loadImage(iv_horizontal_img,
                        imageUrls[0], R.mipmap.default_icon_3, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                sellScreenshortAdapter = SellScreenshortAdapter(imageUrls)
                rcy_horizontal_img.adapter = sellScreenshortAdapter
            }
        }

        //处理同类商品相关
        if (data.relatedProductList != null && data.relatedProductList.size > 0) {
            this.ll_related_container.visibility = View.VISIBLE
            relatedGoods.clear()
            if (data.relatedProductList.size < 2) {
                this.tv_goods_more.visibility = View.GONE
                relatedGoods.addAll(data.relatedProductList)
                this.ll_goods_more.isClickable = false
            } else {
                this.tv_goods_more.visibility = View.VISIBLE
                this.ll_goods_more.isClickable = true
                // 取前两个
                relatedGoods.add(data.relatedProductList[0])
                relatedGoods.add(data.relatedProductList[1])
            }
        } else {
            this.ll_related_container.visibility = View.GONE
        }

        // Called even when the section is hidden, so the adapter always matches relatedGoods.
        multiTypeAdapter.notifyDataSetChanged()
        // isFavorite is true for every is_collect value other than 1, and the icon below follows
        // it.
        isFavorite = data.is_collect != 1
        val resources = mContext.resources
        val drawable = resources.getDrawable(if (isFavorite) R.mipmap.goods_favorite_icon_selected else R.mipmap.goods_favorite_icon_default)
        iv_favorite.setImageDrawable(drawable)

        // tv_buy shows statusText and is enabled with the normal background when either canBuy or
        // canPay is true; otherwise it is disabled with the unable background.
        canBuy = data.isEnableBuy
        canPay = data.isToPay
        this.tv_buy.text = data.statusText
        if (canBuy) {
            this.tv_buy.run {
                isClickable = true
                isEnabled = true
                setBackgroundResource(R.drawable.goods_buy_bg)
            }
        } else if (canPay) {
            this.tv_buy.run {
                isClickable = true
                isEnabled = true
                setBackgroundResource(R.drawable.goods_buy_bg)
            }
        } else {
            this.tv_buy.run {
                isClickable = false
                isEnabled = false
                setBackgroundResource(R.mipmap.goods_detail_buy_bt_unable_bg)
            }
        }

        // The game card is clickable only when the response allows it and deal-only mode is off.
        if (data.isShowGameDetailBtn) {
            this.cv_container.isClickable = !SdkConstant.isOnlyShowDeal
        } else {
            this.cv_container.isClickable = false
        }

        // Each image becomes a MediaResource of type 1, in the order of imageUrls.
        mediaResources.clear()
        for (img in imageUrls) {
            val mediaResource = MediaResource(img, 1)
            mediaResources.add(mediaResource)
        }

    }
}
