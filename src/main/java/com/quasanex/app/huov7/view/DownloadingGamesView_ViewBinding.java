/*
 * Binds a DownloadingGamesView to four required child views (three text views and one image) found
 * in a source view, and unbind clears those fields. No click listeners are set, so unbind only
 * nulls fields. A second unbind call throws because the first one already cleared the target.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class DownloadingGamesView_ViewBinding implements Unbinder {
  private DownloadingGamesView target;

  @UiThread
  public DownloadingGamesView_ViewBinding(DownloadingGamesView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so construction
    // fails instead of leaving a null field.
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvDownNum = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_down_num, "field 'tvDownNum'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_go, "field 'ivGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingGamesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call is rejected by the check above.
    this.target = null;

    target.tvGameName = null;
    target.tvProgress = null;
    target.tvDownNum = null;
    target.ivGo = null;
  }
}
