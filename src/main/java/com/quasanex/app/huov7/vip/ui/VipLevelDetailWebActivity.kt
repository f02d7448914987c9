package com.quasanex.app.huov7.vip.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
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

/**
 * Opens a web page inside the app, and every page load goes through setupWebView.
 */
class VipLevelDetailWebActivity : ImmerseActivity() {
    @BindView(R.id.tv_titleName)
    lateinit var tv_titleName: TextView

    @BindView(R.id.webView)
    lateinit var webView: LollipopFixedWebView
    private var titleText = ""
    private var url = ""
    private var webSettings: WebSettings? = null

    private inner class MyWebViewDownLoadListener : DownloadListener {
        /**
         * Downloads are not handled inside the WebView; the URL is passed to whatever app handles
         * ACTION_VIEW for it.
         */
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun setupWebView() {
        webSettings = webView!!.getSettings()
        webView!!.setDownloadListener(MyWebViewDownLoadListener())
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView!!.setOnLongClickListener { true }

        // 启用支持javascript
        webSettings!!.javaScriptEnabled = true
        webSettings!!.allowFileAccess = true

        webSettings!!.loadWithOverviewMode = true
        webSettings!!.javaScriptCanOpenWindowsAutomatically = true
        webView!!.requestFocusFromTouch()

        //不显示webview缩放按钮
        webSettings!!.setSupportZoom(false)
        webSettings!!.displayZoomControls = false

        // mixedContentMode only exists from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView!!.getSettings().mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView!!.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Cache mode is checked again after each finished page, so later loads follow the
                // connectivity at that moment rather than at setup.
                configureCache(webView!!)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // 默认处理会取消证书无效的连接
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any link whose scheme does not start with http or ftp, such as a custom app
                // scheme, goes to an external app. Returning true stops the WebView from trying to
                // load it, and returning false lets the WebView load web and ftp links itself.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    try {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(url)
                        // NEW_TASK is added because the intent is started from the view's context
                        // rather than directly from this activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                        // Reached when no installed app can open the link; the exception is
                        // swallowed and only a short toast is shown.
                        Toast.makeText(view.context, "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT)
                            .show()
                    }

                    return true
                } else {
                    return false
                }
            }
        })
        webView!!.webChromeClient = WebChromeClient()

        configureCache(webView!!)
        CookieSyncManager.createInstance(this)
        var cookieManager = CookieManager.getInstance()
        // Cookie
        cookieManager.setAcceptCookie(true)
        // Session cookies are cleared before the first page load; persistent cookies are kept.
        cookieManager.removeSessionCookie()

        // 添加一个对象, 让JS可以访问该对象的方法, 该对象中可以调用JS中的方法
        var js = CommonJsForWeb(this, "", null)
        // Page script can reach the CommonJsForWeb object under the name "huosdk".
        webView!!.addJavascriptInterface(js, "huosdk")

        var cache = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))

        var params = cache.getHttpParams()
        var prod = params.urlParams.toString()
        // The leading "?" is removed if present, so the POST body is a bare key=value string
        // rather than a query-string suffix.
        if (prod.startsWith("?")) {
            prod = prod.substring(1)
        }
        // The page is requested with POST, sending the serialized BaseRequestBean parameters as
        // the body instead of a plain GET of url.
        webView!!.postUrl(url, prod.toByteArray())
    }


    override fun setStatusBarColor() {
        StatusBarUtils.setTransparent(this)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.quasanex.app.huov7.R.layout.activity_vip_level_detail)
        ButterKnife.bind(this)
        initData()
    }

    private fun initData() {
        //intent传值
        val intent = intent
        if (intent != null) {
            // If there is no intent, url stays empty and the check below stops setup.
            url = intent.getStringExtra(getUrlKey())
        }

        if (!TextUtils.isEmpty(titleText)) {
            tv_titleName!!.text = titleText
        }

        // With an empty url only a toast is shown; setupWebView is skipped and the activity stays
        // open with an unconfigured WebView.
        if (TextUtils.isEmpty(url)) {
            T.show(applicationContext, "无效的请求地址")
            return
        }

        setupWebView()
    }

    @OnClick(2131296877)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_titleLeft -> finish()
        }
    }

    override fun onPause() {
        super.onPause()
        webView!!.onPause()
    }

    protected override fun onResume() {
        super.onResume()
        webView!!.onResume()
    }

    /**
     * Teardown order: stop any load in progress, pause, clear history and child views, then
     * destroy the WebView, which must not be used afterwards.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        webView!!.stopLoading()
        webView!!.onPause()
        webView!!.clearHistory()
        webView!!.removeAllViews()
        webView!!.destroy()
    }


    /**
     * 回退键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first walks back through the WebView's history and only finishes the
        // activity when there is nothing left to go back to; either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
            } else {
                finish()
            }

            return true
        }

        // Other keys are reported as not handled here and are not passed to super.
        return false
    }


    /**
     * 检测网络，判断是否使用缓存
     */
    private fun configureCache(webView: WebView) {
        if (BaseAppUtil.isNetworkConnected(webView.context)) {
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT //根据cache-control决定是否从网络上取数据
        } else {
            webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK//没网，则从本地获取，即离线加载
        }
    }



    companion object {
        /**
         * start writes the extra and initData reads it, both through getUrlKey, so the two always
         * use the same key.
         */
        private var urlKey = "url"


        fun getUrlKey(): String {
            return urlKey
        }

        /**
         * 加载H5页面
         */
        @JvmStatic
        fun start(mContext: Context, url: String) {
            //判断是否有网络
            if (!BaseAppUtil.isNetworkConnected(mContext)) {
                // When offline, only a toast is shown and the activity is not started, so initData
                // never runs without a network check first.
                T.show(mContext, "网络不通，请稍后再试！")

            } else {

                val intent = Intent(mContext, VipLevelDetailWebActivity::class.java)
                intent.putExtra(getUrlKey(), url)
                mContext.startActivity(intent)
            }
        }
    }



}
