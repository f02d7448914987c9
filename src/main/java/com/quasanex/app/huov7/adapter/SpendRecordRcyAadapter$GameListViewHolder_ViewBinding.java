/*
 * Wires a SpendRecordRcyAadapter.GameListViewHolder to the six views of a spend-record row and
 * releases them again. The constructor resolves every field from the given row view. unbind nulls
 * them and may run only once.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class SpendRecordRcyAadapter$GameListViewHolder_ViewBinding implements Unbinder {
  private SpendRecordRcyAadapter.GameListViewHolder target;

  @UiThread
  public SpendRecordRcyAadapter$GameListViewHolder_ViewBinding(SpendRecordRcyAadapter.GameListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing, and the typed
    // variant also throws if the view is of another class. So each of these six views must exist
    // in the row layout.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_remark_cotainer = Utils.findRequiredView(source, R.id.ll_remark_cotainer, "field 'll_remark_cotainer'");
    target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendRecordRcyAadapter.GameListViewHolder target = this.target;
    // A second unbind finds the target already null and throws, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_time = null;
    target.tv_type = null;
    target.ll_remark_cotainer = null;
    target.iv_right_arrow = null;
    target.tv_amount = null;
  }
}
