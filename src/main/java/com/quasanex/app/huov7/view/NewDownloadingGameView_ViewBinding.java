/*
 * Wires a NewDownloadingGameView to the views inside its layout. The constructor looks up each
 * required child by resource id, casts it to the field's type and stores it on the target. It also
 * attaches click listeners to the delete icon and the download-option row, and both forward to the
 * target's onClick. unbind reverses all of this, clearing every field and both listeners, and may
 * be called only once.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class NewDownloadingGameView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private NewDownloadingGameView target;

  /**
   * Kept only so unbind can remove the delete icon's click listener after the target's field has
   * been cleared.
   */
  private View viewIvDelete;

  private View viewLlDownOption;

  @UiThread
  public NewDownloadingGameView_ViewBinding(final NewDownloadingGameView target, View source) {
    this.target = target;

    View view;
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvGameName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvDownSpeed = Utils.findRequiredViewAsType(source, R.id.tv_down_speed, "field 'tvDownSpeed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both the field and the click handler, so the message names both uses if
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    // The debouncing listener drops a tap that arrives before the previous click has been handled,
    // so onClick does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDownStatus = Utils.findRequiredViewAsType(source, R.id.iv_down_status, "field 'ivDownStatus'", ImageView.class);
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_down_option, "field 'llDownOption' and method 'onClick'");
    target.llDownOption = Utils.castView(view, R.id.ll_down_option, "field 'llDownOption'", LinearLayout.class);
    viewLlDownOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameImg = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDownloadingGameView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvGameName = null;
    target.tvDownSize = null;
    target.tvDownSpeed = null;
    target.progressBar = null;
    target.ivDelete = null;
    target.ivDownStatus = null;
    target.tvDownStatus = null;
    target.llDownOption = null;
    target.ivGameImg = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // at this point.
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewLlDownOption.setOnClickListener(null);
    viewLlDownOption = null;
  }
}
