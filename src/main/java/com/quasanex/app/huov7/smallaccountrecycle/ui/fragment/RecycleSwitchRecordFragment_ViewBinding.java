/*
 * Looks up the fragment's swrefresh and recyclerView under a root view, assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class RecycleSwitchRecordFragment_ViewBinding implements Unbinder {
  private RecycleSwitchRecordFragment target;

  @UiThread
  public RecycleSwitchRecordFragment_ViewBinding(RecycleSwitchRecordFragment target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSwitchRecordFragment target = this.target;
    // The first unbind clears target, so calling it again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
