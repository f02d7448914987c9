/*
 * Fills the view fields of a RecycleSwitchRecordItemProvider.ViewHolder from an inflated record
 * row, and clears them again later. The constructor looks up each id under source and stores the
 * typed view in the holder. ButterKnife's Utils throws an exception if a required view is missing
 * or has another type. unbind may be called once: it drops the held target first, so a second call
 * throws instead of nulling the fields twice.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.TimeTextView;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class RecycleSwitchRecordItemProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private RecycleSwitchRecordItemProvider.ViewHolder target;

  @UiThread
  public RecycleSwitchRecordItemProvider$ViewHolder_ViewBinding(RecycleSwitchRecordItemProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Some ids come from the com.jisheng.yxq R class and others from com.quasanex.app.huov7.R. Both
    // must resolve to views in the same layout.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_platform_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_platform_type, "field 'iv_platform_type'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.iv_expired = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_expired, "field 'iv_expired'", ImageView.class);
    target.iv_retired = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_retired, "field 'iv_retired'", ImageView.class);
    // The two container fields are declared as plain View, so they are looked up without a type
    // check. The provider only changes their visibility.
    target.ll_redeem_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_redeem_container, "field 'll_redeem_container'");
    target.tv_redeem = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    // The countdown uses the app's TimeTextView, so the layout element with this id must be of
    // that class for the typed lookup to succeed.
    target.tv_count_down = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_count_down, "field 'tv_count_down'", TimeTextView.class);
    target.tv_amount_area = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_amount_area, "field 'tv_amount_area'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.ll_redeem_amount_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_redeem_amount_container, "field 'll_redeem_amount_container'");
    target.tv_redeem_area = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_redeem_area, "field 'tv_redeem_area'", TextView.class);
    target.tv_redeem_amount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_redeem_amount, "field 'tv_redeem_amount'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleSwitchRecordItemProvider.ViewHolder target = this.target;
    // A null target means unbind already ran, and this check makes repeated calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views, in the same order
    // they were bound.
    target.riv_game_icon = null;
    target.iv_platform_type = null;
    target.tv_game_name = null;
    target.tv_nickName = null;
    target.iv_expired = null;
    target.iv_retired = null;
    target.ll_redeem_container = null;
    target.tv_redeem = null;
    target.tv_count_down = null;
    target.tv_amount_area = null;
    target.tv_amount = null;
    target.ll_redeem_amount_container = null;
    target.tv_redeem_area = null;
    target.tv_redeem_amount = null;
    target.tv_date = null;
  }
}
