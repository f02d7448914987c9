/*
 * Gives typed access to the two buttons of the weekend day section. bind looks both up under the
 * given root in order and returns a binding only when both exist, otherwise throwing with the
 * first missing ID. The inflate overloads create the view and then delegate to bind.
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
 * Binding for layout_weekend_day.xml, included in another layout.
 */
public final class LayoutWeekendDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVipCenter;

  @NonNull
  public final Button btnHonorVipCenter;

  private LayoutWeekendDayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVipCenter,
      @NonNull Button btnHonorVipCenter) {
    this.rootView = rootView;
    this.btnVipCenter = btnVipCenter;
    this.btnHonorVipCenter = btnHonorVipCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekendDayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, without the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekendDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root. Attachment follows
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weekend_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekendDayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to it. If btn_vip_center is found but
    // btn_honor_vip_center is not, the error names btn_honor_vip_center.
    missingId: {
      id = R.id.btn_vip_center;
      Button btnVipCenter = rootView.findViewById(id);
      if (btnVipCenter == null) {
        break missingId;
      }

      id = R.id.btn_honor_vip_center;
      Button btnHonorVipCenter = rootView.findViewById(id);
      if (btnHonorVipCenter == null) {
        break missingId;
      }

      // The layout's root element has to be a LinearLayout for this cast to succeed.
      return new LayoutWeekendDayBinding((LinearLayout) rootView, btnVipCenter, btnHonorVipCenter);
    }
    // The failing ID is rendered as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
