/*
 * Loads a web page, whose URL is passed in the fragment arguments, into a WebView with a progress
 * bar and a modal progress dialog. onCreateViewLazy sets the layout, stores the activity as
 * context and calls initData, which reads the URL and calls initWebView. initWebView enables
 * JavaScript and DOM storage, exposes a bridge object to pages as bbsCall, hands downloads to
 * another app through ACTION_VIEW and starts the load. Pause and resume are forwarded to the
 * WebView. On view destruction the WebView is detached, destroyed and nulled, and the null checks
 * in the later callbacks rely on that.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bbs.BbsWebJsCallJava;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public class BbsFragment extends AutoLazyFragment {

    @BindView(R.id.view_top_space)
    View view_top_space;
    @BindView(com.jisheng.yxq.R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String url;
    ProgressDialog progressDialog;
    private WebSettings webSettings;
    private Context context;
    /**
     * The URL is stored under the "url" key, which is where initData reads it back.
     */
    public static BbsFragment newInstance(String url) {
        BbsFragment bbsFragment = new BbsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bbsFragment.setArguments(bundle);
        return bbsFragment;
    }


    private void initWebView() {
        // The dialog is shown before loading starts and is dismissed only from onProgressChanged,
        // once progress reaches 90.
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        webSettings = webView.getSettings();

        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webView.requestFocusFromTouch();
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {// webViewClient帮助WebView处理各种通知、请求事件

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 拒绝无效证书
                super.onReceivedSslError(view,handler,error);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                String url = view.getUrl();
                return super.shouldOverrideKeyEvent(view, event);
            }

            //所有跳转的链接都在此方法中回调
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                String url = view.getUrl();
                return super.shouldOverrideUrlLoading(view, request);
            }

        });

        // WebChromeClient主要辅助WebView处理JavaScript的对话框、网站图标、网站title、加载进度等
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//显示页面加载进度条
                // For example, a progress of 40 shows the bar at 40, while 95 hides the bar and
                // dismisses the dialog. Later calls at or above 90 just dismiss it again.
                if (newProgress >= 90) {
                    progressBar.setVisibility(View.GONE);
                    if (progressDialog!=null){
                        progressDialog.dismiss();
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                String url = view.getUrl();
                super.onReceivedTitle(view, title);
            }
        });

        BbsWebJsCallJava javaScriptMethod = new BbsWebJsCallJava(context, webView);
        // Pages reach the bridge as window.bbsCall; from API 17 only methods annotated with
        // @JavascriptInterface are callable.
        webView.addJavascriptInterface(javaScriptMethod, "bbsCall");
        // The current-time query parameter makes each load URL distinct, so a cached copy of the
        // page is not reused.
        webView.loadUrl(url + "?time=" + System.currentTimeMillis());

    }

    private void initData() {
        // Without arguments, url stays null.
        if(getArguments()!=null){
            url = getArguments().getString("url");
        }

        view_top_space.setVisibility(View.VISIBLE);

        initWebView();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_web);
        // context has to be set before initData, because initWebView uses it for the dialog and
        // the JavaScript bridge.
        context = getActivity();
        initData();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroy();
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            // The WebView is removed from its parent before destroy() is called, so the view tree
            // no longer holds a destroyed view.
            ViewParent p = webView.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(webView);
            }
            webView.destroy();
            // Nulling the field makes the later onPauseLazy and onResumeLazy calls skip the
            // WebView.
            webView = null;
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            // The download URL is handed to any app that can view it; startActivity throws
            // ActivityNotFoundException if none can.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
        // The null check covers calls made after onDestroyViewLazy has destroyed and nulled the
        // WebView.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (webView != null) {
            webView.onResume();
        }
    }

}
