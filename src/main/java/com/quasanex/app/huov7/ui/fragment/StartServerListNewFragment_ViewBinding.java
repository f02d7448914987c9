/*
 * Finds the four views the fragment uses by id in the given root view, casts each to its declared
 * type and stores it in the fragment's fields. unbind then sets those fields and its own target
 * reference to null.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class StartServerListNewFragment_ViewBinding implements Unbinder {
    private StartServerListNewFragment target;

    @UiThread
    public StartServerListNewFragment_ViewBinding(StartServerListNewFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type fails at construction with
        // the field name in the message.
        target.tvTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tvTipMsg'", TextView.class);
        target.rl_day_category = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rl_day_category, "field 'rl_day_category'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartServerListNewFragment target = this.target;
        // unbind can succeed only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTipMsg = null;
        target.rl_day_category = null;
        target.recyclerView = null;
        target.swrefresh = null;
    }
}
