/*
 * Copies the fragment's eight bound views out of the inflated layout by id. findRequiredViewAsType
 * fails if an id is missing or has the wrong type. unbind() nulls those fields and clears the
 * target, so a second call throws instead of running twice.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class LatestSellFragment_ViewBinding implements Unbinder {
  private LatestSellFragment target;

  @UiThread
  public LatestSellFragment_ViewBinding(LatestSellFragment target, View source) {
    this.target = target;

    target.ll_price_sort_container = Utils.findRequiredViewAsType(source, R.id.ll_price_sort_container, "field 'll_price_sort_container'", LinearLayout.class);
    target.tv_price_sort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tv_price_sort'", TextView.class);
    target.iv_price_sort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'iv_price_sort'", ImageView.class);
    target.ll_empty_container = Utils.findRequiredViewAsType(source, R.id.ll_empty_container, "field 'll_empty_container'", LinearLayout.class);
    target.iv_empty_view = Utils.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'iv_empty_view'", ImageView.class);
    target.tv_empty_data = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tv_empty_data'", TextView.class);
    // The refresh layout's id comes from a different R class than the other seven views, matching
    // the @BindView on the fragment's field.
    target.swiperefresh = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rclv_goods = Utils.findRequiredViewAsType(source, R.id.rclv_goods, "field 'rclv_goods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestSellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled. Any later unbind() then reaches the
    // check above and throws.
    this.target = null;

    target.ll_price_sort_container = null;
    target.tv_price_sort = null;
    target.iv_price_sort = null;
    target.ll_empty_container = null;
    target.iv_empty_view = null;
    target.tv_empty_data = null;
    target.swiperefresh = null;
    target.rclv_goods = null;
  }
}
