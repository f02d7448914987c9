/*
 * Fills MyQuestionListFragment's swrefresh and recyclerView fields from the given root view.
 * unbind sets them back to null, so the fragment no longer refers to the detached views.
 */
package com.quasanex.app.huov7.comment.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class MyQuestionListFragment_ViewBinding implements Unbinder {
  private MyQuestionListFragment fragment;

  @UiThread
  public MyQuestionListFragment_ViewBinding(MyQuestionListFragment fragment, View source) {
    this.fragment = fragment;

    // The lookup throws right away if R.id.swrefresh is absent or is not a SwipeRefreshLayout.
    fragment.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionListFragment fragment = this.fragment;
    // Calling unbind twice throws, because the first call already cleared the reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.swrefresh = null;
    fragment.recyclerView = null;
  }
}
