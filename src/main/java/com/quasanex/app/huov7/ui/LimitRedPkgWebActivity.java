/*
 * Shows a page in a WebView by POSTing form parameters from the launching intent to a URL, then
 * adapts its own header to the loaded page. onCreate reads the extras, configures the WebView and
 * installs a client that copies the page title into the header, reads a page element to choose
 * between two header layouts and hands non-web URL schemes to other apps; it then exposes a script
 * bridge and posts the request. Back presses, from either back image or the hardware key, step
 * back through web history before closing the activity.
 */
package com.quasanex.app.huov7.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.log.L;
import com.jisheng.yxq.R;

public class LimitRedPkgWebActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(com.quasanex.app.huov7.R.id.wv_content)
    WebView wv;
    String url;
    String title;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.quasanex.app.huov7.R.id.ll_title_container)
    View mContainer;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Both back images share one path: go back a page while the WebView has history, otherwise
     * close the screen.
     */
    @OnClick({R.id.iv_titleLeft, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_titleLeft:
                if (wv.canGoBack()) {
                    wv.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_huodong_web);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitleName.setText(title);
        }
        String urlParams = getIntent().getStringExtra("urlParams");
        // urlParams must be supplied, since getStringExtra returns null when it is missing and
        // this call would then throw. A leading ? is stripped because the string becomes a POST
        // body, e.g. ?a=1&b=2 is sent as a=1&b=2.
        if (urlParams.startsWith("?")) {
            urlParams = urlParams.substring(1);
        }

        String authKey = getIntent().getStringExtra("authKey");

        // JavaScript must stay on for the header check in onPageFinished and for the huosdk
        // bridge. The LOAD_NO_CACHE set below is replaced by applyCacheMode before the first
        // request.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                // Sending resend makes a reload of a POSTed page submit the form again.
                resend.sendToTarget();
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                try {
                    // Cache mode is re-evaluated after every page so the next load follows the
                    // current connection state.
                    applyCacheMode(wv);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tvTitleName.setText(title);
                }
                // the page's appHeaderSwitch value decides which header is shown
                view.evaluateJavascript("document.getElementById('appHeaderSwitch').value", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        L.log(tag, "s --->  " + s);
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                s = s.replaceAll("\"", "");
                                L.log(tag, "s ===>  " + s);
                                if (s.equals("1")) {
                                    mContainer.setVisibility(View.GONE);
                                    iv_titleLeft.setVisibility(View.VISIBLE);
                                } else if (s.equals("2")) {
                                    mContainer.setVisibility(View.VISIBLE);
                                    iv_titleLeft.setVisibility(View.GONE);
                                } else {
                                    mContainer.setVisibility(View.GONE);
                                    iv_titleLeft.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                L.log("testWebview onPageStarted", "url=" + url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.log(tag, "url=" + url);
                if (!url.startsWith("http") && !url.startsWith("https") && !url
                        .startsWith("ftp")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(view.getContext(), "手机还没有安装支持打开此网页的应用！", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        applyCacheMode(wv);
        CommonJsForWeb commonJsForWeb = new CommonJsForWeb(this, "", null);
        // The bridge is added before postUrl so the first page loaded can already call it as
        // huosdk.
        wv.addJavascriptInterface(commonJsForWeb, "huosdk");
        // postUrl sends the stripped parameters as the request body; getBytes uses the platform
        // default charset.
        wv.postUrl(url, urlParams.getBytes());
        L.log(tag, "index_url=" + url);
        L.log(tag, "urlParams ==> " + urlParams);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Uses LOAD_DEFAULT when the network is connected and LOAD_CACHE_ELSE_NETWORK otherwise, so an
     * offline reload can still show cached content; a failure is printed and leaves the mode
     * unchanged.
     */
    private void applyCacheMode(WebView wv) {
        try {
            if (BaseAppUtil.isNetworkConnected(wv.getContext())) {
                wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                wv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
