/*
 * Binds the fragment's recyclerView and swrefresh fields by id from the inflated view, and fails
 * if either view is missing or has another type. unbind sets both fields back to null and may run
 * only once.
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

public class ChoicenessGameListFragment_ViewBinding implements Unbinder {
  private ChoicenessGameListFragment target;

  @UiThread
  public ChoicenessGameListFragment_ViewBinding(ChoicenessGameListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessGameListFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
  }
}
