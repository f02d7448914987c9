/*
 * Fills the three view fields of a SpecialGameBeanProvider.ViewHolder from an item view and later
 * clears them. Each lookup fails with an exception naming the field when the id is missing or the
 * view has another type.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class SpecialGameBeanProvider$ViewHolder_ViewBinding implements Unbinder {
  private SpecialGameBeanProvider.ViewHolder target;

  @UiThread
  public SpecialGameBeanProvider$ViewHolder_ViewBinding(SpecialGameBeanProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.iv_game_cover = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_game_cover, "field 'iv_game_cover'", ImageView.class);
    target.tv_game_des = Utils.findRequiredViewAsType(source, R.id.tv_game_des, "field 'tv_game_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialGameBeanProvider.ViewHolder target = this.target;
    // unbind may run only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.iv_game_cover = null;
    target.tv_game_des = null;
  }
}
