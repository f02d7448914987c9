/*
 * Connects an IdentifyWebActivity to its inflated layout: the constructor finds the back image and
 * the web view, stores them in the activity's fields and routes back-image clicks to the
 * activity's onClick, and unbind undoes this once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LollipopFixedWebView;
import com.jisheng.yxq.R;

public class IdentifyWebActivity_ViewBinding implements Unbinder {
  private IdentifyWebActivity target;

  private View viewTitleLeft;

  @UiThread
  public IdentifyWebActivity_ViewBinding(final IdentifyWebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the layout has no such view,
    // so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wv = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.wv_content, "field 'wv'", LollipopFixedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyWebActivity target = this.target;
    // A second unbind throws instead of running again, since target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.wv = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
