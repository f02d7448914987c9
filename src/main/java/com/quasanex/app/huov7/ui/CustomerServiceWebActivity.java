/*
 * Shows the customer-service page whose address comes in the "url" extra, using the shared web
 * client. That client sets up JavaScript and DOM storage on the WebView, sends non-http links to
 * the system, and replaces the fixed "联系客服" title with the page's own title once a page finishes
 * loading.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

/** The customer-service and help page. */
public class CustomerServiceWebActivity extends ImmerseActivity {
    private WebView webView;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, CustomerServiceWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_web);
        TextView title = findViewById(R.id.tv_titleName);
        title.setText("联系客服");
        webView = findViewById(R.id.webView);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar arrow goes through the same web-history-first back handling as the
                // system back key.
                onBackPressed();
            }
        });
        new AppWebViewClient(webView, title);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages opened inside the WebView before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the activity's own teardown, since nothing else releases this WebView.
        webView.destroy();
        super.onDestroy();
    }
}
