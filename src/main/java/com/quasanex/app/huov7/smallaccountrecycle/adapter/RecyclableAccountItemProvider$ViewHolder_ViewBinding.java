/*
 * Connects a RecyclableAccountItemProvider row holder to the views in its inflated layout, in
 * ButterKnife's binder form. The constructor finds each required view and stores it in a field of
 * the holder. unbind releases those references, and it may be called only once per binder.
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

public class RecyclableAccountItemProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; unbind sets it to null to record that the bindings
   * are gone.
   */
  private RecyclableAccountItemProvider.ViewHolder target;

  @UiThread
  public RecyclableAccountItemProvider$ViewHolder_ViewBinding(
      RecyclableAccountItemProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find the id in the source view with the given type, and the quoted field
    // name is used in the error message if it does not.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_platform_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_platform_type, "field 'iv_platform_type'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_small_account_total = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_small_account_total, "field 'tv_small_account_total'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_recharge_total = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recharge_total, "field 'tv_recharge_total'", TextView.class);
    target.tv_available_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_available_amount, "field 'tv_available_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclableAccountItemProvider.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder clears its own reference before the holder's fields, so a later call is caught by
    // the check above.
    this.target = null;

    target.riv_game_icon = null;
    target.iv_platform_type = null;
    target.tv_game_name = null;
    target.tv_small_account_total = null;
    target.tv_detail = null;
    target.tv_recharge_total = null;
    target.tv_available_amount = null;
  }
}
