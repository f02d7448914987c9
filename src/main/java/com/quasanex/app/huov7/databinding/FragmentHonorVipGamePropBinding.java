/*
 * Wraps the game-prop fragment layout in a typed view holder. inflate creates the tree, attaches
 * it when asked, then calls bind. bind finds a top image, an apply-channel text view and a
 * LollipopFixedWebView in that order, and stops at the first one missing. Only the text view and
 * the web view are kept as public fields, alongside the root from getRoot.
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
import com.quasanex.app.huov7.view.LollipopFixedWebView;

public final class FragmentHonorVipGamePropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyChannel;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * The parameters follow bind's lookup order, and only applyChannel and webView are stored from
   * them.
   */
  private FragmentHonorVipGamePropBinding(@NonNull LinearLayout rootView, @NonNull ImageView top,
      @NonNull TextView applyChannel, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.applyChannel = applyChannel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipGamePropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root, which bind requires so
    // it can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_honor_vip_game_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipGamePropBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      // The order of these checks decides which name the error reports: if all three are absent,
      // it names ivTop.
      missingName = "ivTop";
      ImageView top = (ImageView) rootView.findViewById(R.id.iv_top);
      if (top == null) {
        break missingId;
      }

      // The reported name is the ID tv_apply_channel in camel case, so look for that ID in the
      // layout, not for the field name.
      missingName = "tvApplyChannel";
      TextView applyChannel = (TextView) rootView.findViewById(R.id.tv_apply_channel);
      if (applyChannel == null) {
        break missingId;
      }

      missingName = "webView";
      LollipopFixedWebView webView =
          (LollipopFixedWebView) rootView.findViewById(com.jisheng.yxq.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHonorVipGamePropBinding((LinearLayout) rootView, top, applyChannel,
          webView);
    }
    // The failure surfaces as a NullPointerException whose message carries the first missing
    // view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
