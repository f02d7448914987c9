/*
 * Drives a scrolling welfare page with three lists (gift coupons, recharge cards and exclusive
 * game coupons) and buttons for claiming a platform coupon and a recharge card. onCreate inflates
 * the binding, registers with EventBus and calls setupUI. setupUI wires the lists, the click
 * handlers and the scroll-driven anchor tabs, then calls loadWelfareDetail. The detail response
 * flows into applyWelfareDetail, which refills the lists in place and sets the took/bought flags
 * that decide what each button does. Claim requests post to the server and flip those flags
 * locally on success, and a login-success event reloads the detail and may continue the identity
 * step for a recharge-card tap that needed a login first.
 */
package com.quasanex.app.huov7.newbiewelfare.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.coupon.ui.CouponActivity
import com.quasanex.app.huov7.coupon.ui.SnatchCouponActivity
import com.quasanex.app.huov7.databinding.ActivityNewbieWelfareLayoutBinding
import com.quasanex.app.huov7.honor_vip.view.MyItemDecoration
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.WebRequestBean
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity
import com.quasanex.app.huov7.newbiewelfare.adapter.NewbieExclusiveGameCouponAdapter
import com.quasanex.app.huov7.newbiewelfare.adapter.NewbieGiftCouponAdapter
import com.quasanex.app.huov7.newbiewelfare.adapter.NewbieRechargeCardAdapter
import com.quasanex.app.huov7.newbiewelfare.model.NewBieWelfareDetailResultBean
import com.quasanex.app.huov7.newbiewelfare.model.NewbieExclusiveGameCouponBean
import com.quasanex.app.huov7.newbiewelfare.model.NewbieGetResultBean
import com.quasanex.app.huov7.newbiewelfare.model.NewbieGiftBean
import com.quasanex.app.huov7.newbiewelfare.model.NewbieRechargeCardBean
import com.quasanex.app.huov7.newbiewelfare.model.NewbieRechargeCardRequestBean
import com.quasanex.app.huov7.newbiewelfare.view.GetRechargeCardSuccessDialogUtil
import com.quasanex.app.huov7.task.ui.NewTaskActivity
import com.quasanex.app.huov7.ui.IdentifyWebActivity
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew
import com.quasanex.app.huov7.ui.Specail_Gift_Activity
import com.quasanex.app.huov7.ui.dialog.Speciial_gift_pay_fail_dialog
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.ExchangeVerifyOrBindDialogUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every network callback and click handler here touches binding, so binding must be inflated in
 * onCreate before setupUI or loadWelfareDetail runs.
 */
class NewbieWelfareActivity : ImmerseActivity() {

    private lateinit var binding: ActivityNewbieWelfareLayoutBinding

    /**
     * Created in setupUI; applyWelfareDetail calls notifyDataSetChanged on them, so it must not
     * run before setupUI has assigned them.
     */
    private lateinit var giftCouponAdapter: NewbieGiftCouponAdapter
    private lateinit var rechargeCardAdapter: NewbieRechargeCardAdapter
    private lateinit var exclusiveGameCouponAdapter: NewbieExclusiveGameCouponAdapter

