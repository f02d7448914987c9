/*
 * Gives typed access to the two buttons of the glory VIP day section. bind looks up both buttons
 * under the given root, then either wraps them with the root or throws with the first missing ID.
 * The inflate overloads create the view first and then call bind.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for layout_glory_vip_day.xml, included in another layout.
 */
public final class LayoutGloryVipDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceiveCoupon;

  @NonNull
  public final Button btnPrivilegeDetail;

  private LayoutGloryVipDayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceiveCoupon,
      @NonNull Button btnPrivilegeDetail) {
    this.rootView = rootView;
    this.btnReceiveCoupon = btnReceiveCoupon;
    this.btnPrivilegeDetail = btnPrivilegeDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGloryVipDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is detached and the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGloryVipDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; attaching is done on
    // the following lines.
    View root = inflater.inflate(R.layout.layout_glory_vip_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGloryVipDayBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id still set to that button's ID. If btn_receive_coupon is
    // found and btn_privilege_detail is not, the message names btn_privilege_detail.
    missingId: {
      id = R.id.btn_receive_coupon;
      Button btnReceiveCoupon = rootView.findViewById(id);
      if (btnReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.btn_privilege_detail;
      Button btnPrivilegeDetail = rootView.findViewById(id);
      if (btnPrivilegeDetail == null) {
        break missingId;
      }

      // The cast requires the root view passed in to be a LinearLayout.
      return new LayoutGloryVipDayBinding(
          (LinearLayout) rootView, btnReceiveCoupon, btnPrivilegeDetail);
    }
    // The full resource name replaces the integer ID in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
