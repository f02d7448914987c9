/*
 * Loads a page into a WebView, with urlParams appended unless outerUrl is set. onCreate registers
 * with EventBus before the first load. When needLogin is set and no token is stored, it opens
 * LoginActivityV1 over the page; LOGIN_SUCCESS then rebuilds urlParams from the id extra and
 * reloads. Back, from the button or the system, walks the WebView's history before leaving.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An activity (event) page. The app's own pages get the signed parameters of the activity id as
 * their query; an outside page (a full url of its own) gets none. A page that needs a logged-in
 * user opens the log-in screen and loads again, signed for the user, after the log-in.
 */
public class HuodongWebActivity extends ImmerseActivity implements View.OnClickListener {
    private WebView wv;
    /**
     * Starts as the caller's query and is replaced after a log-in; load() reads it on each call.
     */
    private String urlParams;

    public static void start(Context context, boolean needLogin, boolean outerUrl, String url, String urlParams, String id) {
        // A null title leaves the title view empty.
        startWithTitle(context, needLogin, outerUrl, url, urlParams, id, null);
    }

    public static void startWithTitle(Context context, boolean needLogin, boolean outerUrl, String url,
            String urlParams, String id, String title) {
        Intent intent = new Intent(context, HuodongWebActivity.class);
        intent.putExtra("needLogin", needLogin);
        intent.putExtra("outerUrl", outerUrl);
        intent.putExtra("url", url);
        intent.putExtra("urlParams", urlParams);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_huodong_web);
        TextView title = findViewById(R.id.tv_titleName);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_titleLeft).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        wv = findViewById(com.quasanex.app.huov7.R.id.wv_content);
        new AppWebViewClient(wv, title);
        urlParams = getIntent().getStringExtra("urlParams");
        // Registered before the log-in screen can open, so this screen is subscribed by the time
        // LOGIN_SUCCESS is posted.
        EventBus.getDefault().register(this);
        load();
        if (getIntent().getBooleanExtra("needLogin", false) && TextUtils.isEmpty(LoginControl.getToken())) {
            LoginActivityV1.start(this);
        }
    }

    private void load() {
        String url = getIntent().getStringExtra("url");
        // Outer pages load the url as given; others get the query string concatenated right after
        // the url.
        wv.loadUrl(getIntent().getBooleanExtra("outerUrl", false) ? url : url + urlParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(String event) {
        // Any String posted on the bus arrives here, hence the equality check.
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event)) {
            WebRequestBean bean = new WebRequestBean();
            bean.setId(getIntent().getStringExtra("id"));
            // Only the id is set on the bean; the new query replaces the intent's one before the
            // reload.
            urlParams = new HttpParamsBuild(GsonUtil.getGson().toJson(bean)).getHttpParams().getUrlParams().toString();
            load();
        }
    }

    @Override
    public void onClick(View v) {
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
        // Unregistered before the WebView is destroyed, so no event can reload a destroyed view.
        EventBus.getDefault().unregister(this);
        wv.destroy();
        super.onDestroy();
    }
}
