/*
 * Binds TransactionDynamicFragment's swipe layout and recycler view to its fields by id, and
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has another
 * type, so the layout must contain both ids.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class TransactionDynamicFragment_ViewBinding implements Unbinder {
    private TransactionDynamicFragment target;

    @UiThread
    public TransactionDynamicFragment_ViewBinding(TransactionDynamicFragment target, View source) {
        this.target = target;

        // The two ids come from different R classes, matching the fragment's own @BindView
        // annotations.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.rclv_transaction_dynamic = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rclv_transaction_dynamic, "field 'rclv_transaction_dynamic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionDynamicFragment target = this.target;
        // The binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the binding no longer holds the
        // fragment.
        this.target = null;

        target.swiperefresh = null;
        target.rclv_transaction_dynamic = null;
    }
}
