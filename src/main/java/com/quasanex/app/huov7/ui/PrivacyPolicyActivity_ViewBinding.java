/*
 * ButterKnife binder for PrivacyPolicyActivity. It looks up the title text and the web view, then
 * forwards clicks on the back arrow to the activity's onClick. The clicked view is kept in a field
 * so unbind can detach its listener.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

/** ButterKnife's binder for PrivacyPolicyActivity: tv_titleName, webView, onClick(). */
public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;
    private View viewIvTitleleft;

    @UiThread
    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        this.target = target;
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        // A required lookup; the description names the method, so a missing iv_titleLeft is
        // reported against onClick.
        viewIvTitleleft = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
        // The debouncing wrapper drops extra clicks that arrive before the first one is handled,
        // then passes the clicked view to target.onClick.
        viewIvTitleleft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_titleName = null;
        target.webView = null;
        // Removing the listener drops the reference the view held to the activity through the
        // anonymous class.
        viewIvTitleleft.setOnClickListener(null);
        viewIvTitleleft = null;
    }
}
