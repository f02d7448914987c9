/*
 * Connects CurrentParticipationFragment's two view fields to views in the inflated layout, and
 * clears them again on unbind.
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

public class CurrentParticipationFragment_ViewBinding implements Unbinder {
  private CurrentParticipationFragment target;

  /**
   * The description strings name the field in the error ButterKnife raises if the view is missing
   * or has another type.
   */
  @UiThread
  public CurrentParticipationFragment_ViewBinding(CurrentParticipationFragment target,
      View source) {
    this.target = target;

    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CurrentParticipationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
