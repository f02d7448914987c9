/*
 * Binds RebateGameListFragment's RecyclerView and SwipeRefreshLayout fields to views in source,
 * failing with the given description if either id is missing or the view has the wrong type.
 * unbind clears both fields; it can succeed only once, because it nulls target first and any later
 * call throws.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class RebateGameListFragment_ViewBinding implements Unbinder {
  private RebateGameListFragment target;

  @UiThread
  public RebateGameListFragment_ViewBinding(RebateGameListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateGameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw instead of passing silently.
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
  }
}
