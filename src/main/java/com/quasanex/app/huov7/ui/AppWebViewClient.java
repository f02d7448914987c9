package com.quasanex.app.huov7.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * The client of the app's web screens: http(s) pages open in the view, other links (app schemes)
 * go to the system, and a loaded page's title goes into the title bar.
 */
class AppWebViewClient extends WebViewClient {
    private final TextView title;

    AppWebViewClient(WebView wv, TextView title) {
        this.title = title;
        WebSettings settings = wv.getSettings();
        // Pages are given JavaScript and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        wv.setWebViewClient(this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any URL starting with "http", including https, is loaded by the view itself (false).
        if (url.startsWith("http")) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            com.game.sdk.log.T.show(view.getContext(), "手机还没有安装支持打开此网页的应用！");
        }
        // True means the view does not load the link, whether or not an app took it.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Pages with no title leave the bar's current text in place.
        if (title != null && !TextUtils.isEmpty(view.getTitle())) {
            title.setText(view.getTitle());
        }
    }
}
