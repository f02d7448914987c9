/*
 * Shows a web page in a WebView under a title bar. `start` checks connectivity and passes the
 * title and URL as intent extras. `onCreate` binds the views, then `initData` reads the extras,
 * sets the title and either shows a toast for an empty URL or calls `initWebView` to configure and
 * load the page. The back key walks the WebView history before closing, and the lifecycle
 * callbacks are forwarded to the WebView, which `onDestroy` detaches and destroys.
 */
package com.quasanex.app.huov7.snatchtreasure.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.LollipopFixedWebView
import com.game.sdk.log.T
import com.jisheng.yxq.R

class SnatchTreasureRuleActivity : ImmerseActivity() {

    companion object {

        /**
         * Intent extra keys: `start` reads them through the getters, and `initData` reads the
         * fields directly, so both use the same strings.
         */
        private val titleNameKey = "titleName"
        private val urlKey = "url"

        fun getTitleNameKey(): String {
            return titleNameKey
        }

        fun getUrlKey(): String {
            return urlKey
        }

        /**
         * With no network it only shows a toast and returns, so the activity is never launched.
         */
        @JvmStatic fun start(context: Context, titleName: String, url: String) {
            if (!BaseAppUtil.isNetworkConnected(context)) {
                T.show(context, "网络不通，请稍后再试！")
                return
            }
            val intent = Intent(context, SnatchTreasureRuleActivity::class.java)
            intent.putExtra(getTitleNameKey(), titleName)
            intent.putExtra(getUrlKey(), url)
            context.startActivity(intent)
        }
    }

    @BindView(R.id.webView)
    lateinit var webView: LollipopFixedWebView
    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName: TextView
    /**
     * Both default to empty and are replaced in `initData`; an empty url means `initWebView` never
     * runs.
     */
    var titleName = ""
    var url = ""
    private lateinit var webSettings: WebSettings

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    /**
     * Needs `webView` already bound by ButterKnife and `url` already read, because it finishes by
     * loading `url`.
     */
    private fun initWebView() {
        webSettings = webView.settings
        webView.setDownloadListener(MyWebViewDownLoadListener())
        webSettings.javaScriptEnabled = true
        // 设置可以访问文件
        webSettings.allowFileAccess = true
        // 是否使用内置缩放机制
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        // 缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webView.requestFocusFromTouch()
        // Exact string equality against the built URL, so the same page with any extra query text
        // falls to the else branch and keeps zoom on.
        if (AppApi.buildUrl("user/vip/buy") == url) {
            webSettings.setSupportZoom(false)// 设置出现缩放工具
        } else {
            webSettings.setSupportZoom(true)// 设置出现缩放工具
        }
        // The on-screen zoom buttons are hidden only for these four exact URLs; every other page
        // keeps the default.
        if (AppApi.buildUrl("cloud/index") == url
                || AppApi.buildUrl("vip/index") == url
                || AppApi.buildUrl("user/vip/buy") == url
                || "http://static.example/public/dealagreement.html" == url) {
            webSettings.setDisplayZoomControls(false)
        }

        // `mixedContentMode` exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = object : WebViewClient() {

            // Cancelling stops loading any page whose certificate check fails, and the user sees
            // no prompt.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, e: SslError?) {
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                val url = request.url?.toString()
                if (url == null) return false

                // The check uses `contains`, so a link with "http:" anywhere in it stays in the
                // WebView. Other links, such as custom app schemes, go to an external app through
                // ACTION_VIEW, and returning true stops the WebView from loading them.
                if (!url.contains("http:") && !url.contains("https:") && !url.contains("ftp:")) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                }

                // 在当前的webview中跳转到新的url
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // The page's own title is ignored; each time a title arrives, the title passed in is
            // applied again if it is non-empty.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(titleName)) {
                    tv_titleName.text = titleName
                }
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Downloads are not fetched in the app; the link is passed to whatever app handles ACTION_VIEW
     * for it.
     */
    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun initData() {
        // These use the same keys `start` wrote; an empty title leaves the title text from the
        // layout unchanged.
        if (intent != null) {
            titleName = intent.getStringExtra(titleNameKey)
            url = intent.getStringExtra(urlKey)
        }
        if (!TextUtils.isEmpty(titleName)) {
            this.tv_titleName.text = titleName
        }
        if (TextUtils.isEmpty(url)) {
            T.show(applicationContext, "无效的请求地址")
        } else {
            initWebView()
        }
    }

    /**
     * Only the left title icon is bound, so the else branch is never reached.
     */
    @OnClick(R.id.iv_titleLeft)
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_titleLeft -> finish()
            else -> { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_snatch_treasure_rule)
        ButterKnife.bind(this)
        initData()
    }

    /**
     * The WebView is hidden, emptied and removed from its parent before `destroy`, so no detached
     * view is left in the layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (webView != null) {
            webView.visibility = View.GONE
            webView.removeAllViews()
            val parent = webView.parent
            if (parent is ViewGroup) {
                parent.removeView(webView)
            }
            webView.destroy()
        }

    }

    /**
     * Back goes to the previous page first and closes the activity only when there is no history.
     * Returning true consumes the event, and other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            return true
        }
        return false
    }

    /**
     * Pauses the WebView together with the activity, and `onResume` below restarts it.
     */
    override fun onPause() {
        super.onPause()
        if (webView != null) {
            webView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView.onResume()
        }
    }

}
