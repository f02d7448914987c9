/*
 * Fills the four TextView fields of an income-record ViewHolder from its row view, and clears them
 * again on unbind.
 */
package com.quasanex.app.huov7.share.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class IncomeRecordRcyAadapter$ViewHolder_ViewBinding implements Unbinder {
  private IncomeRecordRcyAadapter.ViewHolder target;

  @UiThread
  public IncomeRecordRcyAadapter$ViewHolder_ViewBinding(
      IncomeRecordRcyAadapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view has the wrong type; the
    // quoted field name goes into that error text.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Unlike the other three, this ID comes from the second R class, and it must still resolve to
    // a view in the row layout.
    target.tvTime = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tv_ptb, "field 'tvPtb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordRcyAadapter.ViewHolder target = this.target;
    // Unbinding is allowed only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure partway through still marks the
    // binding as used.
    this.target = null;

    target.tv_date = null;
    target.tvTime = null;
    target.tvFriendName = null;
    target.tvPtb = null;
  }
}
