/*
 * Shows the honor VIP center screen: the user's avatar and nickname, current level, experience
 * progress, a level table and a grid of privilege icons with badges. onCreate sets the layout,
 * registers with EventBus and calls initViews. initViews fills the static views and ends by
 * posting a request to gloryVip/center. The response, or null on failure, goes to bindVipInfo.
 * bindVipInfo updates SdkConstant's user fields and the companion's shared values, posts
 * HonorVipLevelUpdateEvent, fills the level views and attaches the privilege adapter. The screen
 * re-requests on HonorVipCenterUpdateEvent or a login-success string, and both exit paths post
 * UserDataUpdateEvent.
 */
package com.quasanex.app.huov7.honor_vip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipLevelAdapter
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipPrivilegeIconAdapter
import com.quasanex.app.huov7.honor_vip.model.HonorVipCenterUpdateEvent
import com.quasanex.app.huov7.honor_vip.model.HonorVipInfoResultBean
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelBean
import com.quasanex.app.huov7.honor_vip.model.HonorVipLevelUpdateEvent
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIconBean
import com.quasanex.app.huov7.honor_vip.model.UserDataUpdateEvent
import com.quasanex.app.huov7.honor_vip.model.VipActivityInfoBean
import com.quasanex.app.huov7.honor_vip.view.HonorVipExpUpdateTipDialogUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.ui.LoginActivityV1
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.MyGridLayoutManager
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.SdkConstant
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 荣誉vip中心
 */
class HonorVipCenterActivity : ImmerseActivity() {

    /**
     * Process-wide state readable without an instance. bindVipInfo overwrites it on every non-null
     * response, and the setters can overwrite it at any time. Before either runs, the getters
     * return 0 or null.
     */
    companion object {

        /**
         * 0 means no lit level; bindVipInfo stores vipInfo?.level ?: 0, so a missing memVipInfo
         * also gives 0.
         */
        private var honorVipLevel: Int = 0
        private var vipActivityInfo: VipActivityInfoBean? = null
        private var customerServiceLink: String? = null
        private var vipCustomerServiceLink: String? = null

        /**
         * Launches the screen with no extras, because the activity fetches all its data itself.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HonorVipCenterActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 设置最新荣誉vip等级
         */
        fun setHonorVipLevel(level: Int) {
            // Holds only until the next non-null response reaches bindVipInfo, which assigns the
            // field directly.
            honorVipLevel = level
        }

        /**
         * 获取最新荣誉vip等级
         */
        fun getHonorVipLevel(): Int {
            return honorVipLevel
        }

        /**
         * 获取VIP活动信息
         */
        fun getVipActivityInfo(): VipActivityInfoBean? {
            return vipActivityInfo
        }

        /*
        * 设置VIP活动信息
         */
        fun setVipActivityInfo(vipActivityInfo: VipActivityInfoBean?) {
            Companion.vipActivityInfo = vipActivityInfo
        }

        /**
         * 获取平台客服连接地址
         */
        fun getCustomerServiceLink(): String?{
            return customerServiceLink
        }

        /**
         * 设置平台客服连接地址
         */
        fun setCustomerServiceLink(link: String?) {
            customerServiceLink = link
        }

        /**
         * 获取VIP客服连接地址
         */
        fun getVipCustomerServiceLink(): String? {
            return vipCustomerServiceLink
        }

        /**
         * 设置VIP客服连接地址
         */
        fun setVipCustomerServiceLink(link: String?) {
            vipCustomerServiceLink = link
        }

    }

