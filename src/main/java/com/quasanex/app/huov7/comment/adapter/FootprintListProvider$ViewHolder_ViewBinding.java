/*
 * Binds the six view fields of FootprintListProvider.ViewHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor does every lookup at once. If the
 * layout lacks any of these ids, or holds a view of another type under one, construction fails
 * rather than a later bind. After unbind the holder's fields are null and this object keeps no
 * target, so a second unbind call throws.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class FootprintListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is the state the null check in unbind tests for.
   */
  private FootprintListProvider.ViewHolder target;

  @UiThread
  public FootprintListProvider$ViewHolder_ViewBinding(FootprintListProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.iv_is_new = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_is_new, "field 'iv_is_new'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_offline = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_offline, "field 'iv_offline'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_game_icon = null;
    target.iv_is_new = null;
    target.tv_game_name = null;
    target.tv_game_type = null;
    target.tv_date = null;
    target.iv_offline = null;
  }
}
