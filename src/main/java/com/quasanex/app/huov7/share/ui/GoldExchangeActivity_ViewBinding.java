/*
 * Connects a GoldExchangeActivity to its inflated layout. The constructor finds ten views, stores
 * them in the activity's fields and routes clicks on the back image to onClick. unbind clears
 * those fields and the listener, and throws if called a second time. Every lookup is required, so
 * binding stops with an exception at the first missing or wrongly typed view.
 */
package com.quasanex.app.huov7.share.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class GoldExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind nulls it to mark the binding as
   * cleared.
   */
  private GoldExchangeActivity target;

  /**
   * Holds the back image separately from the activity field so the listener can still be removed
   * after that field is nulled.
   */
  private View viewTitleLeft;

  @UiThread
  public GoldExchangeActivity_ViewBinding(final GoldExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The back image is fetched as a plain View first, so one reference can be cast into the field
    // and also given the click listener; the message names both uses, so a failure points to
    // either one.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // From here on the ids are taken from com.quasanex.app.huov7.R; every one must exist in
    // activity_gold_exchange, or binding throws.
    target.ivTitleDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvGold = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    target.etPtb = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_ptb, "field 'etPtb'", EditText.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.btn_exchange, "field 'btnExchange'", Button.class);
    target.tvHint = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldExchangeActivity target = this.target;
    // A second call finds target null and throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvGold = null;
    target.tvPtb = null;
    target.etPtb = null;
    target.btnExchange = null;
    target.tvHint = null;

    // The listener is removed after the fields are nulled; viewTitleLeft is its own reference, so
    // it still points at the view here.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
