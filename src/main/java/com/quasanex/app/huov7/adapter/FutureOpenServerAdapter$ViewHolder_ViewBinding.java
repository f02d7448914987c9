/*
 * Fills the six view fields of a FutureOpenServerAdapter.ViewHolder by id and nulls them in
 * unbind. A second unbind throws, because target is cleared first.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class FutureOpenServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FutureOpenServerAdapter.ViewHolder target;

  @UiThread
  public FutureOpenServerAdapter$ViewHolder_ViewBinding(FutureOpenServerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.tv_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tv_vip_level'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    // findRequiredView only checks that the id exists. No type check is needed because the field
    // is a plain View.
    target.ll_container = Utils.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.tv_game_zone = Utils.findRequiredViewAsType(source, R.id.tv_game_zone, "field 'tv_game_zone'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureOpenServerAdapter.ViewHolder target = this.target;
    // This guard makes a repeated unbind fail loudly instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_icon = null;
    target.tv_vip_level = null;
    target.tv_game_name = null;
    target.ll_container = null;
    target.tv_game_zone = null;
    target.tv_open_time = null;
  }
}
