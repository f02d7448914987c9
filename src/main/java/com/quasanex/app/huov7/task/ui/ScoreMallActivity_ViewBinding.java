/*
 * Connects ScoreMallActivity's annotated fields and click method to views in the given source
 * view. Each clickable view gets a debouncing listener that forwards to target.onClick, and is
 * kept in a field so unbind can remove that listener later. unbind clears every field and
 * listener, and may run only once per binding.
 */
package com.quasanex.app.huov7.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class ScoreMallActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards is what marks the binding as
     * cleared.
     */
    private ScoreMallActivity target;

    /**
     * Only the four views that get click listeners are kept, so unbind can detach them.
     */
    private View viewTitleLeft;
    private View viewGetScoreTip;
    private View viewScoreDetail;
    private View viewRefresh;

    @UiThread
    public ScoreMallActivity_ViewBinding(final ScoreMallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, so a layout without any of these views
        // breaks at bind time, not on first use.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
        target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
        viewTitleLeft = view;
        // DebouncingOnClickListener drops clicks that come too soon after a previous one, which is
        // on top of the activity's own isFastClick guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
        target.tv_my_score = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tv_score_detail' and method 'onClick'");
        target.tv_score_detail = Utils.castView(view, R.id.tv_score_detail, "field 'tv_score_detail'", TextView.class);
        viewScoreDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_score_tip, "field 'tv_get_score_tip' and method 'onClick'");
        target.tv_get_score_tip = Utils.castView(view, R.id.tv_get_score_tip, "field 'tv_get_score_tip'", TextView.class);
        viewGetScoreTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The refresh icon has a click handler but no field in the activity, so only the listener
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
        viewRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreMallActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_titleLeft = null;
        target.tv_titleName = null;
        target.tv_my_score = null;
        target.tv_score_detail = null;
        target.tv_get_score_tip = null;
        target.swrefresh = null;
        target.recyclerView = null;

        // Removing the listeners drops their references to the activity, so the views do not keep
        // it alive.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewScoreDetail.setOnClickListener(null);
        viewScoreDetail = null;
        viewGetScoreTip.setOnClickListener(null);
        viewGetScoreTip = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
