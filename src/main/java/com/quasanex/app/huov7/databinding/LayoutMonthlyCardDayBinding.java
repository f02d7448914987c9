/*
 * Gives typed access to the two buttons of the monthly card day section. bind looks up both
 * buttons in order under the given root and either builds the binding or throws with the first one
 * missing. The inflate overloads create the view and then call bind.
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
 * Binding for layout_monthly_card_day.xml, included in another layout.
 */
public final class LayoutMonthlyCardDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReceiveCard;

  @NonNull
  public final Button btnReceivePtb;

  private LayoutMonthlyCardDayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReceiveCard,
      @NonNull Button btnReceivePtb) {
    this.rootView = rootView;
    this.btnReceiveCard = btnReceiveCard;
    this.btnReceivePtb = btnReceivePtb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyCardDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and the root's XML layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyCardDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return this layout's root; when attachment is asked
    // for, it is done just below with a non-null parent.
    View root = inflater.inflate(R.layout.layout_monthly_card_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyCardDayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break reports the one that failed. A layout with
    // btn_receive_card but no btn_receive_ptb throws naming btn_receive_ptb.
    missingId: {
      id = R.id.btn_receive_card;
      Button btnReceiveCard = rootView.findViewById(id);
      if (btnReceiveCard == null) {
        break missingId;
      }

      id = R.id.btn_receive_ptb;
      Button btnReceivePtb = rootView.findViewById(id);
      if (btnReceivePtb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutMonthlyCardDayBinding(
          (LinearLayout) rootView, btnReceiveCard, btnReceivePtb);
    }
    // The integer ID is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
