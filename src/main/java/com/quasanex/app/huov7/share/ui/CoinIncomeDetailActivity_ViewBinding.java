/*
 * Binds the views of CoinIncomeDetailActivity to its fields and sends back-arrow clicks to the
 * activity's onClick; unbind undoes both. The title back arrow is the only view given a listener,
 * so a reference to it is kept for unbind to detach. The other views are only looked up and cast,
 * and each required lookup throws if its ID is missing or its view has the wrong type.
 */
package com.quasanex.app.huov7.share.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LoadStatusView;
import com.jisheng.yxq.R;

public class CoinIncomeDetailActivity_ViewBinding implements Unbinder {
  private CoinIncomeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this same view.
   */
  private View viewTitleLeft;

  @UiThread
  public CoinIncomeDetailActivity_ViewBinding(CoinIncomeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which stops a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the constructor parameter, not the field, so clearing this.target in
        // unbind does not affect it; removing the listener is what stops the calls.
        target.onClick(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // This package's R is imported here, so these IDs name the activity's own R class in full; the
    // IDs from both classes must be in the layout.
    target.ivTitleDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_ptb, "field 'tvPtb'", TextView.class);
    // loadview must be a LoadStatusView, and the cast check throws if the layout holds another
    // type.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinIncomeDetailActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvTime = null;
    target.tvFriendName = null;
    target.tvOrderId = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvPtb = null;
    target.loadview = null;

    // Detaching the listener drops the anonymous class's hold on the activity through the view.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
