package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;

/**
 * The customer-service page as a tab of the main screen: the help page in a web view. The view
 * keeps the id webView, since MainActivity looks it up to go back through the page's history.
 */
public class CustomerServiceWebFragment extends AutoLazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_webview);
        WebView webView = (WebView) findViewById(com.jisheng.yxq.R.id.webView);
        WebSettings settings = webView.getSettings();
        // A WebView has JavaScript and DOM storage off by default; both are turned on for the help
        // page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside the tab, so back goes through them first.
        webView.setWebViewClient(new WebViewClient());
        // The address comes from the same route builder as the app's API calls.
        webView.loadUrl(AppApi.buildUrl("system/helpInfoH5"));
    }
}
