/*
 * Copies the fragment's recycler view and swipe-refresh layout out of an inflated view into its
 * fields, then clears them again in unbind. The constructor must run before unbind. A second
 * unbind call finds target already null and throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class GameListFragment_ViewBinding implements Unbinder {
    private GameListFragment target;

    @UiThread
    public GameListFragment_ViewBinding(GameListFragment target, View source) {
        this.target = target;
        // Both lookups fail with an exception naming the field if the id is missing or the view
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GameListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The binding's own reference is dropped before the view fields are cleared, so any
            // later unbind hits the guard above.
            this.target = null;
            target.recyclerView = null;
            target.swrefresh = null;
        }
    }
}
