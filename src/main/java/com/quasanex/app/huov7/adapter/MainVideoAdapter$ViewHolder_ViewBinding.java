/*
 * Connects the fields of MainVideoAdapter.ViewHolder to the views of its item layout, and clears
 * them again later. The constructor looks up each view by id in source, checks its type and stores
 * it on the target. unbind drops the target and sets the same fields to null, and it may run only
 * once per binding.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainVideoAdapter.ViewHolder target;

  @UiThread
  public MainVideoAdapter$ViewHolder_ViewBinding(MainVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view is of
    // another class, and the quoted field name goes into that error. Some ids here come from a
    // second R class, so the layout must also carry those ids.
    target.fl_video_container = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'fl_video_container'", FrameLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.center_start = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.center_start, "field 'center_start'", ImageView.class);
    // ll_game_des_container is held as a plain View, so findRequiredView is used here with no type
    // check.
    target.ll_game_des_container = Utils.findRequiredView(source, R.id.ll_game_des_container, "field 'll_game_des_container'");
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.iv_rating = Utils.findRequiredViewAsType(source, R.id.iv_rating, "field 'iv_rating'", ImageView.class);
    target.tv_game_rating = Utils.findRequiredViewAsType(source, R.id.tv_game_rating, "field 'tv_game_rating'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.tv_game_size = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_size, "field 'tv_game_size'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.tv_game_des = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_des, "field 'tv_game_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoAdapter.ViewHolder target = this.target;
    // A second unbind, or any unbind after the target was cleared, throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_video_container = null;
    target.iv_cover = null;
    target.center_start = null;
    target.ll_game_des_container = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.iv_rating = null;
    target.tv_game_rating = null;
    target.tv_game_type = null;
    target.tv_game_size = null;
    target.tv_played_count = null;
    target.tv_game_des = null;
  }
}
