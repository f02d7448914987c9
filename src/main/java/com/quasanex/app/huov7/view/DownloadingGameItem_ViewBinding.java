/*
 * Binds a DownloadingGameItem to the child views of a given source view. The constructor looks up
 * nine required views by id, stores them in the target's fields, and sends clicks on the delete
 * icon and the download-option row to the target's onClick. unbind later clears those fields and
 * detaches both listeners. The constructor must run first, and unbind works only once, because a
 * second call finds the target reference already null and throws.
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

public class DownloadingGameItem_ViewBinding implements Unbinder {
  private DownloadingGameItem target;

  /**
   * Kept only so unbind can remove the click listener attached to the delete icon.
   */
  private View ivDeleteView;

  private View llDownOptionView;

  @UiThread
  public DownloadingGameItem_ViewBinding(DownloadingGameItem target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener, so one lookup
    // serves the cast and the listener.
    View view;
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvGameName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Fails with an exception if the id is absent; the description names both the field and the
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener drops a click that follows another within the same frame, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    target.ivDownStatus = Utils.findRequiredViewAsType(source, R.id.iv_down_status, "field 'ivDownStatus'", ImageView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvDownSpeed = Utils.findRequiredViewAsType(source, R.id.tv_down_speed, "field 'tvDownSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_down_option, "field 'llDownOption' and method 'onClick'");
    target.llDownOption = Utils.castView(view, R.id.ll_down_option, "field 'llDownOption'", LinearLayout.class);
    llDownOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingGameItem target = this.target;
    // The target is nulled first, so a repeat unbind call fails this check instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLine = null;
    target.tvGameName = null;
    target.progressBar = null;
    target.ivDelete = null;
    target.tvDownStatus = null;
    target.ivDownStatus = null;
    target.tvDownSize = null;
    target.tvDownSpeed = null;
    target.llDownOption = null;

    // Removing the listeners drops the anonymous classes that capture target, releasing it along
    // with the cleared fields.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    llDownOptionView.setOnClickListener(null);
    llDownOptionView = null;
  }
}
