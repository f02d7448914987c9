/*
 * Binds the level detail web screen the same way as the purchase web screen: title text and web
 * view fields are filled from source, and the back icon gets a debounced listener that calls
 * activity.onClick. leftView is the binding's only view reference; unbind() uses it to drop the
 * listener after nulling the activity fields.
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

public final class VipLevelDetailWebActivity_ViewBinding implements Unbinder {
  private VipLevelDetailWebActivity activity;

  private View leftView;

  @UiThread
  public VipLevelDetailWebActivity_ViewBinding(final VipLevelDetailWebActivity activity, View source
      ) {
    this.activity = activity;
    activity.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    View view;
    // The quoted description names the handler in the error thrown when iv_titleLeft is missing
    // from source.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipLevelDetailWebActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.tv_titleName = null;
    activity.webView = null;

    // Without this, the listener's captured activity stays reachable from the view after the
    // screen is torn down.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
