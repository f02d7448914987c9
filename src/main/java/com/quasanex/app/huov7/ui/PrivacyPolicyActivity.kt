/*
 * Shows one of two bundled HTML agreements in a WebView, chosen by the integer page extra that
 * start() sets. onCreate binds the views, reads the page and configures the WebView, and that
 * setup also sets the title and loads the asset. The WebView is paused and resumed along with the
 * activity and is detached and destroyed in onDestroy. The back key and the title-bar arrow both
 * close the screen.
 */
package com.quasanex.app.huov7.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.LollipopFixedWebView
import com.jisheng.yxq.R
import com.welvivex.application.BaseActivity

/**
 * @Package:        com.quasanex.app.huov7.ui
 */
class PrivacyPolicyActivity : BaseActivity() {
    /**
     * 1 selects the privacy asset and title. Any other value, including the default 0 when the
     * extra is missing, selects the user agreement.
     */
    private var page: Int = 0
    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName: TextView
    @BindView(R.id.webView)
    lateinit var webView: LollipopFixedWebView
    private var webSettings: WebSettings? = null


    /**
     * setContentView must come before ButterKnife.bind, and page must be read before setupContent
     * uses it.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_privacy_policy)
        ButterKnife.bind(this)
        this.page = intent.getIntExtra("page", 0)
        setupContent()
    }

    /**
     * Enables JavaScript, file access, a wide viewport with overview mode, and pinch zoom without
     * on-screen zoom buttons. Title and URL are both chosen by the same page test.
     */
    private fun setupWebView() {
        webSettings = webView.getSettings()
        webSettings!!.setJavaScriptEnabled(true)
        webSettings!!.setAllowFileAccess(true)
        webSettings!!.setBuiltInZoomControls(true)
        webSettings!!.setUseWideViewPort(true)
        webSettings!!.setLoadWithOverviewMode(true)
        webSettings!!.setJavaScriptCanOpenWindowsAutomatically(true)
        webView.requestFocusFromTouch()
        webSettings!!.setSupportZoom(true)
        webSettings!!.setDisplayZoomControls(false)

        // mixedContentMode exists only from API 21 onward, so the version check guards it.
        if (Build.VERSION.SDK_INT >= 21) {
            val settings1 = webView.getSettings()
            settings1.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        webView.webViewClient = object : WebViewClient() {}

        if (page == 1) {
            tv_titleName.text = "隐私协议"
        } else {
            tv_titleName.text = "用户协议"
        }

        webView.loadUrl(if (page == 1) "file:///android_asset/PrivacyPolicy.html" else "file:///android_asset/memagreement.html")

    }

    private fun setupContent() {

        setupWebView()
    }

    protected override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    @OnClick(R.id.iv_titleLeft)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_titleLeft -> finish()
        }
    }

    /**
     * The back key always finishes at once rather than stepping back through WebView history;
     * every other key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    /**
     * The WebView is hidden, emptied and removed from its parent before destroy(), so it is
     * already out of the view tree when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView.visibility = View.GONE
        webView.removeAllViews()
        val parent = webView.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
        webView.destroy()
    }

    companion object {

        /**
         * page 1 opens the privacy policy, and any other value opens the user agreement.
         */
        @JvmStatic
        fun start(context: Context, page: Int) {
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            intent.putExtra("page", page)
            context.startActivity(intent)
        }
    }
}
