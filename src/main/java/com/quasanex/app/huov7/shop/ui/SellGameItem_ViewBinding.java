/*
 * Connects SellGameItem's fields to the views of one list item by id: the game name, server,
 * description, progress bar, download-status text, icon and money. Only the status text gets a
 * click listener, which forwards to target.onClick. unbind nulls each bound field and detaches
 * that listener. A second unbind call throws IllegalStateException.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class SellGameItem_ViewBinding implements Unbinder {
  private SellGameItem target;

  private View downStatusView;

  @UiThread
  public SellGameItem_ViewBinding(final SellGameItem target, View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // Several ids come from com.quasanex.app.huov7.R while others come from com.jisheng.yxq.R, and
    // both must resolve in the inflated layout.
    target.tvServer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // castView fails if the view with this id is not a ProgressBar.
    target.pbDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.pb_down, "field 'pbDown'", ProgressBar.class);
    View view;
    // This lookup is split into find and cast because the same view also needs the click listener.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_down_status, "field 'tvDownStatus' and method 'onClick'");
    target.tvDownStatus = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
    // The view is kept only so unbind can remove its listener.
    downStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGameIcon = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_game_icon, "field 'ivGameIcon'", RoundedImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellGameItem target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields so a repeated call fails at the guard.
    this.target = null;

    target.tvGameName = null;
    target.tvServer = null;
    target.tvDesc = null;
    target.pbDown = null;
    target.tvDownStatus = null;
    target.ivGameIcon = null;
    target.tvMoney = null;

    // Removing the listener stops later taps from reaching a target whose fields are now null.
    downStatusView.setOnClickListener(null);
    downStatusView = null;
  }
}