    /**
     * Must run after setContentView, because every view comes from findViewById. The level list
     * gets its adapter here once, but the privilege grid gets one only in bindVipInfo, so the grid
     * stays empty until the request succeeds or fails.
     */
    @SuppressLint("SetTextI18n")
    fun initViews() {

        // Posts UserDataUpdateEvent before finishing, the same as onBackPressed, so both ways of
        // leaving notify subscribers.
        findViewById<ImageView>(R.id.iv_titleLeft).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                EventBus.getDefault().post(UserDataUpdateEvent())
                finish()
            }
        })

        findViewById<ImageView>(R.id.iv_exp_record).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // isFastClick drops rapid repeat taps. A user who is not logged in is sent into
                // the login flow instead of the record screen.
                if (!CommonUtil.isFastClick()) {
                    if (SdkConstant.isLogin) {
                        HonorVipExpRecordActivity.start(mContext)
                    } else {
                        AuthLoginUtil.getInstance().login(mContext, false)
                    }
                }
            }
        })
        // Shows the cached SdkConstant avatar and nickname at once; bindVipInfo redraws the same
        // two views after the response arrives.
        GlideUtils.loadImage(findViewById<RoundedImageView>(R.id.riv_head_img), SdkConstant.portrait, R.mipmap.default_portrait_icon)
        findViewById<TextView>(R.id.tv_nick_name).text = if (SdkConstant.nickName.isNullOrEmpty()) "未登录" else SdkConstant.nickName

        findViewById<TextView>(R.id.tv_honor_vip_explain).text = getString(R.string.honor_vip_value_explain)
        // These string resources are parsed as HTML, so any markup in them shows as styled text
        // instead of raw tags.
        findViewById<TextView>(R.id.tv_honor_vip_increase_behavior).text = Html.fromHtml(getString(R.string.honor_vip_value_increase_behavior))
        findViewById<TextView>(R.id.tv_honor_vip_upgrade_and_downgrade).text = Html.fromHtml(getString(R.string.honor_vip_value_upgrade_and_downgrade))

        val list: List<HonorVipLevelBean> = HonorVipLevelBean.getList()
        findViewById<RecyclerView>(R.id.recyclerView_honor_vip_level).layoutManager = MyLinearLayoutManager(mContext);
        var adapter = HonorVipLevelAdapter(list);
        findViewById<RecyclerView>(R.id.recyclerView_honor_vip_level).adapter = adapter;


        // Five-column grid. The decoration adds 12dp above every item, the first row included, and
        // sets no other offset.
        var linearLayoutManager = MyGridLayoutManager(mContext, 5);
        val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = BaseAppUtil.dpToPx(mContext, 12f)
            }
        }
        findViewById<RecyclerView>(R.id.vip_privilege_recyclerView).addItemDecoration(itemDecoration)
        findViewById<RecyclerView>(R.id.vip_privilege_recyclerView).layoutManager = linearLayoutManager;

        requestVipInfo()
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(UserDataUpdateEvent())

        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_honor_vip_center)
        // Paired with unregister in onDestroy. Without it, the bus would keep a reference to the
        // destroyed activity and still call its subscriber methods.
        EventBus.getDefault().register(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The request body is a default BaseRequestBean serialized to JSON. The authkey built with the
     * params is handed to the callback that decodes the reply. On failure the error is only
     * logged, and bindVipInfo(null) drops the header to the unlit placeholder.
     */
    fun requestVipInfo() {
        val baseRequestBean = BaseRequestBean()
        val param = GsonUtil.getGson().toJson(baseRequestBean)
        val params = HttpParamsBuild(param)

        val httpCallbackDecode = object : HttpCallbackDecode<HonorVipInfoResultBean>(mContext, params.authkey) {

            override fun onDataSuccess(data: HonorVipInfoResultBean) {
                bindVipInfo(data)
            }

            override fun onFailure(code: String, msg: String) {
                L.log(tag, "$code $msg")
                bindVipInfo(null)
            }
        }
        httpCallbackDecode.setShowTs(true)
        //加载框不可取消
        httpCallbackDecode.setLoadingCancel(false)
        //隐藏加载框
        httpCallbackDecode.setShowLoading(false)
        RxVolley.post(AppApi.buildUrl("gloryVip/center"), params.httpParams, httpCallbackDecode)
    }

    /**
     * Delivered on the main thread, so the refresh can reach the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHonorVipCenterUpdateEvent(event: HonorVipCenterUpdateEvent) {
        requestVipInfo()
    }

    /**
     * Receives every String posted on the bus; any value other than LOGIN_SUCCESS is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(tag: String) {
        if (LoginActivityV1.LOGIN_SUCCESS == tag) {
            requestVipInfo()
        }
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        // Passes the light-mode flag as true after making the status bar transparent.
        StatusBarUtils.setLightMode(this, true)
    }

    /**
     * Has three outcomes: null data, data with level 0, and level above 0. The first two show the
     * same "V1, 0/1" placeholder. Null data leaves the companion fields untouched, so the adapter
     * below gets whatever level was stored last. The icon list comes fresh from getList on each
     * call, and only the level-above-0 branch changes its badges.
     */
    @SuppressLint("SetTextI18n")
    fun bindVipInfo(data: HonorVipInfoResultBean?) {

        //获取特权icon列表
        val privilegeIconList = HonorVipPrivilegeIconBean.getList()
        if (data != null) {

            //更新本地用户信息
            val memInfoBean = data.memInfo
            // When memInfo is null, SdkConstant is left as is and the header is redrawn from the
            // old values.
            if (memInfoBean != null) {
                SdkConstant.nickName = memInfoBean.nickname
                SdkConstant.portrait = memInfoBean.portrait
            }

            GlideUtils.loadImage(findViewById<RoundedImageView>(R.id.riv_head_img), SdkConstant.portrait, R.mipmap.default_portrait_icon)
            findViewById<TextView>(R.id.tv_nick_name).text = if (SdkConstant.nickName.isNullOrEmpty()) "未登录" else SdkConstant.nickName


            //获取荣誉vip信息
            val vipInfo = data.memVipInfo
            //获取特权徽章展示信息
            val badgeIsShowBean = data.privilegeBadgeIsShow
            // Only a non-null vipInfo can give a level above 0, and the branch below reads vipInfo
            // directly.
            honorVipLevel = vipInfo?.level ?: 0
            vipActivityInfo = data.vipActivityInfo
            customerServiceLink = data.customerServiceLink
            vipCustomerServiceLink = data.vipCustomerServiceLink
            // Posted for every non-null response, including level 0, so listeners can clear a
            // stale level.
            EventBus.getDefault().post(HonorVipLevelUpdateEvent(honorVipLevel))

            if (honorVipLevel > 0) {
                findViewById<TextView>(R.id.tv_lighten).text = "已点亮"
                findViewById<TextView>(R.id.tv_lighten).visibility = View.GONE
                findViewById<TextView>(R.id.tv_cur_honor_vip_level).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_cur_honor_vip_level).text = "荣誉V$honorVipLevel"
                // The description list is zero-based, so level 3 reads index 2.
                findViewById<TextView>(R.id.tv_honor_vip_level).text = "荣誉V$honorVipLevel" + "(" + HonorVipLevelBean.getHonorVipLevelDes(honorVipLevel - 1) + ")"
                val experienceValue = vipInfo.experienceValue

                // Any level of 15 or more takes the top-level branch.
                if (honorVipLevel < 15) {
                    //不是最高等级
                    val nextLevelExperienceValue = vipInfo.nextLevelExperienceValue
                    // Example: level 3, 250 of 400 experience shows "250/400  还需要150可升V4". The
                    // progress is 250*100/400 = 62, because integer division truncates.
                    // Multiplying first keeps precision, and a nextLevelExperienceValue of 0
                    // throws ArithmeticException.
                    findViewById<TextView>(R.id.tv_process_des).text = "$experienceValue/$nextLevelExperienceValue  还需要${(nextLevelExperienceValue - experienceValue).toString()}可升V${honorVipLevel + 1}"
                    findViewById<ProgressBar>(R.id.pb_progress).progress = experienceValue * 100 / nextLevelExperienceValue
                } else {
                    //最高等级
                    findViewById<TextView>(R.id.tv_process_des).text = "$experienceValue/已经升级到顶了"
                    findViewById<ProgressBar>(R.id.pb_progress).progress = 100
                }

                // Each grid position is tied to one flag: 0, 1, 4, 6, 7 and 8 take server flags,
                // and 5 compares the local level. Positions 2, 3 and any past 8 keep their getList
                // defaults. badgeDes is set only when shown; a hidden icon keeps its default text.
                var listSize = privilegeIconList.size
                for (position in 0 until listSize) {
                    val privilegeIconBean = privilegeIconList.get(position)
                    when (position) {
                        0 -> {
                            //升级奖励
                            privilegeIconBean.isShow = badgeIsShowBean.upgradeAward
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可领取"
                        }
                        1 -> {
                            //生日礼包
                            privilegeIconBean.isShow = badgeIsShowBean.birthdayAward
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可领取"
                        }
                        4 -> {
                            //周末礼包
                            privilegeIconBean.isShow = badgeIsShowBean.weekendAward
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可领取"
                        }
                        5 -> {
                            //达到所需最低等级即可购买
                            privilegeIconBean.isShow = honorVipLevel >= privilegeIconBean.needMinLevel
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可购买"
                        }
                        6 -> {
                            //代金券
                            privilegeIconBean.isShow = badgeIsShowBean.buyCoupon
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可购买"
                        }
                        7 -> {
                            //新游返利
                            privilegeIconBean.isShow = badgeIsShowBean.newGameRebate
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可返利"
                        }
                        8 -> {
                            //每日抽奖
                            privilegeIconBean.isShow = badgeIsShowBean.dayLottery
                            if (privilegeIconBean.isShow) privilegeIconBean.badgeDes = "可抽奖"
                        }
                    }
                }

                //经验值增加变动展示
                val dynamicExperienceValue = vipInfo.dynamicExperienceValue
                // The tip dialog appears only for a positive experience change and is told whether
                // the level changed.
                if (dynamicExperienceValue > 0) {
                    HonorVipExpUpdateTipDialogUtil().show(mContext,vipInfo.levelIsChanged,dynamicExperienceValue, honorVipLevel)
                }

                val honorVipLevelIcon = findViewById<ImageView>(R.id.iv_honor_vip_level)
                // The icon array is indexed level-1, so level 1 uses the first icon; a level past
                // the array's size throws.
                honorVipLevelIcon.setBackgroundResource(SdkConstant.honorVipLevelIcons[honorVipLevel - 1]);

            } else {
                findViewById<TextView>(R.id.tv_lighten).text = "未点亮"
                findViewById<TextView>(R.id.tv_lighten).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_cur_honor_vip_level).visibility = View.GONE
                // Same placeholder as the null-data branch below: V1 with 0/1 progress and the
                // level-one icon.
                findViewById<TextView>(R.id.tv_honor_vip_level).text = "荣誉V1(青铜I）"
                findViewById<TextView>(R.id.tv_process_des).text = "0/1  还需要1荣誉值可升V1"
                findViewById<ProgressBar>(R.id.pb_progress).progress = 0
                findViewById<ImageView>(R.id.iv_honor_vip_level).setBackgroundResource(R.mipmap.honor_vip_level_one_icon)
            }
        } else {
            findViewById<TextView>(R.id.tv_lighten).text = "未点亮"
            findViewById<TextView>(R.id.tv_lighten).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cur_honor_vip_level).visibility = View.GONE
            findViewById<TextView>(R.id.tv_honor_vip_level).text = "荣誉V1(青铜I）"
            findViewById<TextView>(R.id.tv_process_des).text = "0/1  还需要1荣誉值可升V1"
            findViewById<ProgressBar>(R.id.pb_progress).progress = 0
            findViewById<ImageView>(R.id.iv_honor_vip_level).setBackgroundResource(R.mipmap.honor_vip_level_one_icon)
        }

        // A new adapter is built on each call, so every refresh rebinds the grid with the current
        // icon list and stored level.
        var adapter = HonorVipPrivilegeIconAdapter(privilegeIconList, honorVipLevel);
        findViewById<RecyclerView>(R.id.vip_privilege_recyclerView).adapter = adapter;
    }


}
