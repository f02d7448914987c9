/*
 * Connects DealFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it to the fragment. For the eight clickable
 * views it also installs a debouncing listener that forwards to DealFragment.onClick, and keeps
 * its own reference to each one. unbind clears the fragment's fields and detaches those listeners,
 * and it may run only once.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class DealFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private DealFragment target;

  /**
   * Each clickable view is held here apart from the fragment field, so its listener can still be
   * removed after unbind has nulled the fragment's fields.
   */
  private View ivSearchView;

  private View ivGoodsFilterView;

  private View tvUseTipView;

  private View tvLatestSellView;

  private View tvMyDealView;

  private View tvDealDynamicView;

  private View llSellAccountView;

  private View ivDealInfomationView;

  @UiThread
  public DealFragment_ViewBinding(DealFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout, so every bound id must
    // exist in the inflated view. The quoted text names the field in that error.
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_filter, "field 'iv_goods_filter' and method 'onClick'");
    target.iv_goods_filter = Utils.castView(view, R.id.iv_goods_filter, "field 'iv_goods_filter'", ImageView.class);
    ivGoodsFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_tip, "field 'tv_use_tip' and method 'onClick'");
    target.tv_use_tip = Utils.castView(view, R.id.tv_use_tip, "field 'tv_use_tip'", TextView.class);
    tvUseTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_latest_sell, "field 'tv_latest_sell' and method 'onClick'");
    target.tv_latest_sell = Utils.castView(view, R.id.tv_latest_sell, "field 'tv_latest_sell'", TextView.class);
    tvLatestSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_deal, "field 'tv_my_deal' and method 'onClick'");
    target.tv_my_deal = Utils.castView(view, R.id.tv_my_deal, "field 'tv_my_deal'", TextView.class);
    tvMyDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_dynamic, "field 'tv_deal_dynamic' and method 'onClick'");
    target.tv_deal_dynamic = Utils.castView(view, R.id.tv_deal_dynamic, "field 'tv_deal_dynamic'", TextView.class);
    tvDealDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_account, "field 'll_sell_account' and method 'onClick'");
    // The field is declared as a plain View, so no cast is needed.
    target.ll_sell_account = view;
    llSellAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deal_infomation, "field 'iv_deal_infomation' and method 'onClick'");
    target.iv_deal_infomation = Utils.castView(view, R.id.iv_deal_infomation, "field 'iv_deal_infomation'", ImageView.class);
    ivDealInfomationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager and the bottom container get no listener, because the fragment wires them itself.
    target.deal_viewpager = Utils.findRequiredViewAsType(source, R.id.deal_viewpager, "field 'deal_viewpager'", ViewPager.class);
    target.ll_bottom_container = Utils.findRequiredView(source, R.id.ll_bottom_container, "field 'll_bottom_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DealFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so any later use of these fields by the
    // fragment fails with a NullPointerException.
    target.iv_titleLeft = null;
    target.iv_search = null;
    target.iv_goods_filter = null;
    target.tv_use_tip = null;
    target.tv_latest_sell = null;
    target.tv_my_deal = null;
    target.tv_deal_dynamic = null;
    target.ll_sell_account = null;
    target.iv_deal_infomation = null;
    target.deal_viewpager = null;
    target.ll_bottom_container = null;

    // Listeners are detached through the binding's own references, since the fragment's fields
    // were cleared just above.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivGoodsFilterView.setOnClickListener(null);
    ivGoodsFilterView = null;
    tvUseTipView.setOnClickListener(null);
    tvUseTipView = null;
    tvLatestSellView.setOnClickListener(null);
    tvLatestSellView = null;
    tvMyDealView.setOnClickListener(null);
    tvMyDealView = null;
    tvDealDynamicView.setOnClickListener(null);
    tvDealDynamicView = null;
    llSellAccountView.setOnClickListener(null);
    llSellAccountView = null;
    ivDealInfomationView.setOnClickListener(null);
    ivDealInfomationView = null;
  }
}
