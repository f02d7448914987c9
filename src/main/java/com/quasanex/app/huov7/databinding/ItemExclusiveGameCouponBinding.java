/*
 * Binds a coupon row: a LinearLayout root holding a game icon, an amount text and a game name
 * text. inflate builds the row and passes it to bind. bind resolves the three children by ID and
 * throws a NullPointerException naming the first missing one. The returned object then exposes the
 * three children for the caller to fill.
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

public final class ItemExclusiveGameCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * The parameter order (icon, amount, name) follows the lookup order in bind, not the order in
   * which the fields are declared.
   */
  private ItemExclusiveGameCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvAmount, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.gameIcon = ivGameIcon;
    this.amount = tvAmount;
    this.gameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusiveGameCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root rather than the parent. That
    // root is the value bind needs.
    View root = inflater.inflate(R.layout.item_exclusive_game_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveGameCouponBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Setting the name before the lookup means a break reports "ivGameIcon" if the icon ID is
      // absent.
      missingId = "ivGameIcon";
      ImageView ivGameIcon = (ImageView) rootView.findViewById(R.id.iv_game_icon);
      if (ivGameIcon == null) {
        break missingId;
      }

      missingId = "tvAmount";
      TextView tvAmount = (TextView) rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvGameName";
      TextView tvGameName = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is a different type.
      return new ItemExclusiveGameCouponBinding((LinearLayout) rootView, ivGameIcon, tvAmount,
          tvGameName);
    }
    // The exception text is the fixed prefix plus the recorded name, e.g. "Missing required view
    // with ID: tvAmount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
