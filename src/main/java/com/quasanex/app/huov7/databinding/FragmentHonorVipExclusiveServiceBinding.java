/*
 * Wraps the exclusive-service fragment layout in a typed view holder. inflate creates the tree
 * without attaching it and passes the root to bind. bind requires a top image, a service text view
 * and a LollipopFixedWebView, checked in that order. The holder exposes the text view and the web
 * view as fields, and the tree through getRoot.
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

public final class FragmentHonorVipExclusiveServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView service;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * The top image is checked by bind and passed in, but only service and webView are kept.
   */
  private FragmentHonorVipExclusiveServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView top, @NonNull TextView service, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.service = service;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHonorVipExclusiveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater does not add the view; the explicit addView
    // below is the only place it joins the parent.
    View root = inflater.inflate(R.layout.fragment_honor_vip_exclusive_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHonorVipExclusiveServiceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; missingName names the first one not found.
    String missingName;
    missingId: {
      // Each name is set before its lookup, so when the lookup fails, the throw reports the view
      // that was just tried.
      missingName = "ivTop";
      ImageView top = (ImageView) rootView.findViewById(R.id.iv_top);
      if (top == null) {
        break missingId;
      }

      missingName = "tvService";
      TextView service = (TextView) rootView.findViewById(R.id.tv_service);
      if (service == null) {
        break missingId;
      }

      missingName = "webView";
      LollipopFixedWebView webView =
          (LollipopFixedWebView) rootView.findViewById(com.jisheng.yxq.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentHonorVipExclusiveServiceBinding((LinearLayout) rootView, top, service,
          webView);
    }
    // If iv_top and tv_service are found but webView is not, the message ends with "webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
