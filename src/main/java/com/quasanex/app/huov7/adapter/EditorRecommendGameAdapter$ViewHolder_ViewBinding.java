/*
 * Fills the eight view fields of an EditorRecommendGameAdapter.ViewHolder from its item view by
 * id, checking each view's type, and nulls them again in unbind.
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

public class EditorRecommendGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditorRecommendGameAdapter.ViewHolder target;

  @UiThread
  public EditorRecommendGameAdapter$ViewHolder_ViewBinding(EditorRecommendGameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type. The inflated layout must therefore contain all eight ids.
    target.iv_game_cover = Utils.findRequiredViewAsType(source, R.id.iv_game_cover, "field 'iv_game_cover'", ImageView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_rating = Utils.findRequiredViewAsType(source, R.id.tv_game_rating, "field 'tv_game_rating'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.tv_game_des = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_des, "field 'tv_game_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorRecommendGameAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once: target is nulled before the fields, so a second unbind
    // throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_cover = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.tv_game_rating = null;
    target.tv_game_type = null;
    target.tv_game_size = null;
    target.tv_played_count = null;
    target.tv_game_des = null;
  }
}
