/*
 * Binds an experience-record row: a LinearLayout root holding four text views for date,
 * experience, remark and time. inflate creates the row and passes it to bind. bind checks each ID
 * in turn and throws a NullPointerException naming the first one that is absent. A successful call
 * yields a binding with all four fields set.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Instances exist only through bind, which guarantees that every public field is non-null.
 */
public final class ItemHonorVipExpRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView exp;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  private ItemHonorVipExpRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvExp, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.date = tvDate;
    this.exp = tvExp;
    this.remark = tvRemark;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorVipExpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_honor_vip_exp_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorVipExpRecordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookups run in the order date, exp, remark, time; a missing date stops the process
      // before the others are checked.
      missingId = "tvDate";
      TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvExp";
      TextView tvExp = (TextView) rootView.findViewById(R.id.tv_exp);
      if (tvExp == null) {
        break missingId;
      }

      missingId = "tvRemark";
      TextView tvRemark = (TextView) rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      // All lookups search only the subtree under rootView, so an ID that exists elsewhere in the
      // window is still reported as missing here.
      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The four views are passed in lookup order, matching the constructor's parameter order.
      return new ItemHonorVipExpRecordBinding((LinearLayout) rootView, tvDate, tvExp, tvRemark,
          tvTime);
    }
    // Example: if tv_exp is absent, the message is "Missing required view with ID: tvExp".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
