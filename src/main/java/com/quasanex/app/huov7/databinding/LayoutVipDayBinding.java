/*
 * Gives typed access to the two buttons of the VIP day section. bind finds both under the given
 * root in order, then wraps them or throws with the first missing ID. The inflate overloads build
 * the view first and pass its root to bind.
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
 * Binding for layout_vip_day.xml, included in another layout.
 */
public final class LayoutVipDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceiveVip;

  @NonNull
  public final Button btnDailyTask;

  private LayoutVipDayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceiveVip,
      @NonNull Button btnDailyTask) {
    this.rootView = rootView;
    this.btnReceiveVip = btnReceiveVip;
    this.btnDailyTask = btnDailyTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are ignored and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_vip_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipDayBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still holding its ID. If btn_receive_vip exists but
    // btn_daily_task does not, the message names btn_daily_task.
    missingId: {
      id = R.id.btn_receive_vip;
      Button btnReceiveVip = rootView.findViewById(id);
      if (btnReceiveVip == null) {
        break missingId;
      }

      id = R.id.btn_daily_task;
      Button btnDailyTask = rootView.findViewById(id);
      if (btnDailyTask == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutVipDayBinding((LinearLayout) rootView, btnReceiveVip, btnDailyTask);
    }
    // getResourceName turns the ID into a name such as package:id/btn_daily_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
