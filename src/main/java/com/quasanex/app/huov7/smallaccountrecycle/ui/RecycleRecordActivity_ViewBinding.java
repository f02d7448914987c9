/*
 * Connects RecycleRecordActivity's fields to views found in the source view and sends back-button
 * clicks to the activity's onClick. The constructor looks each view up by id and fails when one is
 * missing or has the wrong type. It keeps the clicked view so unbind can remove its listener.
 * unbind clears the fields and the listener, and a second call throws.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

public class RecycleRecordActivity_ViewBinding implements Unbinder {
    private RecycleRecordActivity target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View viewTitleLeft;

    @UiThread
    public RecycleRecordActivity_ViewBinding(final RecycleRecordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and appears in the error raised when
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewTitleLeft = view;
        // Clicks go through doClick to the activity's onClick, which finishes the activity when
        // the id is iv_titleLeft.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecycleRecordActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tablayout = null;
        target.viewpager = null;

        // Removing the listener drops the view's reference to this binding and its target.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
