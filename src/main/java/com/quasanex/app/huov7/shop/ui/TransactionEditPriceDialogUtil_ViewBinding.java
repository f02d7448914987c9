/*
 * Looks up the dialog's thirteen views in a source view and stores each in a field of the dialog
 * object, then clears those fields again on unbind. The constructor must run on the UI thread
 * after the dialog's layout exists, so that every id can be found. unbind is the matching teardown
 * and can succeed only once per binding.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public final class TransactionEditPriceDialogUtil_ViewBinding implements Unbinder {
  /**
   * Holds the dialog while bound and is null after unbind, which is how a second unbind call is
   * detected.
   */
  private TransactionEditPriceDialogUtil target;

  /**
   * Each lookup throws IllegalStateException, naming the field in its message, if the id is absent
   * from source or the view is not of the given class. A layout edit that drops or retypes a view
   * therefore fails here, not later as a null field.
   */
  @UiThread
  public TransactionEditPriceDialogUtil_ViewBinding(TransactionEditPriceDialogUtil target,
      View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // Ids come from two different R classes, and each lookup resolves against the one it names, so
    // the id must exist in that class's resources.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.tv_game_des = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_des, "field 'tv_game_des'", TextView.class);
    target.tv_current_price = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tv_current_price'", TextView.class);
    target.et_modify_price = Utils.findRequiredViewAsType(source, R.id.et_modify_price, "field 'et_modify_price'", EditText.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.tv_least = Utils.findRequiredViewAsType(source, R.id.tv_least, "field 'tv_least'", TextView.class);
    target.tv_real_amount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'tv_real_amount'", TextView.class);
    target.ll_edit_price = Utils.findRequiredViewAsType(source, R.id.ll_edit_price, "field 'll_edit_price'", LinearLayout.class);
    target.et_identifying_code = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.et_identifying_code, "field 'et_identifying_code'", EditText.class);
    target.tv_get_identifying_code = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_get_identifying_code, "field 'tv_get_identifying_code'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionEditPriceDialogUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    // Nulling the fields drops the dialog's references to the views, and code that reads these
    // fields after unbind sees null.
    target.iv_close = null;
    target.riv_game_icon = null;
    target.tv_game_name = null;
    target.tv_server_name = null;
    target.tv_game_des = null;
    target.tv_current_price = null;
    target.et_modify_price = null;
    target.tv_modify = null;
    target.tv_least = null;
    target.tv_real_amount = null;
    target.ll_edit_price = null;
    target.et_identifying_code = null;
    target.tv_get_identifying_code = null;
  }
}
