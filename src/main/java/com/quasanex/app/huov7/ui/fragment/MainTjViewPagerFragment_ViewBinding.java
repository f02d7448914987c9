/*
 * Links the fragment's recyclerView field to the view with id recyclerView inside the given root,
 * and clears the field again on unbind. Each binding instance can be unbound only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class MainTjViewPagerFragment_ViewBinding implements Unbinder {
  private MainTjViewPagerFragment target;

  @UiThread
  public MainTjViewPagerFragment_ViewBinding(MainTjViewPagerFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTjViewPagerFragment target = this.target;
    // The first unbind nulls target, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
