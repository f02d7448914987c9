/*
 * Shows the points mall screen: a three-page pager of exchange fragments linked to a tab strip,
 * the user's remaining points fetched from the server, and links to the records, owned gifts and a
 * how-to-earn-points tip. onCreate inflates the layout, registers with EventBus and calls
 * setupViews, which builds the pager, styles the selected tab and starts the first points request.
 * The balance is reloaded whenever a login-success string or an UpdateScoreEvent arrives, and each
 * successful load also stores the value in the shared remainScore field. Leaving by the title back
 * icon or the back key posts UserDataUpdateEvent before the activity closes.
 */
package com.quasanex.app.huov7.task.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue

import androidx.fragment.app.Fragment

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.VpAdapter
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.honor_vip.model.UserDataUpdateEvent
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.task.model.MyScoreBean
import com.quasanex.app.huov7.task.model.UpdateScoreEvent
import com.quasanex.app.huov7.task.ui.fragment.ExchangeBargainGiftFragment
import com.quasanex.app.huov7.task.ui.fragment.ExchangeCoinFragment
import com.quasanex.app.huov7.task.ui.fragment.ExchangeGameGiftFragment
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.GetScoreWayTipDialogUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley

import kotlinx.android.synthetic.main.activity_score_mall_new.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoreMallNewActivity : ImmerseActivity() {

    /**
     * Tab titles; their order must match the fragments added in setupViews, since both lists are
     * handed together to VpAdapter and each index pairs a title with a page.
     */
    private val titles = arrayOf("平台币","游戏礼包","超值礼品")
    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var adapter: VpAdapter

    companion object {

        /**
         * Last balance loaded by loadMyScore, kept in the companion so it outlives any one
         * instance; it is 0 until a load succeeds, and a failed load leaves it unchanged while the
         * label shows 0.
         */
        @JvmField var remainScore:Int = 0

        @JvmStatic fun start(context: Context) {
            val starter = Intent(context, ScoreMallNewActivity::class.java)
            context.startActivity(starter)
        }
    }


    fun setupViews() {
        // Cleared first so a repeated call does not append a second set of three pages.
        fragments.clear()
        fragments.add(ExchangeCoinFragment.newInstance())
        fragments.add(ExchangeGameGiftFragment.newInstance())
        fragments.add(ExchangeBargainGiftFragment.newInstance())
        adapter = VpAdapter(supportFragmentManager, fragments, titles )
        // A limit equal to the page count, 3, keeps every page's fragment alive while the user
        // switches tabs.
        vp_score_goods.setOffscreenPageLimit(fragments.size)
        vp_score_goods.setAdapter(adapter)
        tablayout.setViewPager(vp_score_goods)
        vp_score_goods.setCanScroll(true)
        vp_score_goods.setCurrentItem(0)

        // Runs after setViewPager so the tab title views exist; the listeners below react only to
        // later changes, so the first tab is styled here.
        highlightTab(0)
        loadMyScore()

        // Both a tab tap and a page swipe restyle the tabs; since the strip is linked to the
        // pager, one change can call highlightTab twice, which only reapplies the same styles.
        tablayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                highlightTab(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        vp_score_goods.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })

        iv_titleLeft.setOnClickListener {
            EventBus.getDefault().post(UserDataUpdateEvent())
            finish()
        }

        tv_exchange_record.setOnClickListener {
            // Opens the record screen only for a logged-in user; otherwise it starts the login
            // flow instead.
            AuthLoginUtil.getInstance().checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                override fun onSuccess() {
                    IncomeAndSpendDetailActivity.launchWithSubPosition(mContext,1,1)
                }
                override fun onFailure(msg: String?) {
                    AuthLoginUtil.getInstance().login(mContext,false)
                }
            })
        }

        tv_my_gift.setOnClickListener {
            AuthLoginUtil.getInstance().checkIsLogin(mContext, object : AuthLoginUtil.OnLoginListener {
                override fun onSuccess() {
                    MineGiftCouponListActivityNew.startAtPosition(mContext,1)
                }
                override fun onFailure(msg: String?) {
                    AuthLoginUtil.getInstance().login(mContext,false)
                }
            })
        }
        // All three tip views open the same dialog, each click creating a new
        // GetScoreWayTipDialogUtil.
        ll_get_score_tip.setOnClickListener {
            GetScoreWayTipDialogUtil().show(mContext)
        }

        tv_tip.setOnClickListener {
            GetScoreWayTipDialogUtil().show(mContext)
        }
        iv_tip.setOnClickListener {
            GetScoreWayTipDialogUtil().show(mContext)
        }

    }

    /**
     * Posts the same event as the title back icon, so either way of leaving lets subscribers
     * refresh user data.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(UserDataUpdateEvent())
        super.onBackPressed()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_mall_new)

        // Registered before setupViews and unregistered in onDestroy, so the two subscriber
        // methods below receive events for this activity's whole lifetime.
        EventBus.getDefault().register(this)

        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Loops over fragments.size, so it assumes the tab strip holds one title view per fragment;
     * the selected tab becomes bold and dark, the rest normal and gray, all at 18dp.
     */
    private fun highlightTab(pos:Int){
        for (i in 0 until  fragments.size){
            val tab = tablayout.getTitleView(i)
            if (pos==i){
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tab.setTextColor(mContext.resources.getColor(R.color.color_black_25))
            }else{
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tab.setTextColor(mContext.resources.getColor(R.color.color_gray_555555))
            }
        }
    }

    private fun loadMyScore(){
        // The request body is an empty BaseRequestBean serialized to JSON; the authkey produced
        // along with the params is handed to the callback, which receives the response as a
        // MyScoreBean.
        val bean = BaseRequestBean()
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val callback=object : HttpCallbackDecode<MyScoreBean>(mContext,params.authkey){
            override fun onDataSuccess(data: MyScoreBean) {
                remainScore = data.score_remain
                tv_my_score.text = data.score_remain.toString()
            }
            override fun onFailure(code: String, msg: String) {
                L.error(tag,"$code $msg")
                tv_my_score.text = "0"
            }
        }

        callback.setShowTs(false)
        callback.setLoadingCancel(false)

        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"), params.httpParams, callback)
    }


    /**
     * EventBus delivers every posted String here on the main thread, so only the login-success tag
     * triggers a reload, and the text view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LoginSuccessEvent(loginTag: String) {

        if (LoginActivityV1.LOGIN_SUCCESS == loginTag){
            loadMyScore()
        }

    }

    /**
     * Any posted UpdateScoreEvent triggers a fresh request, which replaces the label and
     * remainScore when it succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateScoreEvent(event: UpdateScoreEvent) {
        loadMyScore()
    }

}
