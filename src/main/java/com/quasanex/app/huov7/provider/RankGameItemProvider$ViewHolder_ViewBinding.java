/*
 * Fills the view fields of a RankGameItemProvider.ViewHolder from an inflated item layout, and
 * clears them again. The constructor looks up each id in source, casts the view when the field is
 * narrower than View, and stores it on the target. unbind drops the target and nulls every field.
 * One binding instance serves one holder, and unbind can succeed only once on it.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RankGameItemProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private RankGameItemProvider.ViewHolder target;

  @UiThread
  public RankGameItemProvider$ViewHolder_ViewBinding(RankGameItemProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception when the id is absent from source
    // or the view is not of the given class. The quoted field name goes into that error message.
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    // view_space and ll_rating_container are declared as plain View, so findRequiredView is used
    // with no cast.
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.ll_rating_container = Utils.findRequiredView(source, R.id.ll_rating_container, "field 'll_rating_container'");
    target.tv_game_rating = Utils.findRequiredViewAsType(source, R.id.tv_game_rating, "field 'tv_game_rating'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.rcy_tag = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.rcy_tag, "field 'rcy_tag'", RecyclerView.class);
    target.iv_offline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'iv_offline'", ImageView.class);
    target.full_container = Utils.findRequiredViewAsType(source, R.id.full_container, "field 'full_container'", ConstraintLayout.class);
    target.ll_simple_container = Utils.findRequiredViewAsType(source, R.id.ll_simple_container, "field 'll_simple_container'", LinearLayout.class);
    target.tv_game_name_two = Utils.findRequiredViewAsType(source, R.id.tv_game_name_two, "field 'tv_game_name_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGameItemProvider.ViewHolder target = this.target;
    // this.target is cleared before the fields, so a repeat call reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ranking = null;
    target.view_space = null;
    target.iv_game_icon = null;
    target.ll_rating_container = null;
    target.tv_game_rating = null;
    target.tv_open_time = null;
    target.tv_game_name = null;
    target.tv_game_type = null;
    target.tv_game_size = null;
    target.tv_played_count = null;
    target.rcy_tag = null;
    target.iv_offline = null;
    target.full_container = null;
    target.ll_simple_container = null;
    target.tv_game_name_two = null;
  }
}
