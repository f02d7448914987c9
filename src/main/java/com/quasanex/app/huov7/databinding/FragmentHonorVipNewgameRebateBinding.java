/*
 * Wraps the new-game rebate fragment layout in a typed view holder. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and calls bind. bind requires five
 * views, checked in order: the show-all image, a top image, the rebate list, the rebate-record
 * text and a time text. The show-all image, list and record text are kept as public fields, with
 * the root available from getRoot.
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

public final class FragmentHonorVipNewgameRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView showAllRebate;

  @NonNull
  public final RecyclerView rebateList;

  @NonNull
  public final TextView rebateRecord;

  /**
   * The arguments arrive in bind's lookup order. Of these, the show-all image, the list and the
   * record text are stored.
   */
  private FragmentHonorVipNewgameRebateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView showAllRebate, @NonNull ImageView top, @NonNull RecyclerView rebateList,
      @NonNull TextView rebateRecord, @NonNull TextView time) {
    this.rootView = rootView;
    this.showAllRebate = showAllRebate;
    this.rebateList = rebateList;
    this.rebateRecord = rebateRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipNewgameRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout's root, which is what bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_honor_vip_newgame_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipNewgameRebateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      // The show-all image is checked first, so a layout missing every view reports
      // ivShowAllRebate.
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

      // The error names the ID-based rlvRebateList, while the field for this view is called
      // rebateList.
      missingName = "rlvRebateList";
      RecyclerView rebateList = (RecyclerView) rootView.findViewById(R.id.rlv_rebate_list);
      if (rebateList == null) {
        break missingId;
      }

      missingName = "tvRebateRecord";
      TextView rebateRecord = (TextView) rootView.findViewById(R.id.tv_rebate_record);
      if (rebateRecord == null) {
        break missingId;
      }

      missingName = "tvTime";
      // The time text is the last view checked. A failure here means the four earlier views were
      // all present.
      TextView time = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      return new FragmentHonorVipNewgameRebateBinding((LinearLayout) rootView, showAllRebate, top,
          rebateList, rebateRecord, time);
    }
    // missingName always holds the name from the last assignment before the break, which is the
    // view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
