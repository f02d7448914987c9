/*
 * ButterKnife binding for InteractiveMessageFragment. It assigns the swipe-refresh layout and the
 * RecyclerView from the given root view to the fragment's fields. unbind clears both fields and
 * the stored target, so a later call throws.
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

public class InteractiveMessageFragment_ViewBinding implements Unbinder {
  private InteractiveMessageFragment target;

  @UiThread
  public InteractiveMessageFragment_ViewBinding(InteractiveMessageFragment target, View source) {
    this.target = target;

    // The swipe-refresh layout is looked up first because initViews wraps it in the refresh helper
    // before it configures the RecyclerView.
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveMessageFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment it no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swrefresh = null;
    target.recyclerView = null;
  }
}
