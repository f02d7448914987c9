/*
 * Binds TransactionListFragment's recycler view, swipe layout and hint layout to its fields by id,
 * and nulls them on unbind. Each lookup requires the view to exist with the expected type, and the
 * ids come from the same two R classes the fragment's annotations use.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class TransactionListFragment_ViewBinding implements Unbinder {
    private TransactionListFragment target;

    @UiThread
    public TransactionListFragment_ViewBinding(TransactionListFragment target, View source) {
        this.target = target;

        // This lookup fails unless the layout has a RecyclerView with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        // The hint layout is only bound here; the fragment shown never reads it.
        target.ll_hint = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionListFragment target = this.target;
        // A second unbind throws, so each binding is cleared exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swrefresh = null;
        target.ll_hint = null;
    }
}
