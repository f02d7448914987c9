/*
 * Binds a rebate row with a LinearLayout root. The row holds two plain image views, a rounded game
 * icon and five text views: name, rebate action, rebate count, end time and total recharge.
 * inflate builds the row from its layout and returns bind's result. bind finds eight children in a
 * fixed order and throws on the first one it cannot find. The constructor receives all eight but
 * stores seven of them as public fields.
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
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * The field names differ from the lookup names; for example, tvGetRebate is stored as
 * rebateAction.
 */
public final class ItemHonorVipNewgameRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the view found under iv_platform_type.
   */
  @NonNull
  public final ImageView platformType;

  /**
   * This is a RoundedImageView rather than a plain ImageView, so bind casts the found view to that
   * type.
   */
  @NonNull
  public final RoundedImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView rebateAction;

  @NonNull
  public final TextView rebateCount;

  @NonNull
  public final TextView rebateEndTime;

  @NonNull
  public final TextView totalRechargeAmount;

  /**
   * ivIcon is required by bind and passed here, but it is not assigned to any field.
   */
  private ItemHonorVipNewgameRebateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPlatformType, @NonNull RoundedImageView rivGameIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvGetRebate, @NonNull TextView tvRebateCount,
      @NonNull TextView tvRebateEndTime, @NonNull TextView tvTotalRechargeAmount) {
    this.rootView = rootView;
    this.platformType = ivPlatformType;
    this.gameIcon = rivGameIcon;
    this.gameName = tvGameName;
    this.rebateAction = tvGetRebate;
    this.rebateCount = tvRebateCount;
    this.rebateEndTime = tvRebateEndTime;
    this.totalRechargeAmount = tvTotalRechargeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHonorVipNewgameRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching; when attachToParent is true, parent
    // must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_honor_vip_newgame_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHonorVipNewgameRebateBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is set just before its lookup, so a break reports the first missing view in this
    // order: ivIcon, ivPlatformType, rivGameIcon, then the text views.
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivPlatformType";
      ImageView ivPlatformType = (ImageView) rootView.findViewById(R.id.iv_platform_type);
      if (ivPlatformType == null) {
        break missingId;
      }

      missingId = "rivGameIcon";
      // If this ID maps to a view that is not a RoundedImageView, the cast throws
      // ClassCastException instead of reporting a missing view.
      RoundedImageView rivGameIcon = (RoundedImageView) rootView.findViewById(com.jisheng.yxq.R.id.riv_game_icon);
      if (rivGameIcon == null) {
        break missingId;
      }

      missingId = "tvGameName";
      TextView tvGameName = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      // The view found under tv_get_rebate is what callers later reach as rebateAction.
      missingId = "tvGetRebate";
      TextView tvGetRebate = (TextView) rootView.findViewById(R.id.tv_get_rebate);
      if (tvGetRebate == null) {
        break missingId;
      }

      missingId = "tvRebateCount";
      TextView tvRebateCount = (TextView) rootView.findViewById(R.id.tv_rebate_count);
      if (tvRebateCount == null) {
        break missingId;
      }

      missingId = "tvRebateEndTime";
      TextView tvRebateEndTime = (TextView) rootView.findViewById(R.id.tv_rebate_end_time);
      if (tvRebateEndTime == null) {
        break missingId;
      }

      missingId = "tvTotalRechargeAmount";
      TextView tvTotalRechargeAmount = (TextView) rootView.findViewById(R.id.tv_total_recharge_amount);
      if (tvTotalRechargeAmount == null) {
        break missingId;
      }

      // All eight views are passed in lookup order, and the root is cast to LinearLayout.
      return new ItemHonorVipNewgameRebateBinding((LinearLayout) rootView, ivIcon, ivPlatformType,
          rivGameIcon, tvGameName, tvGetRebate, tvRebateCount, tvRebateEndTime,
          tvTotalRechargeAmount);
    }
    // Example: if tv_rebate_count is absent, the first five lookups succeed and the message ends
    // with "tvRebateCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
