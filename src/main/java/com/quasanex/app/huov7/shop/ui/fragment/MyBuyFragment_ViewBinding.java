/*
 * Binds the two view fields of MyBuyFragment from an inflated view, looking each id up as a
 * required view of its type, and unbind later sets both fields back to null.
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

public class MyBuyFragment_ViewBinding implements Unbinder {
    private MyBuyFragment target;

    @UiThread
    public MyBuyFragment_ViewBinding(MyBuyFragment target, View source) {
        this.target = target;

        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.rclv_my_buy = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rclv_my_buy, "field 'rclv_my_buy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBuyFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefresh = null;
        target.rclv_my_buy = null;
    }
}
