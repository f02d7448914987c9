/*
 * Looks up swrefresh and recyclerView in the given root view and assigns them to an
 * UnavailableCouponFragment. unbind() sets both fields back to null, so the fragment no longer
 * holds the views.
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

public class UnavailableCouponFragment_ViewBinding implements Unbinder {
  private UnavailableCouponFragment target;

  @UiThread
  public UnavailableCouponFragment_ViewBinding(UnavailableCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnavailableCouponFragment target = this.target;
    // Calling unbind() twice throws IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
