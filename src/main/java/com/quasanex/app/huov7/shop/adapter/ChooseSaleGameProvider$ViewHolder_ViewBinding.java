/*
 * Binds the views of ChooseSaleGameProvider.ViewHolder: the constructor finds five required views,
 * including the selection checkbox, in the item layout and stores them in the holder's fields, and
 * unbind clears them. Each lookup throws an IllegalStateException naming the field when the id is
 * missing or the view is of another type.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ChooseSaleGameProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private ChooseSaleGameProvider.ViewHolder target;

  @UiThread
  public ChooseSaleGameProvider$ViewHolder_ViewBinding(ChooseSaleGameProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_recharge_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recharge_count, "field 'tv_recharge_count'", TextView.class);
    target.tv_sale = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_sale, "field 'tv_sale'", TextView.class);
    // The checkbox is bound as a CheckBox, so the view under rb_small_select must be one.
    target.rb_small_select = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rb_small_select, "field 'rb_small_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind throws
    // instead of clearing fields again.
    ChooseSaleGameProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_img = null;
    target.tv_game_name = null;
    target.tv_recharge_count = null;
    target.tv_sale = null;
    target.rb_small_select = null;
  }
}
