/*
 * Links the fragment's recyclerView and swrefresh fields to the views with matching ids inside the
 * given root, and clears both fields on unbind. Each binding instance can be unbound only once.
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

public class MineExchangeGiftFragment_ViewBinding implements Unbinder {
  private MineExchangeGiftFragment target;

  @UiThread
  public MineExchangeGiftFragment_ViewBinding(MineExchangeGiftFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails with a message naming swrefresh if the view is missing or is not a SwipeRefreshLayout.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExchangeGiftFragment target = this.target;
    // target is nulled by the first unbind, so a repeated call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
  }
}
