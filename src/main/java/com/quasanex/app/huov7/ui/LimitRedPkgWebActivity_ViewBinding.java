/*
 * Wires a LimitRedPkgWebActivity to its layout: it fills the activity's title container, back
 * images, title text and WebView fields, sends clicks on both back images to the activity's
 * onClick, and unbind releases those fields and listeners.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class LimitRedPkgWebActivity_ViewBinding implements Unbinder {
  private LimitRedPkgWebActivity target;

  private View viewBack;

  private View viewTitleLeft;

  @UiThread
  public LimitRedPkgWebActivity_ViewBinding(final LimitRedPkgWebActivity target, View source) {
    this.target = target;

    View view;
    // The title container is kept as a plain View, so it is looked up without a cast; the activity
    // only toggles its visibility.
    target.mContainer = Utils.findRequiredView(source, R.id.ll_title_container, "field 'mContainer'");
    // iv_back and iv_titleLeft get separate listeners, but both reach the same onClick case.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, com.jisheng.yxq.R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, com.jisheng.yxq.R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitRedPkgWebActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.iv_back = null;
    target.tvTitleName = null;
    target.iv_titleLeft = null;
    target.wv = null;

    // Detaching the listeners releases the captured activity from the two back views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
