/*
 * Binds the web purchase screen: the title text and web view go into activity fields, and the back
 * icon gets a click listener that forwards to activity.onClick. The binding keeps the icon in
 * leftView because the activity has no field for it, and unbind() needs that reference to detach
 * the listener.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.jisheng.yxq.R;

public final class VipBuyWebActivity_ViewBinding implements Unbinder {
  private VipBuyWebActivity activity;

  private View leftView;

  @UiThread
  public VipBuyWebActivity_ViewBinding(final VipBuyWebActivity activity, View source) {
    this.activity = activity;
    activity.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    leftView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipBuyWebActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tv_titleName = null;
    activity.webView = null;

    // Clearing the listener ends the anonymous class's hold on the activity, which the view would
    // otherwise keep reachable.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
