/*
 * Fills the six view fields of a StartServerGameListProvider.ViewHolder from an item view and
 * later clears them. Each lookup throws, naming the field, when the view is absent or of another
 * type. unbind nulls the holder reference and every field. It may run only once.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class StartServerGameListProvider$ViewHolder_ViewBinding implements Unbinder {
  private StartServerGameListProvider.ViewHolder target;

  @UiThread
  public StartServerGameListProvider$ViewHolder_ViewBinding(
      StartServerGameListProvider.ViewHolder target, View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerGameListProvider.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.tvOneword = null;
    target.tvTimeInfo = null;
    target.tv_server_name = null;
  }
}
