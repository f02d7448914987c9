/*
 * Opens the page at the "url" extra under the "title" extra; pulling down reloads, and both the
 * title's left icon and the system back step back through the page history before closing. The
 * right title text closes at once.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

/** A web page with a title (guides, download pages); pulling down reloads it. */
public class WebViewActivity extends ImmerseActivity {
    LollipopFixedWebView webView;
    SwipeRefreshLayout swrefresh;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    FrameLayout flGame;

    /**
     * Both extras are read by onCreate; a null url would be passed straight to loadUrl.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        tvTitleName.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_titleRight)).setText("关闭");
        // flGame is hidden; this screen shows only the web page.
        flGame.setVisibility(View.GONE);
        // The instance is not kept, so it works only through what its constructor does with
        // webView; the override adds stopping the refresh spinner once a page finishes.
        new AppWebViewClient(webView, null) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swrefresh.setRefreshing(false);
            }
        };
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
            }
        });
        // The first load starts last, once the client and refresh listener are in place.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** Title left: back a page, or close; title right: close. */
    public void onClick(View view) {
        // Any other clicked view, or the left icon when there is no page to go back to, closes the
        // screen.
        if (view.getId() == R.id.iv_titleLeft && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
