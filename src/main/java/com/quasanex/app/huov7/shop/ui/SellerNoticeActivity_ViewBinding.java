/*
 * Binds SellerNoticeActivity's three views from source into its fields by id and casts each one to
 * its declared type. unbind clears them again and may be called only once.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class SellerNoticeActivity_ViewBinding implements Unbinder {
  private SellerNoticeActivity target;

  @UiThread
  public SellerNoticeActivity_ViewBinding(SellerNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has the wrong
    // type.
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerNoticeActivity target = this.target;
    // target is cleared first, so a second unbind fails here rather than silently repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_notice = null;
  }
}
