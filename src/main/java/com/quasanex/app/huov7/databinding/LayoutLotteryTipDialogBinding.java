/*
 * Binds the four child views of the layout_lottery_tip_dialog layout, one image and three text
 * views, to typed fields. Both inflate methods end in bind, which looks the four up in a fixed
 * order and throws at the first missing one. Otherwise it returns an instance holding the
 * LinearLayout root and all four children.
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

public final class LayoutLotteryTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwardIcon;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so only bind creates instances, after each of the four lookups returned a view.
   */
  private LayoutLotteryTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAwardIcon, @NonNull TextView tvAwardName, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAwardIcon = ivAwardIcon;
    this.tvAwardName = tvAwardName;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLotteryTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLotteryTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_lottery_tip_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLotteryTipDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A missing view stores its field name and breaks to the throw; checks run in this order, so
    // if tv_award_name and tv_cancel are both absent the message names tvAwardName.
    missingId: {
      id = R.id.iv_award_icon;
      ImageView ivAwardIcon = (ImageView) rootView.findViewById(id);
      if (ivAwardIcon == null) {
        missingId = "ivAwardIcon";
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = (TextView) rootView.findViewById(id);
      if (tvAwardName == null) {
        missingId = "tvAwardName";
        break missingId;
      }

      // tv_cancel's id comes from com.jisheng.yxq.R, while the other three ids use the imported R.
      id = com.jisheng.yxq.R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutLotteryTipDialogBinding((LinearLayout) rootView, ivAwardIcon, tvAwardName,
          tvCancel, tvTitle);
    }
    // Reached only through a break, so missingId is always assigned when the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
