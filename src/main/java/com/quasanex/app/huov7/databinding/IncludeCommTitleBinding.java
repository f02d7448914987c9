/*
 * Wraps an already-built title bar view tree whose root is a LinearLayout. The static bind method
 * looks up seven child views by ID, in a fixed order, and stops at the first one it cannot find.
 * Only the root, the left icon and the title text are kept as fields. The class has no inflate
 * method, so callers must inflate the layout themselves and then pass its root to bind.
 */
package com.quasanex.app.huov7.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class IncludeCommTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final TextView titleName;

  /**
   * Only rootView, ivTitleLeft and tvTitleName are assigned to fields; the other arguments are not
   * stored.
   */
  private IncludeCommTitleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout huoSdkRlTitle,
      @NonNull ImageView ivSearch, @NonNull ImageView ivTipMsg, @NonNull ImageView ivTitleDown,
      @NonNull ImageView ivTitleLeft, @NonNull TextView tvTitleName, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.titleLeftIcon = ivTitleLeft;
    this.titleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommTitleBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup, missingId is set to the name of that view, so a break leaves behind the
    // name of the first view that was not found. For example, if iv_tip_msg is absent, the first
    // two lookups succeed, missingId becomes "ivTipMsg", and the block is left at that point.
    missingId: {
      missingId = "huoSdkRlTitle";
      RelativeLayout huoSdkRlTitle = (RelativeLayout) rootView.findViewById(R.id.huo_sdk_rl_title);
      if (huoSdkRlTitle == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(com.jisheng.yxq.R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "ivTipMsg";
      ImageView ivTipMsg = (ImageView) rootView.findViewById(R.id.iv_tip_msg);
      if (ivTipMsg == null) {
        break missingId;
      }

      missingId = "ivTitleDown";
      ImageView ivTitleDown = (ImageView) rootView.findViewById(R.id.iv_title_down);
      if (ivTitleDown == null) {
        break missingId;
      }

      missingId = "ivTitleLeft";
      ImageView ivTitleLeft = (ImageView) rootView.findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
      if (ivTitleLeft == null) {
        break missingId;
      }

      missingId = "tvTitleName";
      TextView tvTitleName = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_titleName);
      if (tvTitleName == null) {
        break missingId;
      }

      missingId = "tvTitleRight";
      TextView tvTitleRight = (TextView) rootView.findViewById(com.jisheng.yxq.R.id.tv_titleRight);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even when
      // all seven children were found.
      return new IncludeCommTitleBinding((LinearLayout) rootView, huoSdkRlTitle, ivSearch, ivTipMsg,
          ivTitleDown, ivTitleLeft, tvTitleName, tvTitleRight);
    }
    // This line is reached only through a break, and the message names the missing view, e.g.
    // "Missing required view with ID: ivTipMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
