/*
 * Wraps the double-card fragment layout in a typed view holder. inflate creates the tree and hands
 * the root to bind. bind checks five views in a fixed order: two images, the card list and two
 * text views. Of these, the holder keeps only the card list and the rebate-record text as public
 * fields, next to the root returned by getRoot.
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

public final class FragmentHonorVipDoubleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView doubleCardList;

  @NonNull
  public final TextView rebateRecord;

  /**
   * Receives the views in the same order bind finds them, but keeps only the list and the
   * rebate-record text.
   */
  private FragmentHonorVipDoubleCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView showAllRebate, @NonNull ImageView top,
      @NonNull RecyclerView doubleCardList, @NonNull TextView rebateRecord,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.doubleCardList = doubleCardList;
    this.rebateRecord = rebateRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipDoubleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root. When
    // attachToParent is set, it is then added to the parent by hand before binding.
    View root = inflater.inflate(R.layout.fragment_honor_vip_double_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipDoubleCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      // The reported names are the IDs in camel case, not the field names. For example,
      // rlv_double_card_list is reported as rlvDoubleCardList, while the field is doubleCardList.
      missingName = "ivShowAllRebate";
      ImageView showAllRebate = (ImageView) rootView.findViewById(R.id.iv_show_all_rebate);
      if (showAllRebate == null) {
        break missingId;
      }

      missingName = "ivTop";
      ImageView top = (ImageView) rootView.findViewById(R.id.iv_top);
      if (top == null) {
        break missingId;
      }

      // Because the checks stop at the first failure, a layout missing both iv_top and this list
      // reports only ivTop.
      missingName = "rlvDoubleCardList";
      RecyclerView doubleCardList = (RecyclerView) rootView.findViewById(R.id.rlv_double_card_list);
      if (doubleCardList == null) {
        break missingId;
      }

      missingName = "tvRebateRecord";
      TextView rebateRecord = (TextView) rootView.findViewById(R.id.tv_rebate_record);
      if (rebateRecord == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView time = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, which getRoot also returns.
      return new FragmentHonorVipDoubleCardBinding((LinearLayout) rootView, showAllRebate, top,
          doubleCardList, rebateRecord, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
