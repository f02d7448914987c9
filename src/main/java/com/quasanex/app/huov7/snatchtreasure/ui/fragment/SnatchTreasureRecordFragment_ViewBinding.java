/*
 * Connects SnatchTreasureRecordFragment's refresh layout and recycler view fields to views in the
 * inflated layout, and clears them on unbind.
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

public class SnatchTreasureRecordFragment_ViewBinding implements Unbinder {
  private SnatchTreasureRecordFragment target;

  /**
   * Each field is found by id and cast. The string names the field if the view is missing or of
   * the wrong type.
   */
  @UiThread
  public SnatchTreasureRecordFragment_ViewBinding(SnatchTreasureRecordFragment target,
      View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Nulls target before the fields, so any second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SnatchTreasureRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
