/*
 * Looks up each view that TranslationListProvider.ViewHolder needs in a row's inflated layout and
 * stores it in the holder's fields. unbind later clears those fields. The constructor runs every
 * lookup against the row's root view and keeps the holder as its target. unbind works only once,
 * because it nulls that target.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.TimeTextView;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class TranslationListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind nulls it, so a null value
   * means the bindings were already cleared.
   */
  private TranslationListProvider.ViewHolder target;

  @UiThread
  public TranslationListProvider$ViewHolder_ViewBinding(TranslationListProvider.ViewHolder target,
      View source) {
    // Kept so that unbind can later null the fields of this same holder.
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // is not the expected type, so the layout and the holder must agree.
    target.tv_status_des = Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'tv_status_des'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_time, "field 'tv_time'", TimeTextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_sold_out = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tv_sold_out'", TextView.class);
    target.tv_cancle_favorite = Utils.findRequiredViewAsType(source, R.id.tv_cancle_favorite, "field 'tv_cancle_favorite'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_cancle_order = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order, "field 'tv_cancle_order'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", RoundedImageView.class);
    target.tv_sell_title = Utils.findRequiredViewAsType(source, R.id.tv_sell_title, "field 'tv_sell_title'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_use_guide = Utils.findRequiredViewAsType(source, R.id.tv_use_guide, "field 'tv_use_guide'", TextView.class);
    target.tv_desc_tip = Utils.findRequiredViewAsType(source, R.id.tv_desc_tip, "field 'tv_desc_tip'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The divider and the option container are bound as plain View with no cast; the provider only
    // toggles their visibility.
    target.line_devider = Utils.findRequiredView(source, R.id.line_devider, "field 'line_devider'");
    target.rl_opt_container = Utils.findRequiredView(source, R.id.rl_opt_container, "field 'rl_opt_container'");
    target.tv_edit_price = Utils.findRequiredViewAsType(source, R.id.tv_edit_price, "field 'tv_edit_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the holder.
    TranslationListProvider.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference in the holder is dropped, so the holder no longer points at this row's
    // views.
    target.tv_status_des = null;
    target.tv_time = null;
    target.tv_payment = null;
    target.tv_edit = null;
    target.tv_sold_out = null;
    target.tv_cancle_favorite = null;
    target.tv_delete = null;
    target.tv_cancle_order = null;
    target.iv_icon = null;
    target.tv_sell_title = null;
    target.tv_game_name = null;
    target.tv_price = null;
    target.tv_use_guide = null;
    target.tv_desc_tip = null;
    target.tv_date = null;
    target.line_devider = null;
    target.rl_opt_container = null;
    target.tv_edit_price = null;
  }
}
