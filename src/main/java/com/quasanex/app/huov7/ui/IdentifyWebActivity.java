package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.honor_vip.model.UpdateBirthdayEvent;
import com.quasanex.app.huov7.model.IdentifyInfoEvent;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

import org.greenrobot.eventbus.EventBus;

/**
 * The real-name verification page: the url with the signed parameters of its caller. When it
 * closes, IdentifyInfoEvent asks the account page to reload the real-name state, and
 * UpdateBirthdayEvent the birthday welfare page (the birthday comes with the real name).
 */
public class IdentifyWebActivity extends ImmerseActivity {
    ImageView ivBack;
    LollipopFixedWebView wv;

    /**
     * @param urlParams the request's parameters as a query ("?a=1&amp;b=2")
     * @param authKey   the request's key; answers are plain here, so the page needs none
     */
    public static void start(Context context, String url, String urlParams, String authKey) {
        Intent intent = new Intent(context, IdentifyWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("urlParams", urlParams);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_identify_web);
        ButterKnife.bind(this);
        // No title view is given, so page titles are not shown.
        new AppWebViewClient(wv, null);
        // The query is appended to the url as is.
        wv.loadUrl(getIntent().getStringExtra("url") + getIntent().getStringExtra("urlParams"));
    }

    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both events are posted on every close, whatever was done on the page. The listeners
        // reload even when nothing changed.
        EventBus.getDefault().post(new IdentifyInfoEvent());
        EventBus.getDefault().post(new UpdateBirthdayEvent());
        wv.destroy();
        super.onDestroy();
    }
}
