/*
 * Binds the views of the layout_honor_vip_double_card_buy_record_dialog layout to typed fields so
 * callers avoid their own id lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or call bind directly on a view tree they already hold. bind looks up seven
 * views by id in a fixed order and throws at the first one that is absent. When all are found, it
 * builds an instance holding the root LinearLayout and five of the children.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.vip.view.RoundAngleRelativeLayout;

public final class LayoutHonorVipDoubleCardBuyRecordDialogBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts whatever view it receives to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundAngleRelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rlvHonorVipDetailRecord;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final SwipeRefreshLayout swrefresh;

  private LayoutHonorVipDoubleCardBuyRecordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTopContainer,
      @NonNull RoundAngleRelativeLayout rlContainer,
      @NonNull RecyclerView rlvHonorVipDetailRecord, @NonNull View spaceTop,
      @NonNull SwipeRefreshLayout swrefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlContainer = rlContainer;
    this.rlvHonorVipDetailRecord = rlvHonorVipDetailRecord;
    this.spaceTop = spaceTop;
    this.swrefresh = swrefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHonorVipDoubleCardBuyRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorVipDoubleCardBuyRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root and not the
    // parent; parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_honor_vip_double_card_buy_record_dialog, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but when attachToParent is true a null parent makes this call throw,
      // so callers that attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorVipDoubleCardBuyRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block to the throw; the
    // block otherwise ends only by returning. Lookups run in this order, so the first absent id is
    // the one reported: with iv_close present and ll_top_container absent, the message ends in
    // llTopContainer.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = (LinearLayout) rootView.findViewById(id);
      if (llTopContainer == null) {
        missingId = "llTopContainer";
        break missingId;
      }

      // The rl_container id here and the swrefresh id below are read from com.jisheng.yxq.R, not
      // from the imported R class.
      id = com.jisheng.yxq.R.id.rl_container;
      RoundAngleRelativeLayout rlContainer = (RoundAngleRelativeLayout) rootView.findViewById(id);
      if (rlContainer == null) {
        missingId = "rlContainer";
        break missingId;
      }

      id = R.id.rlv_honor_vip_detail_record;
      RecyclerView rlvHonorVipDetailRecord = (RecyclerView) rootView.findViewById(id);
      if (rlvHonorVipDetailRecord == null) {
        missingId = "rlvHonorVipDetailRecord";
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        missingId = "spaceTop";
        break missingId;
      }

      id = com.jisheng.yxq.R.id.swrefresh;
      SwipeRefreshLayout swrefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swrefresh == null) {
        missingId = "swrefresh";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException even when
      // every child was found.
      return new LayoutHonorVipDoubleCardBuyRecordDialogBinding((LinearLayout) rootView, ivClose,
          llTopContainer, rlContainer, rlvHonorVipDetailRecord, spaceTop, swrefresh, tvTitle);
    }
    // Reached only through a break, so missingId is always assigned; the message names the field,
    // not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
