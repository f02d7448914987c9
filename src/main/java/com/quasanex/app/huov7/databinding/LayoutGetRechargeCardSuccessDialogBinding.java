/*
 * Gives typed access to the recharge-card success dialog: the card-password text and the copy and
 * go-to-game buttons. inflate produces the tree, and bind looks each child up by ID in order. bind
 * returns a binding only when all three exist, and otherwise throws with the name of the first
 * missing ID.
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

/**
 * Binding for layout_get_recharge_card_success_dialog.xml: the recharge card password dialog.
 */
public final class LayoutGetRechargeCardSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCardPassword;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGoGame;

  private LayoutGetRechargeCardSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardPassword,
      @NonNull Button btnCopy,
      @NonNull Button btnGoGame) {
    this.rootView = rootView;
    this.tvCardPassword = tvCardPassword;
    this.btnCopy = btnCopy;
    this.btnGoGame = btnGoGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetRechargeCardSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view comes back unattached and the root's XML layout attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetRechargeCardSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the inflater returns this root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_get_recharge_card_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetRechargeCardSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the failure. A layout with
    // tv_card_password but no btn_copy reports btn_copy and never searches for btn_go_game.
    missingId: {
      id = R.id.tv_card_password;
      TextView tvCardPassword = rootView.findViewById(id);
      if (tvCardPassword == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_go_game;
      Button btnGoGame = rootView.findViewById(id);
      if (btnGoGame == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which the layout's top element has to be.
      return new LayoutGetRechargeCardSuccessDialogBinding(
          (LinearLayout) rootView, tvCardPassword, btnCopy, btnGoGame);
    }
    // getResourceName yields a name such as package:id/btn_copy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
