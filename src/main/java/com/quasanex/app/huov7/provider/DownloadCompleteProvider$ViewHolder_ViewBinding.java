/*
 * Copies the eight views of a download row into the fields of DownloadCompleteProvider.ViewHolder
 * and clears them again on unbind. ButterKnife.bind, called in the holder's constructor, finds
 * this class by name, so the fields are filled before any onBindViewHolder call uses them.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.RoundProgressBar;
import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout;

public class DownloadCompleteProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null so that a second unbind can be detected.
   */
  private DownloadCompleteProvider.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given type. A missing view,
   * or a view of another type, throws an error that names the quoted field. The ids come from two
   * different R classes, and all of them must exist in the inflated layout.
   */
  @UiThread
  public DownloadCompleteProvider$ViewHolder_ViewBinding(DownloadCompleteProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.bgaSwipeItemLayout = Utils.findRequiredViewAsType(source, R.id.item_swipe_root, "field 'bgaSwipeItemLayout'", BGASwipeItemLayout.class);
    target.tv_item_swipe_delete = Utils.findRequiredViewAsType(source, R.id.tv_item_swipe_delete, "field 'tv_item_swipe_delete'", TextView.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rPb = Utils.findRequiredViewAsType(source, R.id.rPb, "field 'rPb'", RoundProgressBar.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCompleteProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields are nulled, so a repeat call throws instead of
    // silently running again.
    this.target = null;

    target.bgaSwipeItemLayout = null;
    target.tv_item_swipe_delete = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.pbDownload = null;
    target.tvProgress = null;
    target.rPb = null;
    target.tvDownStatus = null;
  }
}
