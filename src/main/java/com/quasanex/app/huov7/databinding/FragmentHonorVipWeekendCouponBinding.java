/*
 * Wraps the weekend-coupon fragment layout in a typed view holder. inflate creates the tree, adds
 * it to the parent when attachToParent is set, and calls bind on the root. bind looks up a top
 * image, a coupon list, get-coupon and my-coupon texts, and a time text in that order. All but the
 * top image are kept in public fields, and the root is returned by getRoot.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentHonorVipWeekendCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView coupons;

  @NonNull
  public final TextView getCoupon;

  @NonNull
  public final TextView myCoupon;

  @NonNull
  public final TextView time;

  /**
   * The parameters follow bind's lookup order. The top image is received but not stored.
   */
  private FragmentHonorVipWeekendCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView top, @NonNull RecyclerView coupons, @NonNull TextView getCoupon,
      @NonNull TextView myCoupon, @NonNull TextView time) {
    this.rootView = rootView;
    this.coupons = coupons;
    this.getCoupon = getCoupon;
    this.myCoupon = myCoupon;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipWeekendCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_honor_vip_weekend_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipWeekendCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      missingName = "ivTop";
      ImageView top = (ImageView) rootView.findViewById(R.id.iv_top);
      if (top == null) {
        break missingId;
      }

      // The error reports rlvCoupons, the ID in camel case, while the field that holds this list
      // is coupons.
      missingName = "rlvCoupons";
      RecyclerView coupons = (RecyclerView) rootView.findViewById(R.id.rlv_coupons);
      if (coupons == null) {
        break missingId;
      }

      missingName = "tvGetCoupon";
      // The two coupon text views are checked get-coupon first. If both are absent, the message
      // names tvGetCoupon.
      TextView getCoupon = (TextView) rootView.findViewById(R.id.tv_get_coupon);
      if (getCoupon == null) {
        break missingId;
      }

      missingName = "tvMyCoupon";
      TextView myCoupon = (TextView) rootView.findViewById(R.id.tv_my_coupon);
      if (myCoupon == null) {
        break missingId;
      }

      missingName = "tvTime";
      // If this lookup finds a view of another type, the cast throws a ClassCastException rather
      // than the missing-view exception.
      TextView time = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      return new FragmentHonorVipWeekendCouponBinding((LinearLayout) rootView, top, coupons,
          getCoupon, myCoupon, time);
    }
    // Reached only through a break, so the message carries the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
