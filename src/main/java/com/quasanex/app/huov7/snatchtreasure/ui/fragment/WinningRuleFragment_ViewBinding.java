/*
 * Fills WinningRuleFragment's two view fields from an inflated layout and later clears them. The
 * constructor looks both views up in source, and unbind empties them. An instance can unbind only
 * once.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class WinningRuleFragment_ViewBinding implements Unbinder {
  private WinningRuleFragment target;

  @UiThread
  public WinningRuleFragment_ViewBinding(WinningRuleFragment target, View source) {
    this.target = target;

    // Fails here if source has no view with this id or the view is of another class. The quoted
    // text names the field in that error.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinningRuleFragment target = this.target;
    // A second unbind call fails, so keep the returned Unbinder and call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
