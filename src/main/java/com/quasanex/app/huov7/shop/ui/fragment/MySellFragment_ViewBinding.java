/*
 * Finds MySellFragment's refresh layout and list in the inflated view and assigns them to its
 * fields, then sets both back to null on unbind.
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

public class MySellFragment_ViewBinding implements Unbinder {
  private MySellFragment target;

  @UiThread
  public MySellFragment_ViewBinding(MySellFragment target, View source) {
    this.target = target;

    // Butterknife throws if the view is missing or of another type.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rclv_my_sell = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rclv_my_sell, "field 'rclv_my_sell'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefresh = null;
    target.rclv_my_sell = null;
  }
}
