/*
 * Fills the six view fields of a StartServerGameItemViewProvider.ViewHolder from an item view and
 * later clears them. Each lookup checks that the view exists and has the expected type, else
 * throws naming the field. unbind drops the holder reference and nulls every field, so the holder
 * no longer holds its views.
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

public class StartServerGameItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private StartServerGameItemViewProvider.ViewHolder target;

  @UiThread
  public StartServerGameItemViewProvider$ViewHolder_ViewBinding(
      StartServerGameItemViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    target.tvTimeInfo = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_time_info, "field 'tvTimeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerGameItemViewProvider.ViewHolder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvGameSize = null;
    target.tv_server_name = null;
    target.tvOneword = null;
    target.tvTimeInfo = null;
  }
}
