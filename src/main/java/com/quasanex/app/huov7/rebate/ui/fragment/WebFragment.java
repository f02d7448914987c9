/*
 * Shows a web page in a WebView inside a lazily created fragment, and reports to the server that
 * the rebate explanation step is done. newInstance stores the address in the fragment arguments.
 * onCreateViewLazy sets the layout and calls initWebView, which reads that address, configures the
 * WebView, hands non-web links to other apps and starts loading. The report is sent on each
 * initWebView call, whatever the page load result, and a successful reply posts a NewTaskEvent on
 * the default EventBus.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class WebFragment extends AutoLazyFragment {

    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    private WebSettings webSettings;


    /**
     * Holds SdkConstant.BASE_URL until initWebView replaces it from the arguments, before any
     * loading.
     */
    private String url = SdkConstant.BASE_URL;

    /**
     * 上报返利说明完成
     */
    private void reportRebateExplainCompleted() {
        // The same endpoint path goes into both the request params and the URL built below.
        HttpParams httpParams = AppApi.createParams("task/dayTask/rebateExplainCompleted");

        NetRequest netRequestWithProgress = NetRequest.of(this);

        netRequestWithProgress.setParams(httpParams);

        String url = AppApi.buildUrl("task/dayTask/rebateExplainCompleted");
        netRequestWithProgress.doRequest(url, new HttpJsonCallBackDialog<Object>() {
            // Data errors and network failures are both ignored, so nothing is retried and no
            // event is posted on failure.
            @Override
            public void onDataFailure(int errorNo, String strMsg, String t) {
            }

            @Override
            public void onDataSuccess(Object data) {
                L.log("WebFragment", "data ==> " + data);
                //发送新任务事件
                EventBus.getDefault().post(new NewTaskEvent());
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
            }
        });
    }

    private void initWebView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // getString with a default returns BASE_URL when the key is missing or maps to null,
            // so newInstance(null) still loads the base address.
            url = bundle.getString("url", SdkConstant.BASE_URL);
        }
        webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocusFromTouch();

        webSettings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This method exists only from API 21, hence the version check; compatibility mode
            // lets an HTTPS page load some HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            // The base WebViewClient cancels the load on an SSL error, so a page with certificate
            // problems stops loading.
            @Override
            public void onReceivedSslError(WebView webView,
                                           final SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // 证书错误时取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            // The platform calls this overload only on API 24 and newer. Returning false lets the
            // WebView load the address itself; returning true means the app has handled it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                // http、https、ftp 地址交给 webView 自己加载
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                        || "ftp".equalsIgnoreCase(scheme)) {
                    return false;
                }

                // 其它地址用隐式意图交给外部应用打开
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves resolution to action, category and
                // data, so any app that declares it can open browsable links of this scheme may
                // take it.
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    L.log("WebFragment", e.toString());
                }
                // Returns true even when no app was found, so the WebView never tries to load an
                // unknown scheme itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // loadUrl returns at once, so the report below goes out while the page is still loading.
        webView.loadUrl(url);

        //上报返利说明完成
        reportRebateExplainCompleted();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_webview);

        // initWebView uses the webView field tied to R.id.webView in this layout, so the layout
        // must be set before it runs.
        initWebView();

    }

    /**
     * Arguments are restored when the system recreates the fragment, so the address survives that,
     * unlike a plain field.
     */
    public static WebFragment newInstance(String url) {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        webFragment.setArguments(bundle);
        return webFragment;
    }
}
