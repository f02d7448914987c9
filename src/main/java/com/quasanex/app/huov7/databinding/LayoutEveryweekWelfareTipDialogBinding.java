/*
 * Gives typed access to the weekly welfare result dialog: an icon, three text views and a close
 * button. inflate creates the tree and passes its root to bind. bind fetches each of the five
 * children by ID in order. It builds the binding only when every one is present, and otherwise
 * throws with the first missing ID.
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
 * Binding for layout_everyweek_welfare_tip_dialog.xml: the weekly welfare result dialog.
 */
public final class LayoutEveryweekWelfareTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final Button btnClose;

  private LayoutEveryweekWelfareTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvTip,
      @NonNull TextView tvValue,
      @NonNull TextView tvExtra,
      @NonNull Button btnClose) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
    this.tvExtra = tvExtra;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEveryweekWelfareTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEveryweekWelfareTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root. When attachment
    // is requested, it happens just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_everyweek_welfare_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEveryweekWelfareTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return through break, carrying the ID last assigned. For
    // instance, a layout lacking tv_extra fails with id equal to R.id.tv_extra, and btn_close is
    // never checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one, or a
      // ClassCastException is raised here.
      return new LayoutEveryweekWelfareTipDialogBinding(
          (LinearLayout) rootView, ivIcon, tvTip, tvValue, tvExtra, btnClose);
    }
    // The integer ID is turned into its full package:id/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
