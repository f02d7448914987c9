/*
 * Gives typed access to the honor VIP upgrade dialog's title, icon and button. inflate creates the
 * tree and hands the root to bind. bind resolves the three children in order and returns a binding
 * only when all are found, otherwise throwing with the name of the first missing ID.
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
 * Binding for layout_honor_vip_upgrade_tip_dialog.xml: the honor VIP upgrade dialog.
 */
public final class LayoutHonorVipUpgradeTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button button;

  private LayoutHonorVipUpgradeTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull ImageView icon,
      @NonNull Button button) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHonorVipUpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view returns detached and the root's XML layout parameters are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorVipUpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent, so bind gets
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_honor_vip_upgrade_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorVipUpgradeTipDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView and its whole subtree, so the view bound for each of these ID
    // names is whichever match that search finds.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      // A null result breaks to the throw with id still at the failing ID. If title and icon
      // resolve but button does not, the message names button.
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LayoutHonorVipUpgradeTipDialogBinding(
          (LinearLayout) rootView, title, icon, button);
    }
    // getResourceName gives the failing ID's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
