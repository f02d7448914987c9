/*
 * Binds the six views of an order-list row holder by id from the given root view, including the
 * selection checkbox. The constructor must run before the adapter uses the fields. unbind clears
 * them and can only run once.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class OrderListRcyAadapter$GameListViewHolder_ViewBinding implements Unbinder {
  private OrderListRcyAadapter.GameListViewHolder target;

  @UiThread
  public OrderListRcyAadapter$GameListViewHolder_ViewBinding(
      OrderListRcyAadapter.GameListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not a CheckBox or TextView as requested.
    target.cbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListRcyAadapter.GameListViewHolder target = this.target;
    // target is nulled before the fields so that a second unbind call fails immediately instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOrder = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPayWay = null;
  }
}
