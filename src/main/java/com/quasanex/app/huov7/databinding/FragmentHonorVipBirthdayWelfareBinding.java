/*
 * Holds the views of the birthday welfare layout, each found once by id so callers can read them
 * as fields. Both inflate methods end in bind. bind looks up every required view and throws with
 * the resource name of the first one it cannot find. The layout's root must be a LinearLayout.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for fragment_honor_vip_birthday_welfare.xml: the birthday tip, the coupon list, the
 * claim button and the award-record link.
 */
public final class FragmentHonorVipBirthdayWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthdayTip;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvTakeAward;

  @NonNull
  public final TextView tvAwardRecord;

  private FragmentHonorVipBirthdayWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBirthdayTip,
      @NonNull RecyclerView rvCoupon,
      @NonNull TextView tvTakeAward,
      @NonNull TextView tvAwardRecord) {
    this.rootView = rootView;
    this.tvBirthdayTip = tvBirthdayTip;
    this.rvCoupon = rvCoupon;
    this.tvTakeAward = tvTakeAward;
    this.tvAwardRecord = tvAwardRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHonorVipBirthdayWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout's own root.
    // When attaching is asked for, the view is added to the parent afterwards, with params already
    // built for that parent.
    View root = inflater.inflate(R.layout.fragment_honor_vip_birthday_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipBirthdayWelfareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first view not
    // found. The lookups run in field order.
    missingId: {
      id = R.id.tv_birthday_tip;
      TextView tvBirthdayTip = rootView.findViewById(id);
      if (tvBirthdayTip == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = rootView.findViewById(id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_take_award;
      TextView tvTakeAward = rootView.findViewById(id);
      if (tvTakeAward == null) {
        break missingId;
      }

      id = R.id.tv_award_record;
      TextView tvAwardRecord = rootView.findViewById(id);
      if (tvAwardRecord == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentHonorVipBirthdayWelfareBinding(
          (LinearLayout) rootView, tvBirthdayTip, rvCoupon, tvTakeAward, tvAwardRecord);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing claim
    // button is reported under the name tv_take_award.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
