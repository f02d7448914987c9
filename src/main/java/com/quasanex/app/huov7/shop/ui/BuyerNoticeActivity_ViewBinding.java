/*
 * Looks up BuyerNoticeActivity's two title bar views in a root view and assigns them to its
 * fields, and unbind nulls them again.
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

public class BuyerNoticeActivity_ViewBinding implements Unbinder {
  private BuyerNoticeActivity target;

  @UiThread
  public BuyerNoticeActivity_ViewBinding(BuyerNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerNoticeActivity target = this.target;
    // unbind may run only once, because the first call clears target and a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
  }
}
