/*
 * Binds a gift row: a LinearLayout root containing an icon, a game name and a gift count. inflate
 * creates the row, optionally adds it to a parent, and returns bind's result. bind finds the three
 * children by ID in order and throws if any is absent, so all fields are set on every binding it
 * returns.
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

public final class ItemExclusiveGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView giftCount;

  /**
   * Each argument is stored unchanged; the "iv" and "tv" prefixes are dropped in the field names.
   */
  private ItemExclusiveGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvGiftCount) {
    this.rootView = rootView;
    this.icon = ivIcon;
    this.gameName = tvGameName;
    this.giftCount = tvGiftCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation; the optional attach happens below through
    // addView.
    View root = inflater.inflate(R.layout.item_exclusive_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveGiftBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Every step overwrites missingId first, so its final value is the name of the last lookup
      // that was attempted.
      missingId = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvGameName";
      TextView tvGameName = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
      if (tvGameName == null) {
        break missingId;
      }

      missingId = "tvGiftCount";
      TextView tvGiftCount = (TextView) rootView.findViewById(R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so the constructor receives only non-null
      // views.
      return new ItemExclusiveGiftBinding((LinearLayout) rootView, ivIcon, tvGameName, tvGiftCount);
    }
    // Reached only when one of the three lookups returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
