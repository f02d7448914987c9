/*
 * Fills the five view fields of a SelectSmallAccountTopProvider.ViewHolder from the inflated
 * header layout, and clears them again in unbind. Each lookup throws an exception when the view is
 * missing or has another type, and unbind throws if it runs a second time.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class SelectSmallAccountTopProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are already cleared.
   */
  private SelectSmallAccountTopProvider.ViewHolder target;

  @UiThread
  public SelectSmallAccountTopProvider$ViewHolder_ViewBinding(SelectSmallAccountTopProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The icon and game name ids come from com.jisheng.yxq.R, while the other ids come from
    // com.quasanex.app.huov7.R.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_platform_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_platform_type, "field 'iv_platform_type'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_small_account_total = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_small_account_total, "field 'tv_small_account_total'", TextView.class);
    target.tv_recyclable_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recyclable_amount, "field 'tv_recyclable_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSmallAccountTopProvider.ViewHolder target = this.target;
    // Reading and clearing the field before nulling the views makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_game_icon = null;
    target.iv_platform_type = null;
    target.tv_game_name = null;
    // These two count fields are nulled like the rest, so the holder keeps no reference to the
    // row's views.
    target.tv_small_account_total = null;
    target.tv_recyclable_amount = null;
  }
}
