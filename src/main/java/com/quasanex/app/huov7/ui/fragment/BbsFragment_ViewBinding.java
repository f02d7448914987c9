/*
 * Binds the top spacer, WebView and progress bar of a BbsFragment from its inflated layout and
 * clears those fields in unbind. The lookups throw when an id is missing or has the wrong type.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public class BbsFragment_ViewBinding implements Unbinder {
    private BbsFragment target;

    @UiThread
    public BbsFragment_ViewBinding(BbsFragment target, View source) {
        this.target = target;

        // The spacer is bound as a plain View, with no cast. The WebView id comes from a different
        // R class, but it must still be inside source.
        target.view_top_space = Utils.findRequiredView(source, R.id.view_top_space, "field 'view_top_space'");
        target.webView = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BbsFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top_space = null;
        target.webView = null;
        target.progressBar = null;
    }
}
