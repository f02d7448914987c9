/*
 * Binds the three view fields of a MainGameGridAdapter.ViewHolder to their children in the cell
 * layout and nulls them on unbind, which may run only once per binding.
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

public class MainGameGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, after which a second unbind throws IllegalStateException.
   */
  private MainGameGridAdapter.ViewHolder holder;

  @UiThread
  public MainGameGridAdapter$ViewHolder_ViewBinding(MainGameGridAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // A missing id or a view of the wrong class makes the required lookup throw, naming the field
    // in the message.
    holder.tv_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tv_vip_level'", TextView.class);
    holder.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    holder.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameGridAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_vip_level = null;
    holder.iv_game_icon = null;
    holder.tv_game_name = null;
  }
}
