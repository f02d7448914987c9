/*
 * Connects the fields of NewGameTrailerAdapterV2.ViewHolder to the views of its trailer item
 * layout, and clears them again. The constructor finds each view by id in source, checks its type
 * and assigns it to the target. unbind sets the same eight fields to null and is allowed only
 * once.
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

public class NewGameTrailerAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private NewGameTrailerAdapterV2.ViewHolder target;

  @UiThread
  public NewGameTrailerAdapterV2$ViewHolder_ViewBinding(NewGameTrailerAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another class, and
    // the quoted field name goes into that message. Ids from the second R class must exist in the
    // same layout.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.center_start = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.center_start, "field 'center_start'", ImageView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_first_publish_time = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_first_publish_time, "field 'tv_first_publish_time'", TextView.class);
    target.tv_reservation_count = Utils.findRequiredViewAsType(source, R.id.tv_reservation_count, "field 'tv_reservation_count'", TextView.class);
    target.tv_reservation = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_reservation, "field 'tv_reservation'", TextView.class);
    target.fl_video_container = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'fl_video_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameTrailerAdapterV2.ViewHolder target = this.target;
    // Once the target is cleared, any further unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.center_start = null;
    target.iv_game_icon = null;
    target.tv_game_name = null;
    target.tv_first_publish_time = null;
    target.tv_reservation_count = null;
    target.tv_reservation = null;
    target.fl_video_container = null;
  }
}
