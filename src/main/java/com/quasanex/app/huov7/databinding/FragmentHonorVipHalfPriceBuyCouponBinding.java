/*
 * Wraps the half-price coupon fragment layout in a typed view holder. inflate creates the tree,
 * attaches it when asked, and passes the root to bind. bind looks up five views in order: a top
 * image, a coupon list, a buy text, a buy-record text and a time text. Every one except the top
 * image is kept in a public field, together with the root from getRoot.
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

public final class FragmentHonorVipHalfPriceBuyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView buyRecord;

  @NonNull
  public final RecyclerView halfList;

  @NonNull
  public final TextView time;

  /**
   * The order of the arguments differs from the order of the fields. The list comes second here,
   * after the image and before the three text views.
   */
  private FragmentHonorVipHalfPriceBuyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView top, @NonNull RecyclerView halfList, @NonNull TextView buy,
      @NonNull TextView buyRecord, @NonNull TextView time) {
    this.rootView = rootView;
    this.halfList = halfList;
    this.buy = buy;
    this.buyRecord = buyRecord;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipHalfPriceBuyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root itself is returned because attachToRoot is false, and the parent is only
    // changed by the addView call below.
    View root = inflater.inflate(R.layout.fragment_honor_vip_half_price_buy_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipHalfPriceBuyCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      missingName = "ivTop";
      ImageView top = (ImageView) rootView.findViewById(R.id.iv_top);
      if (top == null) {
        break missingId;
      }

      // The reported name rlvHalfList comes from the ID, while the field holding the same view is
      // halfList.
      missingName = "rlvHalfList";
      RecyclerView halfList = (RecyclerView) rootView.findViewById(R.id.rlv_half_list);
      if (halfList == null) {
        break missingId;
      }

      missingName = "tvBuy";
      // The three text views are checked in this order, so when tv_buy and tv_time are both
      // absent, the message names tvBuy.
      TextView buy = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_buy);
      if (buy == null) {
        break missingId;
      }

      missingName = "tvBuyRecord";
      TextView buyRecord = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_buy_record);
      if (buyRecord == null) {
        break missingId;
      }

      missingName = "tvTime";
      // A view with this ID that is not a TextView makes the cast throw a ClassCastException
      // instead of reporting it as missing.
      TextView time = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root must be a LinearLayout, or
      // the cast throws.
      return new FragmentHonorVipHalfPriceBuyCouponBinding((LinearLayout) rootView, top, halfList,
          buy, buyRecord, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
