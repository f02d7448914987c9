/*
 * Binds the views of the layout_honor_vip_half_coupon_buy_record_dialog layout to typed fields.
 * Both inflate methods funnel into bind, which callers may also use on a view tree they inflated
 * themselves. bind checks seven ids one after another and throws naming the first missing view. If
 * all seven are found, it returns an instance that keeps the LinearLayout root and five children.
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

public final class LayoutHonorVipHalfCouponBuyRecordDialogBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top-level element has to be a
   * LinearLayout.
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

  private LayoutHonorVipHalfCouponBuyRecordDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHonorVipHalfCouponBuyRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached: no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorVipHalfCouponBuyRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs; parent, if given,
    // only provides layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.layout_honor_vip_half_coupon_buy_record_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws, despite the
      // @Nullable on the parameter.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorVipHalfCouponBuyRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: a missing view records its field name in missingId and breaks to the throw,
    // while success leaves by the return inside. The order of the checks decides which name is
    // reported when several views are absent; for example, if both iv_close and tv_title are
    // missing, only ivClose appears in the message.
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

      // This id and swrefresh's come from com.jisheng.yxq.R, unlike the other ids, which use the
      // imported R.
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

      // The cast fails with ClassCastException when rootView is not a LinearLayout, even if every
      // child lookup succeeded.
      return new LayoutHonorVipHalfCouponBuyRecordDialogBinding((LinearLayout) rootView, ivClose,
          llTopContainer, rlContainer, rlvHonorVipDetailRecord, spaceTop, swrefresh, tvTitle);
    }
    // Only a break reaches this line, so missingId is set; the text carries the field name such as
    // "rlContainer", not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
