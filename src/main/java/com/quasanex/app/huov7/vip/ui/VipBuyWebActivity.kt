/*
 * Shows a VIP purchase web page in a WebView and reports unpaid purchases by switching to a
 * failure screen. The companion's start checks the network and packs a title and URL into the
 * intent; onCreate binds views, then initData reads both extras and calls initWebView only for a
 * non-empty URL. initWebView configures the WebView, exposes a JavaScript bridge named huosdk, and
 * posts form parameters to the URL. Activity lifecycle calls are forwarded to the WebView, and the
 * back key walks the page history before closing.
 */
package com.quasanex.app.huov7.vip.ui

import android.annotation.SuppressLint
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
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.pay.CommonJsForWeb
import com.quasanex.app.huov7.util.StatusBarUtils
import com.quasanex.app.huov7.view.LollipopFixedWebView
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.jisheng.yxq.R

class VipBuyWebActivity : ImmerseActivity() {
    /**
     * Both start empty and are only replaced by intent extras in initData, so an intent without
     * extras leaves the page blank.
     */
    private var title = ""
    private var url = ""
    /**
     * Null until initWebView runs, which is why each use below is forced with !!.
     */
    private var webSettings: WebSettings? = null

    @BindView(R.id.webView)
    lateinit var webView: LollipopFixedWebView

    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_snatch_treasure_rule)
        // Must run before initData, because the lateinit views are only assigned by this binding.
        ButterKnife.bind(this)
        initData()
    }

    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, true)
    }

    @OnClick(R.id.iv_titleLeft)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_titleLeft -> finish()
        }
    }

    private fun initData() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra(getTitleNameKey())
            url = getIntent().getStringExtra(getUrlKey())
        }
        if (!TextUtils.isEmpty(title)) {
            tv_titleName.setText(title)
        }
        // With no URL the WebView is never configured or loaded, so the screen shows only the
        // title bar.
        if (TextUtils.isEmpty(url)) {
            T.show(getApplicationContext(), "无效的请求地址")
        } else {
            initWebView()
        }
    }

    /**
     * 进行WebView参数的设置
     */
    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        webSettings = webView.getSettings()

        webView.setDownloadListener(MyWebViewDownLoadListener())
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener { true }
        webSettings!!.setJavaScriptEnabled(true) // 设置webview是否可以访问JS
        webSettings!!.setAllowFileAccess(true) // 设置webview是否可以访问file:url
        webSettings!!.setDisplayZoomControls(false) // 不显示缩放控件
        webSettings!!.setSupportZoom(false) // 不支持缩放
        webSettings!!.setLoadWithOverviewMode(true) // 缩放模式为适合屏幕
        webSettings!!.setJavaScriptCanOpenWindowsAutomatically(true)
        webView.requestFocusFromTouch() // 支持获取手势焦点.
        webSettings!!.setLoadsImagesAutomatically(true) // 支持自动加载图片
        webSettings!!.setDomStorageEnabled(true)
        webSettings!!.setDefaultTextEncodingName("UTF-8") // 默认编码方式
        // Mixed-content modes exist only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings!!.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE) // https网站中只加载http的图片等被动内容，不加载脚本
        }
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Reapplied after every page, so a connection change between pages switches the
                // cache policy for the next load.
                applyCacheMode(webView)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                super.onReceivedSslError(view, handler, error) // 证书错误时按默认方式取消加载
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val title = "打开 " + url

                // The "http" prefix already matches "https". Returning false lets the WebView load
                // these URLs itself, while any other scheme, such as "tel:123", is handed to the
                // system below.
                if (url.startsWith("http") || url.startsWith("https")
                        || url.startsWith("ftp")) {
                    return false
                }
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    // The context comes from the view rather than an activity reference, so a
                    // new-task flag is added for startActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(view.context,
                            "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show()
                }

                return true
            }
        })
        webView.setWebChromeClient(WebChromeClient())
        // Sets the cache policy before the first load, because onPageFinished only updates it
        // after a page completes.
        applyCacheMode(webView)
        CookieSyncManager.createInstance(this)
        CookieManager.getInstance().setAcceptCookie(true)
        // Drops session cookies from earlier visits before the POST below, while persistent
        // cookies are kept.
        CookieManager.getInstance().removeSessionCookie()
        // Page scripts reach this object as window.huosdk. Only a false payment result leaves this
        // screen, and a true result keeps the page open.
        webView.addJavascriptInterface(CommonJsForWeb(this, "", CommonJsForWeb.PayResultListener { paid ->
            // An unpaid buy gives way to the failure screen, whose 再次购买 opens this page again.
            if (!paid) {
                VipBuyFailActivity.start(this)
                finish()
            }
        }), "huosdk")
        val baseRequestBean = BaseRequestBean()
        // A default request bean is serialized to JSON and turned into HTTP parameters, which form
        // the POST body.
        val httpParams = HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean)).getHttpParams()
        var result = httpParams.urlParams.toString()
        // The query string may begin with "?", which a form body must not carry; for example
        // "?a=1&b=2" becomes "a=1&b=2".
        if (result.startsWith("?")) {
            result = result.substring(1)
        }
        //采用post方式
        webView.postUrl(url, result.toByteArray())
        val showData = "url=$url"
    }

    override fun onPause() {
        super.onPause()
        // Pausing the WebView together with the activity stops its page work while the screen is
        // hidden.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key is handled here; every other key returns false from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            } else {
                finish()
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        // The WebView is hidden, emptied and detached from its parent before destroy, so it is no
        // longer in the view tree when torn down.
        super.onDestroy()
        webView.visibility = View.GONE
        webView.removeAllViews()
        val parent = webView.parent
        if (parent is ViewGroup) {
            parent.removeView(webView)
        }
        webView.destroy()
    }

    /**
     * Downloads are not saved by the WebView; the file URL is opened through an ACTION_VIEW
     * intent, and the exception from startActivity is not caught when no app can handle it.
     */
    private inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            // 交给浏览器处理下载
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * When online, pages load normally. When offline, cached copies are used even if stale, and
     * the network is tried only when nothing is cached.
     */
    private fun applyCacheMode(webView: WebView) {
        if (BaseAppUtil.isNetworkConnected(webView.context)) {
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    companion object {
        /**
         * Extra keys shared by start and initData, which read them through the getters below.
         */
        private var TITLE_NAME = "titleName"//标题
        private var URL = "url"//连接

        fun getTitleNameKey(): String {
            return TITLE_NAME
        }

        fun getUrlKey(): String {
            return URL
        }

        @JvmStatic
        fun start(context: Context, titleName: String, url: String) {
            // Returns without opening the screen when there is no network, so the page is never
            // loaded offline on first entry.
            if (!BaseAppUtil.isNetworkConnected(context)) {
                T.show(context, "网络不通，请稍后再试！")
                return
            }
            val intent = Intent(context, VipBuyWebActivity::class.java)
            intent.putExtra(VipBuyWebActivity.getTitleNameKey(), titleName)
            intent.putExtra(VipBuyWebActivity.getUrlKey(), url)
            context.startActivity(intent)
        }
    }
}