    /**
     * True once the platform coupon is claimed, either from the server's isTookCoupon or after a
     * successful claimPlatformWelfare; it switches newbieGet from claiming to opening
     * CouponActivity.
     */
    private var tookCoupon = false
    /**
     * Same role for the recharge card button: when true, a tap opens MineGiftCouponListActivityNew
     * at position 1 instead of starting a claim.
     */
    private var tookGameCard = false
    /**
     * Set only from isBuyThreeGift in the detail response; when true, a tap on couponGiftContainer
     * shows Speciial_gift_pay_fail_dialog instead of opening Specail_Gift_Activity.
     */
    private var buyThreeGift = false
    /** 标记是否有一个待执行的实名验证流程（未登录时点击领取充值卡触发登录时设为true） */
    private var pendingVerify = false
    /**
     * These three lists are handed to the adapters in setupUI, so applyWelfareDetail clears and
     * refills these same instances and then notifies the adapters.
     */
    private val giftList = ArrayList<NewbieGiftBean>()
    private val rechargeCardList = ArrayList<NewbieRechargeCardBean>()
    private val exclusiveGameCouponList = ArrayList<NewbieExclusiveGameCouponBean>()

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before setupUI, which reads it throughout and ends by requesting the
        // detail.
        binding = ActivityNewbieWelfareLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregister in onDestroy; while registered, String events on the bus reach
        // onLoginSuccessEvent.
        EventBus.getDefault().register(this)
        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every String posted on the bus, on the main thread, and reacts only to
     * LoginActivityV1.LOGIN_SUCCESS. It reloads the detail so the buttons reflect the new account,
     * and if a recharge-card tap started the login it runs the phone-binding check once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(tag: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == tag) {
            // 登录成功刷新礼包状态
            loadWelfareDetail()
            // 如果是从领取充值卡流程触发的登录，登录成功后继续执行实名验证
            if (pendingVerify) {
                // Cleared before the check so a later login event does not repeat this step.
                pendingVerify = false
                // Only onVerifyPending and onNotBound open the identity page; the other outcomes
                // do nothing here, and no claim is sent, so the card is claimed only by tapping
                // the button again.
                AuthLoginUtil.getInstance().checkPhoneBinding(mContext, object : AuthLoginUtil.OnVerifyListener {
                    override fun onVerifyPending() {
                        // The page gets the URL built from web/indentify/appindex_new, the URL
                        // params of an empty WebRequestBean, and the authkey that HttpParamsBuild
                        // produced for that body.
                        val bean = WebRequestBean()
                        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
                        IdentifyWebActivity.start(mContext, AppApi.buildUrl("web/indentify/appindex_new"), httpParamsBuild.httpParams.getUrlParams().toString(), httpParamsBuild.authkey)
                    }

                    override fun onVerified() {}
                    override fun onBound() {}
                    override fun onNotBound() {
                        val bean = WebRequestBean()
                        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
                        IdentifyWebActivity.start(mContext, AppApi.buildUrl("web/indentify/appindex_new"), httpParamsBuild.httpParams.getUrlParams().toString(), httpParamsBuild.authkey)
                    }

                    override fun onNeedVerify() {}
                })
            }
        }
    }

    /**
     * 领取充值卡
     */
    private fun claimRechargeCard() {
        // card starts as a fresh bean and takes only the first checked entry; if none is checked
        // it stays the fresh bean, and the guard below reads that bean's isChecked.
        var card = NewbieRechargeCardBean()
        for (i in rechargeCardList) {
            if (i.isChecked) {
                card = i
                break
            }
        }
        if (!card.isChecked) {
            T.show(mContext, "请先选择一款哦")
            return
        }
        // Only cardId is set on the request body; the authkey from the same HttpParamsBuild is
        // given to the callback, while its params go with the post.
        val bean = NewbieRechargeCardRequestBean()
        bean.cardId = card.cardId
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val request = object : HttpCallbackDecode<NewbieGetResultBean>(mContext, httpParams.authkey) {
            override fun onDataSuccess(data: NewbieGetResultBean?) {
                if (null != data) {
                    // On success tookGameCard is set and the button gets the same text and style
                    // that applyWelfareDetail gives a claimed card, so a second tap opens the card
                    // list instead of claiming again.
                    if (data.isSuccess) {
                        T.show(mContext, "领取成功")
                        tookGameCard = true
                        binding.newbieRechargeCard.text = "查看我的充值卡"
                        binding.newbieRechargeCard.setBackgroundResource(R.drawable.newbie_get_default_bg)
                        binding.newbieRechargeCard.setTextColor(resources.getColor(R.color.color_484848))
                        // The dialog receives the selected card's gameId as a string and the
                        // cdkCode returned by the server.
                        GetRechargeCardSuccessDialogUtil().showDialog(mContext, card.gameId.toString(), data.cdkCode)
                    } else {
                        T.show(mContext, "领取失败")
                    }

                } else {
                    T.show(mContext, "领取失败")
                }
            }

            // Each failure path shows the same message; only this one also logs the error code and
            // message.
            override fun onFailure(errorCode: String, errorMsg: String) {
                L.log(tag, errorCode + " " + errorMsg)
                T.show(mContext, "领取失败")
            }
        }
        request.setShowTs(false)
        request.setLoadingCancel(false)
        request.setShowLoading(false)
        RxVolley.post(AppApi.buildUrlV8("system/welfare/tookChargeCardWelfare"), httpParams.httpParams, request)
    }

    private fun loadWelfareDetail() {
        // Called at the end of setupUI and again after each login success. onFailure only defers
        // to the base class, so on error the screen keeps its current lists and flags.
        val requestParams = AppApi.createParams("welfare/welfareDetail")
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("welfare/welfareDetail"), requestParams, object : HttpJsonCallBackDialog<NewBieWelfareDetailResultBean>() {
            override fun onDataSuccess(t: NewBieWelfareDetailResultBean?) {
                // The result may be null; applyWelfareDetail then leaves the screen unchanged.
                applyWelfareDetail(t)
            }

            override fun onFailure(errorNo: Int, strMsg: String, completionInfo: String) {
                super.onFailure(errorNo, strMsg, completionInfo)
            }
        })
    }

    /**
     * 领取平台券
     */
    fun claimPlatformWelfare() {
        // The body is an empty BaseRequestBean and names no coupon. On success tookCoupon is set
        // and newbieGet takes the claimed look that applyWelfareDetail also uses.
        val bean = BaseRequestBean()
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val request = object : HttpCallbackDecode<NewbieGetResultBean>(mContext, httpParams.authkey) {
            override fun onDataSuccess(data: NewbieGetResultBean?) {
                if (null != data) {
                    if (data.isSuccess) {
                        T.show(mContext, "领取成功")
                        tookCoupon = true
                        binding.newbieGet.text = "查看我的优惠券"
                        binding.newbieGet.setBackgroundResource(R.drawable.newbie_get_default_bg)
                        binding.newbieGet.setTextColor(resources.getColor(R.color.color_484848))
                    } else {
                        T.show(mContext, "领取失败")
                    }

                } else {
                    T.show(mContext, "领取失败")
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                L.log(tag, errorCode + " " + errorMsg)
                T.show(mContext, "领取失败")
            }
        }
        request.setShowTs(false)
        request.setLoadingCancel(false)
        request.setShowLoading(false)
        RxVolley.post(AppApi.buildUrlV8("system/welfare/getPlatformWelfare"), httpParams.httpParams, request)
    }

    /**
     * Runs once from onCreate after the binding exists; the adapters are assigned before the final
     * loadWelfareDetail, whose callback notifies them.
     */
    public fun setupUI() {
        // 设置新人礼券列表
        binding.newbieCouponList.layoutManager = MyLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.newbieCouponList.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        binding.newbieCouponList.itemAnimator = RecyclerViewNoAnimator()
        giftCouponAdapter = NewbieGiftCouponAdapter(giftList)
        binding.newbieCouponList.adapter = giftCouponAdapter

        // 设置充值卡的列表
        binding.rechargeCardList.layoutManager = GridLayoutManager(mContext, 3)
        // Both grids use three columns and pass the same 13 dp value and column count 3 to
        // MyItemDecoration.
        binding.rechargeCardList.addItemDecoration(MyItemDecoration(BaseAppUtil.dpToPx(mContext, 13f), 3))
        rechargeCardAdapter = NewbieRechargeCardAdapter(rechargeCardList)
        binding.rechargeCardList.adapter = rechargeCardAdapter

        // 设置专属游戏券的列表
        binding.exclusiveGameCouponList.layoutManager = GridLayoutManager(mContext, 3)
        binding.exclusiveGameCouponList.addItemDecoration(MyItemDecoration(BaseAppUtil.dpToPx(mContext, 13f), 3))
        exclusiveGameCouponAdapter = NewbieExclusiveGameCouponAdapter(exclusiveGameCouponList)
        binding.exclusiveGameCouponList.adapter = exclusiveGameCouponAdapter

        // 实名弹框
        AuthLoginUtil.getInstance().checkPhoneBinding(mContext, object : AuthLoginUtil.OnVerifyListener {
            override fun onVerifyPending() {}
            override fun onVerified() {}
            override fun onBound() {}
            override fun onNotBound() {}
            override fun onNeedVerify() {}
        })

        // 加载活动规则
        binding.ruleOne.text = Html.fromHtml(getString(R.string.newbie_rule_1))
        binding.ruleTwo.text = Html.fromHtml(getString(R.string.newbie_rule_2))
        binding.ruleThree.text = Html.fromHtml(getString(R.string.newbie_rule_3))

        // 点击事件设置
        binding.titleLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // After each scroll, picks which of the three anchor tabs shows anchor_1 (the highlight)
        // from which sections are visible; the direction and per-section logs change no state.
        binding.stickyScroll.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                L.log("=====","下滑");
            }
            if (scrollY < oldScrollY) {
                L.log("=====","上滑");
            }
            // Each getLocalVisibleRect call writes into visibleRect and returns whether any part
            // of that view is on screen; only the boolean results are used below.
            val visibleRect = Rect();
            binding.stickyScroll.getHitRect(visibleRect)
            if (binding.newCouponContainer.getLocalVisibleRect(visibleRect)) {
                //新人券可见
                L.log(tag, "onScrollChange:  新人礼券可见");
            } else {
                //新人券不可见
                L.log(tag, "onScrollChange:  新人礼券不可见");
            }

            if (binding.rechargeCardContainer.getLocalVisibleRect(visibleRect)) {
                //充值卡可见
                L.log(tag, "onScrollChange:  充值卡可见");
            } else {
                //充值卡不可见
                L.log(tag, "onScrollChange:  充值卡不可见");
            }

            if (binding.saveMoneySecretContainer.getLocalVisibleRect(visibleRect)) {
                //省钱秘笈可见
                L.log(tag, "onScrollChange:  省钱秘笈可见");
            } else {
                //省钱秘笈不可见
                L.log(tag, "onScrollChange:  省钱秘笈不可见");
            }

            // The new-coupon tab wins when newCouponContainer is visible and
            // saveMoneySecretContainer is not, whatever rechargeCardContainer shows. Example: at
            // the top, with the coupon and card sections in view and the savings section below the
            // fold, the second clause is true.
            if (binding.newCouponContainer.getLocalVisibleRect(visibleRect)
                && !binding.rechargeCardContainer.getLocalVisibleRect(visibleRect)
                && !binding.saveMoneySecretContainer.getLocalVisibleRect(visibleRect)
                || (binding.newCouponContainer.getLocalVisibleRect(visibleRect)
                        && binding.rechargeCardContainer.getLocalVisibleRect(visibleRect)
                        && !binding.saveMoneySecretContainer.getLocalVisibleRect(visibleRect))
            ) {
                binding.newCoupon.setBackgroundResource(R.mipmap.anchor_1)
                binding.exclusiveCouponTitle.setBackgroundResource(R.mipmap.anchor_2)
                binding.newbieRule.setBackgroundResource(R.mipmap.anchor_2)
            }

            // The card tab wins when the coupon section has scrolled away and the card section is
            // visible, whether or not the savings section is.
            if (!binding.newCouponContainer.getLocalVisibleRect(visibleRect)
                        && binding.rechargeCardContainer.getLocalVisibleRect(visibleRect)
                        && binding.saveMoneySecretContainer.getLocalVisibleRect(visibleRect)
                || (!binding.newCouponContainer.getLocalVisibleRect(visibleRect)
                        && binding.rechargeCardContainer.getLocalVisibleRect(visibleRect)
                        && !binding.saveMoneySecretContainer.getLocalVisibleRect(visibleRect))
                )
            {
                binding.newCoupon.setBackgroundResource(R.mipmap.anchor_2)
                binding.exclusiveCouponTitle.setBackgroundResource(R.mipmap.anchor_1)
                binding.newbieRule.setBackgroundResource(R.mipmap.anchor_2)
            }
            // The rule tab wins only when the savings section alone is visible. Combinations that
            // match none of the three blocks, such as all three visible or coupons plus savings
            // without cards, keep the previous highlight.
            if (!binding.newCouponContainer.getLocalVisibleRect(visibleRect)
                && !binding.rechargeCardContainer.getLocalVisibleRect(visibleRect)
                && binding.saveMoneySecretContainer.getLocalVisibleRect(visibleRect)) {
                binding.newCoupon.setBackgroundResource(R.mipmap.anchor_2)
                binding.exclusiveCouponTitle.setBackgroundResource(R.mipmap.anchor_2)
                binding.newbieRule.setBackgroundResource(R.mipmap.anchor_1)
            }
        }
        // 锚点切换点击事件
        binding.newCoupon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each anchor click sets the highlight itself, then scrolls to its container's
                // top; the scroll listener may then set the highlight again from what is visible.
                binding.newCoupon.setBackgroundResource(R.mipmap.anchor_1)
                binding.exclusiveCouponTitle.setBackgroundResource(R.mipmap.anchor_2)
                binding.newbieRule.setBackgroundResource(R.mipmap.anchor_2)
                binding.stickyScroll.scrollTo(0,binding.newCouponContainer.top)
            }
        })
        binding.exclusiveCouponTitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.newCoupon.setBackgroundResource(R.mipmap.anchor_2)
                binding.exclusiveCouponTitle.setBackgroundResource(R.mipmap.anchor_1)
                binding.newbieRule.setBackgroundResource(R.mipmap.anchor_2)
                // The card tab scrolls to rechargeCardContainer, and the rule tab below scrolls to
                // saveMoneySecretContainer.
                binding.stickyScroll.scrollTo(0,binding.rechargeCardContainer.top)
            }
        })
        binding.newbieRule.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.newCoupon.setBackgroundResource(R.mipmap.anchor_2)
                binding.exclusiveCouponTitle.setBackgroundResource(R.mipmap.anchor_2)
                binding.newbieRule.setBackgroundResource(R.mipmap.anchor_1)
                binding.stickyScroll.scrollTo(0,binding.saveMoneySecretContainer.top)
            }
        })

        // 新用户领取优惠券
        binding.newbieGet.setOnClickListener {
            // Taps that isFastClick reports as fast are ignored. A logged-out tap only starts
            // login and, unlike the card button, sets no pending flag; the reload after login then
            // sets tookCoupon from the server.
            if (!CommonUtil.isFastClick()) {
                if (SdkConstant.isLogin) {
                    if (tookCoupon) {
                        CouponActivity.start(mContext)
                    } else {
                        claimPlatformWelfare()
                    }
                } else {
                    AuthLoginUtil.getInstance().login(mContext, false)
                }
            }
        }

        // 充值卡领取/查看
        binding.newbieRechargeCard.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!CommonUtil.isFastClick()) {
                    // tookGameCard is read before the login check, so once it is true the list
                    // opens without checking the login state.
                    if (tookGameCard) {
                        MineGiftCouponListActivityNew.startAtPosition(mContext, 1)
                    } else {
                        if (SdkConstant.isLogin) {
                            // A claim is sent only for onVerified, onBound and onNeedVerify;
                            // onVerifyPending and onNotBound show prompt type 2 instead.
                            AuthLoginUtil.getInstance().checkPhoneBinding(mContext, object : AuthLoginUtil.OnVerifyListener {
                                override fun onVerifyPending() {
                                    ExchangeVerifyOrBindDialogUtil.instance.showPrompt(mContext, 2)
                                }

                                override fun onVerified() {claimRechargeCard()}
                                override fun onBound() {claimRechargeCard()}
                                override fun onNotBound() {
                                    ExchangeVerifyOrBindDialogUtil.instance.showPrompt(mContext, 2)
                                }
                                override fun onNeedVerify() {claimRechargeCard()}
                            })
                        } else {
                            // 未登录：标记pendingVerify，等登录成功后继续执行实名验证
                            pendingVerify = true
                            // Because pendingVerify is set before login, onLoginSuccessEvent runs
                            // the identity check once login succeeds.
                            AuthLoginUtil.getInstance().login(mContext, false)
                        }
                    }
                }
            }
        })
        //专属游戏券点击跳转任务列表
        binding.exclusiveCouponContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!CommonUtil.isFastClick()) {
                    if (SdkConstant.isLogin) {
                        // Logged-in users go to the task list with false; logged-out users are
                        // sent to login and must tap again afterwards.
                        NewTaskActivity.start(mContext, false)
                    } else {
                        AuthLoginUtil.getInstance().login(mContext, false)
                    }
                }
            }
        })

        //点击跳转月卡界面
        binding.newCouponContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!CommonUtil.isFastClick()) {
                    if (SdkConstant.isLogin) {
                        // Opens the month card screen with 0 for logged-in users; otherwise starts
                        // login as the other containers do.
                        MonthCardActivity.launch(mContext, 0)
                    } else {
                        AuthLoginUtil.getInstance().login(mContext, false)
                    }
                }
            }
        })

        //已购买过礼包则弹框提示，否则进入礼包页
        binding.couponGiftContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!CommonUtil.isFastClick()) {
                    if (SdkConstant.isLogin) {
                        // buyThreeGift comes only from the last detail response, so it stays false
                        // until loadWelfareDetail has succeeded.
                        if (buyThreeGift) {
                            Speciial_gift_pay_fail_dialog().show(mContext, 1)
                        } else {
                            Specail_Gift_Activity.start(mContext)
                        }
                    } else {
                        AuthLoginUtil.getInstance().login(mContext, false)
                    }
                }
            }
        })
        binding.seeMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!CommonUtil.isFastClick()) {
                    // No login check here, unlike the other containers.
                    SnatchCouponActivity.start(mContext)
                }
            }
        })
        loadWelfareDetail()
    }

    /**
     * A null bean leaves everything unchanged; otherwise every section, flag and button is reset
     * from bean.data, so the response decides state, not earlier local claims.
     */
    private fun applyWelfareDetail(bean: NewBieWelfareDetailResultBean?) {
        if (null != bean) {
            val giftBeanList = bean.data.givenCouponInfoList
            tookCoupon = bean.data.isTookCoupon
            // The list is cleared even when the new coupon list is null or empty, and the adapter
            // is told in either case.
            giftList.clear()
            // Entries of type 1 are not listed; their amount goes to exclusiveGameCouponTitle and
            // the last one wins. Example: [A type 1 amount 5, B type 2, C type 1 amount 10] lists
            // only B and shows 10. With no type 1 entry the amount of a fresh NewbieGiftBean is
            // shown; a null or empty list leaves the title as it was.
            if (null != giftBeanList && giftBeanList.size > 0) {
                var nolimitGift = NewbieGiftBean()
                for (i in giftBeanList) {
                    if (i.type == 1) {
                        nolimitGift = i
                    } else {
                        giftList.add(i)
                    }
                }
                binding.exclusiveGameCouponTitle.text = nolimitGift.amount.toString()
            }
            giftCouponAdapter.notifyDataSetChanged()
            // Both branches set text, background and color, so a reload after login or an account
            // change resets the button fully rather than keeping the look from an earlier claim.
            if (tookCoupon) {
                binding.newbieGet.text = "查看我的优惠券"
                binding.newbieGet.setBackgroundResource(R.drawable.newbie_get_default_bg)
                binding.newbieGet.setTextColor(resources.getColor(R.color.color_484848))
            } else {
                binding.newbieGet.text = "领取优惠券"
                binding.newbieGet.setBackgroundResource(R.drawable.newbie_get_bg)
                binding.newbieGet.setTextColor(resources.getColor(R.color.color_a15915))
            }
            // The card entries are replaced by the server's list, so a card checked before the
            // reload is no longer the checked one unless the new data marks it.
            rechargeCardList.clear()
            rechargeCardList.addAll(bean.data.cardGameList)
            rechargeCardAdapter.notifyDataSetChanged()
            // Read after the list is refilled; a true value makes the next button tap open the
            // card list instead of claiming.
            tookGameCard = bean.data.isTookGameCard
            if (tookGameCard) {
                binding.newbieRechargeCard.text = "查看我的充值卡"
                binding.newbieRechargeCard.setBackgroundResource(R.drawable.newbie_get_default_bg)
                binding.newbieRechargeCard.setTextColor(resources.getColor(R.color.color_484848))
            } else {
                binding.newbieRechargeCard.text = "领取充值卡"
                binding.newbieRechargeCard.setBackgroundResource(R.drawable.newbie_get_bg)
                binding.newbieRechargeCard.setTextColor(resources.getColor(R.color.color_a15915))

            }
            buyThreeGift = bean.data.isBuyThreeGift
            // Same clear-refill-notify pattern as the other lists, driven by couponGameList.
            exclusiveGameCouponList.clear()
            exclusiveGameCouponList.addAll(bean.data.couponGameList)
            exclusiveGameCouponAdapter.notifyDataSetChanged()
        }
    }

    override fun setStatusBarColor() {
        // Sets a transparent status bar and turns on light mode for this activity.
        StatusBarUtils.setTransparent(this@NewbieWelfareActivity)
        StatusBarUtils.setLightMode(this@NewbieWelfareActivity, true)
    }
}
