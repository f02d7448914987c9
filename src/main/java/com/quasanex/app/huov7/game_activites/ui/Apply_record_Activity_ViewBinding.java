/*
 * Butter Knife binder for Apply_record_Activity. The constructor finds the four views by id in
 * source and assigns them to the activity's fields, throwing if a view is missing or has the wrong
 * type. unbind clears those fields and may only be called once.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class Apply_record_Activity_ViewBinding implements Unbinder {
    private Apply_record_Activity target;

    @UiThread
    public Apply_record_Activity_ViewBinding(Apply_record_Activity target, View source) {
        this.target = target;

        // The quoted field description appears in the exception message when the id is absent from
        // the layout.
        target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Apply_record_Activity target = this.target;
        // After the first unbind, target is null, so a second call fails here rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_titleLeft = null;
        target.tv_titleName = null;
        target.swrefresh = null;
        target.recyclerView = null;
    }
}
