/*
 * Holds the five views of the upgrade award layout, found by id once so callers use plain fields.
 * inflate always calls the inflater without attaching, then optionally adds the root to the
 * parent, then hands it to bind. bind checks each view in turn, and the first one absent from the
 * layout aborts with its resource name. On success it returns a binding whose root is cast to
 * LinearLayout.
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
 * Binding for fragment_honor_vip_upgrade_award.xml: the level and condition texts, the coupon
 * amount, the claim button and the record link.
 */
public final class FragmentHonorVipUpgradeAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView recordButton;

  private FragmentHonorVipUpgradeAwardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView levelText,
      @NonNull TextView conditionText,
      @NonNull TextView couponAmount,
      @NonNull TextView actionButton,
      @NonNull TextView recordButton) {
    this.rootView = rootView;
    this.levelText = levelText;
    this.conditionText = conditionText;
    this.couponAmount = couponAmount;
    this.actionButton = actionButton;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipUpgradeAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives a root that has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHonorVipUpgradeAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives the LinearLayout
    // itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_honor_vip_upgrade_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipUpgradeAwardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code. id always holds
    // the id being looked up, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.condition_text;
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.coupon_amount;
      TextView couponAmount = rootView.findViewById(id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      TextView recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views. A root of another type than
      // LinearLayout fails here with ClassCastException.
      return new FragmentHonorVipUpgradeAwardBinding(
          (LinearLayout) rootView, levelText, conditionText, couponAmount, actionButton,
          recordButton);
    }
    // For example, a layout without record_button throws with the message ending in that view's
    // full resource name, for example package:id/record_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
