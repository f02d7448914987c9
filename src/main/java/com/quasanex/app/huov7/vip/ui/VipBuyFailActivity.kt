/*
 * Shows the screen after a failed VIP purchase, where the user can close it or try again. Trying
 * again opens VipBuyWebActivity with the URL built for "user/vip/buy". start() launches the screen
 * from any Context with a plain Intent. onCreate sets the layout before ButterKnife.bind, so the
 * lateinit views exist by the time initListeners attaches click handlers.
 */
package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.StatusBarUtils
import com.jisheng.yxq.R

class VipBuyFailActivity : ImmerseActivity() {
    @BindView(com.quasanex.app.huov7.R.id.tv_buy_again)
    lateinit var tvBuyAgain: TextView

    @BindView(R.id.iv_titleLeft)
    lateinit var ivBack: ImageView

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
    }

    companion object {
        @JvmStatic fun start(context: Context) {
            val intent = Intent(context, VipBuyFailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_buy_fail)
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; calling initListeners before this line would touch uninitialised lateinit
        // fields.
        ButterKnife.bind(this)
        initListeners()
    }

    private fun initListeners() {
        ivBack.setOnClickListener {
            finish()
        }
        tvBuyAgain.setOnClickListener {
            // When CommonUtil.isFastClick() reports a rapid repeat, the tap is dropped, so quick
            // double taps do not open several purchase pages.
            if (CommonUtil.isFastClick()) {
                return@setOnClickListener
            }
            val url = AppApi.buildUrl("user/vip/buy")
            VipBuyWebActivity.start(mContext, "游戏圈会员", url)
        }
    }
}
