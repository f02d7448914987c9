/*
 * Gives typed access to the honor-value gain dialog: a prefix label, an animated number view and a
 * confirm button. The inflate overloads inflate the layout and delegate to bind. bind resolves the
 * three children in order and throws on the first one that is missing.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.NumberAnimTextView;

/**
 * Binding for layout_exp_update_tip_dialog.xml: the honor-value gain dialog.
 */
public final class LayoutExpUpdateTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpPrefix;

  @NonNull
  public final NumberAnimTextView tvExpNum;

  @NonNull
  public final Button btnConfirm;

  private LayoutExpUpdateTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpPrefix,
      @NonNull NumberAnimTextView tvExpNum,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.tvExpPrefix = tvExpPrefix;
    this.tvExpNum = tvExpNum;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and without the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpUpdateTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's own root, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.layout_exp_update_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpUpdateTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing lookup leaves id at the failing ID and breaks to the throw after this block. If
      // only tv_exp_num is absent, the message names tv_exp_num.
      id = R.id.tv_exp_prefix;
      TextView tvExpPrefix = rootView.findViewById(id);
      if (tvExpPrefix == null) {
        break missingId;
      }

      id = R.id.tv_exp_num;
      // findViewById casts generically to the assigned type, so the view at tv_exp_num must be a
      // NumberAnimTextView or a ClassCastException is raised here.
      NumberAnimTextView tvExpNum = rootView.findViewById(id);
      if (tvExpNum == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new LayoutExpUpdateTipDialogBinding(
          (LinearLayout) rootView, tvExpPrefix, tvExpNum, btnConfirm);
    }
    // getResourceName gives the full name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
