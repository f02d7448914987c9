/*
 * Wires the share popup's views to a ShareVideoUtil. The constructor looks up view_out and the
 * five share rows in the given root view, and sends each row's click to the target's onClick. It
 * keeps each row view so that unbind can detach its listener and drop every reference, which it
 * allows just once.
 */
package com.quasanex.app.huov7.util;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * Binds the share popup's view_out and sends the five share choices to ShareVideoUtil.onClick.
 */
public class ShareVideoUtil_ViewBinding implements Unbinder {
  private ShareVideoUtil target;

  private View qqView;
  private View qzoneView;
  private View momentsView;
  private View wechatView;
  private View copyView;

  @UiThread
  public ShareVideoUtil_ViewBinding(final ShareVideoUtil target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id, so a layout missing any of these views
    // cannot be bound at all.
    target.view_out = Utils.findRequiredView(source, R.id.view_out, "field 'view_out'");
    view = Utils.findRequiredView(source, R.id.ll_qq_container, "method 'onClick'");
    qqView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap starts a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kj_container, "method 'onClick'");
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq_container, "method 'onClick'");
    momentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_container, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuzhi_container, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoUtil target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_out = null;

    // Removing the listeners ends the views' hold on the anonymous listeners that capture target,
    // so the popup can be freed.
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    momentsView.setOnClickListener(null);
    momentsView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
