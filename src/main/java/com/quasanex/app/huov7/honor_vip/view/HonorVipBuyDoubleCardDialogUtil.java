/*
 * Opens a bottom dialog, two thirds of the screen tall, whose WebView loads a card purchase page
 * by POSTing signed parameters built from a request bean that holds the card type. show closes any
 * earlier dialog, sizes the window, and wires the close button, the title back button and the back
 * key. It then configures the WebView once through initWebView and calls postBuyRequest. The card
 * type is kept in a field, so every later repost sends the same value. The back button stays
 * hidden until the page navigates, and pressing it reposts the first request rather than stepping
 * back through history.
 */
package com.quasanex.app.huov7.honor_vip.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.LayoutHalfpriceBuyCouponDialogBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipBuyDoubleCardRequestBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;

/**
 * 购买加倍卡webview弹出
 */

public class HonorVipBuyDoubleCardDialogUtil {

    private Dialog dialog;
    private Activity activity;
    private LayoutHalfpriceBuyCouponDialogBinding binding;

    /**
     * Rebuilt on every postBuyRequest call.
     */
    private String url = "";
    private LollipopFixedWebView webView;
    private ImageView backButton;
    /**
     * Read by postBuyRequest, which is called from show and from both back handlers.
     */
    private int cardType = 0;

    public void show(Activity activity, int cardType) {
        // Calling show again replaces the dialog instead of stacking a second one.
        dismiss();
        this.activity = activity;
        this.cardType = cardType;
        binding = LayoutHalfpriceBuyCouponDialogBinding
                .inflate(LayoutInflater.from(activity));
        dialog = new Dialog(activity, R.style.BottomDialogStyle);

        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math multiplies before it divides. For example, a 2400 px tall screen gives a
        // 1600 px dialog.
        lp.height = BaseAppUtil.getScreenHeight(activity) * 2 / 3;
        window.setAttributes(lp);
        // Tapping outside closes this dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.title.setText("省钱加倍卡");
        binding.close.setOnClickListener(v -> dismiss());

        webView = binding.webView;
        backButton = binding.titleLeft;
        // Stays hidden until shouldOverrideUrlLoading reveals it.
        binding.titleLeft.setVisibility(View.GONE);
        binding.titleLeft.setOnClickListener(v -> {
            // If the WebView has history, the purchase page is reloaded by a fresh POST and the
            // button is hidden again. With no history, the dialog closes.
            if (webView.canGoBack()) {
                postBuyRequest();
                binding.titleLeft.setVisibility(View.GONE);
            } else {
                dismiss();
            }
        });

        // The back key is consumed only when the WebView has history; in that case the request is
        // reposted and the dialog closed. Without history, false is returned and the dialog's own
        // back handling applies.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            boolean b = false;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    postBuyRequest();
                    dismiss();
                    b = true;
                }
            }
            return b;
        });

        // Settings and clients must be in place before the first load below.
        initWebView();
        postBuyRequest();
    }

    /**
     * Builds the endpoint URL and serializes the bean to JSON for HttpParamsBuild. That object's
     * auth key goes to the JavaScript bridge, and its URL params become the POST body.
     */
    private void postBuyRequest() {
        url = AppApi.buildUrl("redoubleCard/buy");
        HonorVipBuyDoubleCardRequestBean bean = new HonorVipBuyDoubleCardRequestBean();
        bean.setCardType(cardType);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(
                GsonUtil.getGson().toJson(bean));
        CommonJsForWeb commonJsInterface = new CommonJsForWeb((Activity) activity,
                httpParamsBuild.getAuthkey(), null);
        // Page script reaches the bridge under the name "huosdk".
        webView.addJavascriptInterface(commonJsInterface, "huosdk");

        String newUrl = httpParamsBuild.getHttpParams().getUrlParams().toString();
        // postUrl takes a bare form body, so a leading "?" is dropped. For example, "?a=1&b=2"
        // becomes "a=1&b=2".
        if (newUrl.startsWith("?")){
            newUrl = newUrl.substring(1);
        }
        // getBytes encodes the body with the platform default charset.
        webView.postUrl(url, newUrl.getBytes());
    }

    private void initWebView() {
        // Returning true consumes long presses, so no text selection or context menu starts.
        webView.setOnLongClickListener(v -> true);

        WebSettings webSettings = webView.getSettings();
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 设置是否出现缩放工具
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);  // HTML5的缓存
        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultTextEncodingName("UTF-8");
//                启用或禁用WebView混合内容

// 启用或禁用WebView混合内容加载。如果应用程序需要，则在内存受限的设备上ALWAYS_ALLOW可以提高WebView的性能，否则MIXED_CONTENT_NEVER_ALLOW应该使用。

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content the way a browser would. The method exists
            // only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            /**
             * 网页加载完成后根据网络状态设置缓存模式
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Connectivity is checked again after each page, so the next load uses either
                    // the network or the cache. Errors are only printed, and the page stays as
                    // loaded.
                    applyCacheMode(webView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 默认处理会取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            /**
             * 非http、https、ftp链接交给系统应用打开
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any in-page navigation reveals the back button. binding is null after dismiss,
                // so this check covers callbacks that arrive later.
                if (binding != null) {
                    binding.titleLeft.setVisibility(View.VISIBLE);
                }
                // The "http" prefix already matches "https" URLs. Returning false lets the WebView
                // load these itself, while every other scheme goes to an ACTION_VIEW intent.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    return false;
                }

                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    // Needed when the Context held by the WebView is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    // startActivity throws when no app handles the URI, and the toast reports
                    // this. True is still returned so the WebView does not try to load the scheme
                    // itself.
                    Toast.makeText(view.getContext(), "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
        // Set once before the first load, then refreshed in onPageFinished.
        applyCacheMode(webView);
        CookieSyncManager.createInstance(activity);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.setAcceptCookie(true); // 同意cookie
        // Session cookies are cleared on every setup, so a new dialog starts without them.
        cookieManager.removeSessionCookie();// 移除
    }

    /**
     * Only dialog and binding are released; the webView and activity fields keep their last
     * values. Extra calls do nothing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            binding = null;
        }
    }

    /**
     * When online, pages load normally. When offline, LOAD_CACHE_ELSE_NETWORK serves cached copies
     * even if they have expired.
     */
    private void applyCacheMode(WebView webView) {
        if (BaseAppUtil.isNetworkConnected(webView.getContext())){
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }
}
