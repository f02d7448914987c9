/*
 * Connects PastWinnerFragment's refresh layout and recycler view fields to the inflated layout,
 * and nulls them on unbind.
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

public class PastWinnerFragment_ViewBinding implements Unbinder {
  private PastWinnerFragment target;

  /**
   * Each lookup fails with a message naming the field if the view id is absent or has the wrong
   * class.
   */
  @UiThread
  public PastWinnerFragment_ViewBinding(PastWinnerFragment target, View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * target is cleared before the fields, so a repeated unbind throws rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PastWinnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
