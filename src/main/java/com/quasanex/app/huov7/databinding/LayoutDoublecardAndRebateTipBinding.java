/*
 * Gives typed access to the eight child views of the double-card and rebate tip dialog: three text
 * views, an image, a button container and three buttons. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up every child in a fixed order and stops at the
 * first absent one. A binding is only built when all eight views are present, so callers can use
 * any field without a null check.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

/**
 * Binding for layout_doublecard_and_rebate_tip.xml: the double-card / rebate tip dialog.
 */
public final class LayoutDoublecardAndRebateTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final ImageView successView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnReceive;

  private LayoutDoublecardAndRebateTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent,
      @NonNull TextView tvAmount,
      @NonNull ImageView successView,
      @NonNull LinearLayout buttonLayout,
      @NonNull Button btnLeft,
      @NonNull Button btnRight,
      @NonNull Button btnReceive) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvAmount = tvAmount;
    this.successView = successView;
    this.buttonLayout = buttonLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoublecardAndRebateTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout parameters are dropped and the returned view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoublecardAndRebateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the inflater
    // returns this layout's root instead of parent.
    View root = inflater.inflate(R.layout.layout_doublecard_and_rebate_tip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it requires a non-null parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoublecardAndRebateTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it names
    // the view that failed. For example, if tv_title, tv_content and tv_amount resolve but
    // success_view does not, the error reports success_view and the later views are never
    // searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.success_view;
      ImageView successView = rootView.findViewById(id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      Button btnReceive = rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to LinearLayout, so a
      // layout whose root element is another type fails here with a ClassCastException.
      return new LayoutDoublecardAndRebateTipBinding(
          (LinearLayout) rootView, tvTitle, tvContent, tvAmount, successView, buttonLayout,
          btnLeft, btnRight, btnReceive);
    }
    // getResourceName converts the integer ID into its full resource name, so the exception text
    // reads like package:id/btn_left instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
