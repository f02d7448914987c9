/*
 * Connects SelectServerActivity's view fields to views in its layout by id, and sends back-arrow
 * clicks to the activity's onClick. unbind undoes this by clearing every field and the click
 * listener. A second unbind call throws.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;
import com.welvivex.views.viewpager.SViewPager;

public class SelectServerActivity_ViewBinding implements Unbinder {
  private SelectServerActivity activity;

  private View titleLeftView;

  @UiThread
  public SelectServerActivity_ViewBinding(SelectServerActivity activity, View view) {
    this.activity = activity;

    // findRequiredView fails with this message if the id is not in the layout.
    View view1 = Utils.findRequiredView(view, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    activity.iv_titleLeft = Utils.castView(view1, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    // The view is kept so unbind can detach its listener.
    titleLeftView = view1;
    // The debouncing listener filters out rapid repeated taps before calling the activity.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tv_titleName = Utils.findRequiredViewAsType(view, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    activity.iv_game_img = Utils.findRequiredViewAsType(view, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    activity.tv_game_name = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    activity.tablayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectServerActivity activity = this.activity;
    // A null activity means unbind already ran, so the call fails instead of clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first so any later call hits the guard above.
    this.activity = null;

    activity.iv_titleLeft = null;
    activity.tv_titleName = null;
    activity.iv_game_img = null;
    activity.tv_game_name = null;
    activity.tablayout = null;
    activity.viewpager = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
