/*
 * Binds the fragment's swipe refresh layout and recycler view from the inflated view;
 * findRequiredViewAsType fails if either view is missing or has the wrong type. unbind() nulls
 * both fields.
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

public class ExchangeGameGiftFragment_ViewBinding implements Unbinder {
  private ExchangeGameGiftFragment target;

  @UiThread
  public ExchangeGameGiftFragment_ViewBinding(ExchangeGameGiftFragment target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeGameGiftFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
