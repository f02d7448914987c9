/*
 * Links an IncomeRecordItemViewProvider.ViewHodler to the views of one inflated row. The
 * constructor looks up each id under the source view and stores the view in the matching holder
 * field, and unbind clears those fields again. The binding keeps its holder reference only between
 * these two calls.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class IncomeRecordItemViewProvider$ViewHodler_ViewBinding implements Unbinder {
  private IncomeRecordItemViewProvider.ViewHodler holder;

  @UiThread
  public IncomeRecordItemViewProvider$ViewHodler_ViewBinding(
      IncomeRecordItemViewProvider.ViewHodler holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, so a layout change shows up here rather than as a null read later.
    holder.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    holder.ll_remark_cotainer = Utils.findRequiredView(source, R.id.ll_remark_cotainer, "field 'll_remark_cotainer'");
    holder.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
    holder.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordItemViewProvider.ViewHodler holder = this.holder;
    // A second unbind finds the holder reference already cleared and throws instead of passing
    // silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_date = null;
    holder.tv_time = null;
    holder.tv_type = null;
    holder.ll_remark_cotainer = null;
    holder.iv_right_arrow = null;
    holder.tv_amount = null;
  }
}
