/*
 * Binds and releases the two views that AvailableCouponFragment uses. The constructor looks up
 * swrefresh and recyclerView in the given root view and stores them on the fragment, and unbind()
 * clears them again.
 */
package com.quasanex.app.huov7.coupon.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class AvailableCouponFragment_ViewBinding implements Unbinder {
  private AvailableCouponFragment target;

  @UiThread
  public AvailableCouponFragment_ViewBinding(AvailableCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponFragment target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
