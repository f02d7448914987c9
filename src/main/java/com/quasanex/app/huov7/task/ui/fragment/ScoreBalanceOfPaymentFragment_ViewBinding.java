/*
 * Binds the fragment's swipe refresh layout and recycler view from the inflated view, and fails if
 * either is missing or has the wrong type. unbind() clears both fields and the target reference.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class ScoreBalanceOfPaymentFragment_ViewBinding implements Unbinder {
  private ScoreBalanceOfPaymentFragment target;

  @UiThread
  public ScoreBalanceOfPaymentFragment_ViewBinding(ScoreBalanceOfPaymentFragment target,
      View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreBalanceOfPaymentFragment target = this.target;
    // Because target is nulled on the first unbind, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
