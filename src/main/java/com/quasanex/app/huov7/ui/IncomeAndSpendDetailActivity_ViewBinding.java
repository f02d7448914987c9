/*
 * Wires an IncomeAndSpendDetailActivity to its layout: the constructor finds each required view,
 * assigns the header icons, labels, title, tab layout and pager to the activity's fields, and
 * attaches debouncing click listeners to the back arrow and the three header containers, all
 * forwarding to the activity's single onClick. unbind clears those fields and listeners so the
 * views stop referring to the activity.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

public class IncomeAndSpendDetailActivity_ViewBinding implements Unbinder {
  private IncomeAndSpendDetailActivity target;

  /**
   * The four click views are kept here so unbind can detach their listeners; only the back arrow
   * also has a field on the activity.
   */
  private View viewTitleLeft;

  private View viewCoinAndRechargeContainer;

  private View viewScoreContainer;

  private View viewWalletContainer;

  @UiThread
  public IncomeAndSpendDetailActivity_ViewBinding(final IncomeAndSpendDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method from the description string, if the
    // layout lacks the id, so a missing view fails during onCreate's bind rather than later.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // Every listener captures the final target and passes the clicked view on; onClick then tells
    // the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.iv_detail_coin_and_recharge = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_detail_coin_and_recharge, "field 'iv_detail_coin_and_recharge'", ImageView.class);
    target.tv_coin_and_recharge_detail = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_coin_and_recharge_detail, "field 'tv_coin_and_recharge_detail'", TextView.class);
    target.iv_detail_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_detail_score, "field 'iv_detail_score'", ImageView.class);
    target.tv_score_detail = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score_detail, "field 'tv_score_detail'", TextView.class);
    target.iv_detail_wallet = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_detail_wallet, "field 'iv_detail_wallet'", ImageView.class);
    target.tv_wallet_detail = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_wallet_detail, "field 'tv_wallet_detail'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    // The containers are looked up without a cast because only their clicks matter; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_coin_and_recharge_container, "method 'onClick'");
    viewCoinAndRechargeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "method 'onClick'");
    viewScoreContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_wallet_container, "method 'onClick'");
    viewWalletContainer = view;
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
    IncomeAndSpendDetailActivity target = this.target;
    // Calling unbind twice throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.iv_detail_coin_and_recharge = null;
    target.tv_coin_and_recharge_detail = null;
    target.iv_detail_score = null;
    target.tv_score_detail = null;
    target.iv_detail_wallet = null;
    target.tv_wallet_detail = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing each listener drops the anonymous class's hold on the activity, which otherwise
    // stays reachable from the views.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewCoinAndRechargeContainer.setOnClickListener(null);
    viewCoinAndRechargeContainer = null;
    viewScoreContainer.setOnClickListener(null);
    viewScoreContainer = null;
    viewWalletContainer.setOnClickListener(null);
    viewWalletContainer = null;
  }
}
