/*
 * Holds the views of the weekly welfare layout: the day title and text, a picture and an indicator
 * for each of four days, and four included day panels. Each panel gets its own binding class.
 * inflate always inflates without attaching, adds the root to the parent only on request, and
 * hands the root to bind. bind looks up all fourteen views in field order. It stops at the first
 * missing one and throws with that view's resource name, so a returned binding always has every
 * field set.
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

/**
 * Binding for fragment_welfare_week.xml: the day title and text, the four day pictures with their
 * indicators, and the four day panels (included layouts).
 */
public final class FragmentWelfareWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvDayDesc;

  /**
   * The pictures and indicators come in pairs per day, first to fourth, and are looked up in that
   * same order.
   */
  @NonNull
  public final ImageView ivFirstDay;

  @NonNull
  public final ImageView firstDayIndicator;

  @NonNull
  public final ImageView ivSecondDay;

  @NonNull
  public final ImageView secondDayIndicator;

  @NonNull
  public final ImageView ivThirdDay;

  @NonNull
  public final ImageView thirdDayIndicator;

  @NonNull
  public final ImageView ivFourthDay;

  @NonNull
  public final ImageView fourthDayIndicator;

  /**
   * The four panels are reached through bindings of their included layouts, not as plain views.
   * Their inner views are read as fields of those bindings.
   */
  @NonNull
  public final LayoutVipDayBinding layoutVipDay;

  @NonNull
  public final LayoutMonthlyCardDayBinding layoutMonthlyCardDay;

  @NonNull
  public final LayoutGloryVipDayBinding layoutGloryVipDay;

  @NonNull
  public final LayoutWeekendDayBinding layoutWeekendDay;

  private FragmentWelfareWeekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDayTitle,
      @NonNull TextView tvDayDesc,
      @NonNull ImageView ivFirstDay,
      @NonNull ImageView firstDayIndicator,
      @NonNull ImageView ivSecondDay,
      @NonNull ImageView secondDayIndicator,
      @NonNull ImageView ivThirdDay,
      @NonNull ImageView thirdDayIndicator,
      @NonNull ImageView ivFourthDay,
      @NonNull ImageView fourthDayIndicator,
      @NonNull LayoutVipDayBinding layoutVipDay,
      @NonNull LayoutMonthlyCardDayBinding layoutMonthlyCardDay,
      @NonNull LayoutGloryVipDayBinding layoutGloryVipDay,
      @NonNull LayoutWeekendDayBinding layoutWeekendDay) {
    this.rootView = rootView;
    this.tvDayTitle = tvDayTitle;
    this.tvDayDesc = tvDayDesc;
    this.ivFirstDay = ivFirstDay;
    this.firstDayIndicator = firstDayIndicator;
    this.ivSecondDay = ivSecondDay;
    this.secondDayIndicator = secondDayIndicator;
    this.ivThirdDay = ivThirdDay;
    this.thirdDayIndicator = thirdDayIndicator;
    this.ivFourthDay = ivFourthDay;
    this.fourthDayIndicator = fourthDayIndicator;
    this.layoutVipDay = layoutVipDay;
    this.layoutMonthlyCardDay = layoutMonthlyCardDay;
    this.layoutGloryVipDay = layoutGloryVipDay;
    this.layoutWeekendDay = layoutWeekendDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes out without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own LinearLayout. Attaching to the
    // parent happens only afterwards, if requested.
    View root = inflater.inflate(R.layout.fragment_welfare_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareWeekBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still names the first view that was
    // not found. The lookups run in field order.
    missingId: {
      id = R.id.tv_day_title;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = rootView.findViewById(id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.iv_first_day;
      ImageView ivFirstDay = rootView.findViewById(id);
      if (ivFirstDay == null) {
        break missingId;
      }

      id = R.id.first_day_indicator;
      ImageView firstDayIndicator = rootView.findViewById(id);
      if (firstDayIndicator == null) {
        break missingId;
      }

      id = R.id.iv_second_day;
      ImageView ivSecondDay = rootView.findViewById(id);
      if (ivSecondDay == null) {
        break missingId;
      }

      id = R.id.second_day_indicator;
      ImageView secondDayIndicator = rootView.findViewById(id);
      if (secondDayIndicator == null) {
        break missingId;
      }

      id = R.id.iv_third_day;
      ImageView ivThirdDay = rootView.findViewById(id);
      if (ivThirdDay == null) {
        break missingId;
      }

      id = R.id.third_day_indicator;
      ImageView thirdDayIndicator = rootView.findViewById(id);
      if (thirdDayIndicator == null) {
        break missingId;
      }

      id = R.id.iv_fourth_day;
      ImageView ivFourthDay = rootView.findViewById(id);
      if (ivFourthDay == null) {
        break missingId;
      }

      id = R.id.fourth_day_indicator;
      ImageView fourthDayIndicator = rootView.findViewById(id);
      if (fourthDayIndicator == null) {
        break missingId;
      }

      // The view found under an include's id is the root of the included layout. Its null check
      // covers only that root.
      id = R.id.layout_vip_day;
      View layoutVipDayView = rootView.findViewById(id);
      if (layoutVipDayView == null) {
        break missingId;
      }
      // The panel's own bind then looks up the panel's inner views, and can throw for them on its
      // own with the id of a view inside the panel.
      LayoutVipDayBinding layoutVipDay = LayoutVipDayBinding.bind(layoutVipDayView);

      id = R.id.layout_monthly_card_day;
      View layoutMonthlyCardDayView = rootView.findViewById(id);
      if (layoutMonthlyCardDayView == null) {
        break missingId;
      }
      // Same order for each panel: find its root by the include id, break if it is absent, then
      // bind its contents. A panel missing from the layout is reported by its include id.
      LayoutMonthlyCardDayBinding layoutMonthlyCardDay = LayoutMonthlyCardDayBinding.bind(layoutMonthlyCardDayView);

      id = R.id.layout_glory_vip_day;
      View layoutGloryVipDayView = rootView.findViewById(id);
      if (layoutGloryVipDayView == null) {
        break missingId;
      }
      LayoutGloryVipDayBinding layoutGloryVipDay = LayoutGloryVipDayBinding.bind(layoutGloryVipDayView);

      id = R.id.layout_weekend_day;
      View layoutWeekendDayView = rootView.findViewById(id);
      if (layoutWeekendDayView == null) {
        break missingId;
      }
      LayoutWeekendDayBinding layoutWeekendDay = LayoutWeekendDayBinding.bind(layoutWeekendDayView);

      // Reached only when all ten plain views and all four panels were found and bound. The root
      // cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentWelfareWeekBinding(
          (LinearLayout) rootView, tvDayTitle, tvDayDesc, ivFirstDay, firstDayIndicator,
          ivSecondDay, secondDayIndicator, ivThirdDay, thirdDayIndicator, ivFourthDay,
          fourthDayIndicator, layoutVipDay, layoutMonthlyCardDay, layoutGloryVipDay,
          layoutWeekendDay);
    }
    // getResourceName turns the id into its package:type/name form. For example, a layout without
    // the weekend panel is reported under layout_weekend_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
