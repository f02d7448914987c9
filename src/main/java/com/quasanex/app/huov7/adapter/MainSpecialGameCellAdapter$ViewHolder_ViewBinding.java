/*
 * Binds each view field of a MainSpecialGameCellAdapter.ViewHolder to its child in the row layout
 * and nulls them again on unbind. The constructor stores the holder and fills every field from the
 * source view. unbind releases them in the same set and refuses a second call.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainSpecialGameCellAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which turns any later unbind into an IllegalStateException.
   */
  private MainSpecialGameCellAdapter.ViewHolder holder;

  @UiThread
  public MainSpecialGameCellAdapter$ViewHolder_ViewBinding(MainSpecialGameCellAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Required lookups throw when an id is absent under source or, for typed lookups, when the
    // view has another class. The quoted field name appears in the error.
    holder.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    holder.ll_rating_container = Utils.findRequiredView(source, R.id.ll_rating_container, "field 'll_rating_container'");
    holder.tv_game_rating = Utils.findRequiredViewAsType(source, R.id.tv_game_rating, "field 'tv_game_rating'", TextView.class);
    holder.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    holder.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    holder.tv_game_size = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    holder.tv_played_count = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    holder.rcy_tag = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.rcy_tag, "field 'rcy_tag'", RecyclerView.class);
    holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSpecialGameCellAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first marks this binding as released before its fields are cleared.
    this.holder = null;

    holder.iv_game_icon = null;
    holder.ll_rating_container = null;
    holder.tv_game_rating = null;
    holder.tv_game_name = null;
    holder.tv_game_type = null;
    holder.tv_game_size = null;
    holder.tv_played_count = null;
    holder.rcy_tag = null;
    holder.view_line = null;
  }
}
