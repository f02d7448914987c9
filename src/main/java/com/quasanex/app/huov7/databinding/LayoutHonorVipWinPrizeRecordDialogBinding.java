/*
 * Binds the views of the layout_honor_vip_win_prize_record_dialog layout to typed fields. Either
 * inflate method builds the tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind requires seven views, checked in a fixed order, and throws naming the
 * first one missing. On success it returns an instance keeping the LinearLayout root and five
 * children.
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

public final class LayoutHonorVipWinPrizeRecordDialogBinding implements ViewBinding {
  /**
   * Receives the view passed to bind after a cast to LinearLayout, so the layout's root element
   * must be that type.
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

  private LayoutHonorVipWinPrizeRecordDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHonorVipWinPrizeRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorVipWinPrizeRecordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; attaching, when wanted, is done
    // below instead of by the inflater.
    View root = inflater.inflate(R.layout.layout_honor_vip_win_prize_record_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorVipWinPrizeRecordDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each absent view records its field name and breaks to the throw; the return at the end is
    // the only normal exit. The reported name is the first missing one in check order; if
    // space_top and tv_title are both absent, the message names spaceTop.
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

      // The ids for rl_container and swrefresh are taken from com.jisheng.yxq.R rather than the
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

      // A root that is not a LinearLayout fails this cast with ClassCastException even though
      // every child was found.
      return new LayoutHonorVipWinPrizeRecordDialogBinding((LinearLayout) rootView, ivClose,
          llTopContainer, rlContainer, rlvHonorVipDetailRecord, spaceTop, swrefresh, tvTitle);
    }
    // missingId is always set here because only a break leads to this line; the text is the field
    // name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
