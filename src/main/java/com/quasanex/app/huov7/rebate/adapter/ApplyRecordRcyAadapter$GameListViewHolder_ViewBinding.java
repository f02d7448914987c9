/*
 * Binds the six views of a rebate-application record row by id, from the given root view into the
 * holder's fields. The constructor has to run before the adapter fills those fields. unbind then
 * nulls them all, and it may be called only once per binding.
 */
package com.quasanex.app.huov7.rebate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ApplyRecordRcyAadapter$GameListViewHolder_ViewBinding implements Unbinder {
  private ApplyRecordRcyAadapter.GameListViewHolder target;

  @UiThread
  public ApplyRecordRcyAadapter$GameListViewHolder_ViewBinding(
      ApplyRecordRcyAadapter.GameListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // the layout or the view has a different type.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvQuary = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_quary, "field 'tvQuary'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRecordRcyAadapter.GameListViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind fails at once instead of acting on
    // a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_game_icon = null;
    target.tvTime = null;
    target.tvGameName = null;
    target.tvMoney = null;
    target.tvQuary = null;
    target.tvStatus = null;
  }
}
