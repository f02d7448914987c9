/*
 * Finds the fail screen's back icon and buy-again text in the inflated view tree and stores them
 * in the activity's fields. unbind() later nulls those fields and its own activity reference, so
 * the binding holds no views after teardown.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public final class VipBuyFailActivity_ViewBinding implements Unbinder {
  private VipBuyFailActivity activity;

  @UiThread
  public VipBuyFailActivity_ViewBinding(VipBuyFailActivity activity, View source) {
    this.activity = activity;
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    activity.tvBuyAgain = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    VipBuyFailActivity activity = this.activity;
    // A second unbind() finds the reference already null and throws, so each binding can be
    // unbound only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivBack = null;
    activity.tvBuyAgain = null;
  }
}
