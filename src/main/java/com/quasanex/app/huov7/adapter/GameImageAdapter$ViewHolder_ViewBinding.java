/*
 * Binds the two image views of a GameImageAdapter row to the inflated row layout and releases them
 * again. The constructor looks up each required view by id; unbind drops the target and nulls both
 * fields.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class GameImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameImageAdapter.ViewHolder target;

  @UiThread
  public GameImageAdapter$ViewHolder_ViewBinding(GameImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.iv_video_type = Utils.findRequiredViewAsType(source, R.id.iv_video_type, "field 'iv_video_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameImageAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
    target.iv_video_type = null;
  }
}
