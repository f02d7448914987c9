/*
 * Looks up the record screen's title text, tab layout and view pager in the source view, stores
 * them in the activity's fields, and routes clicks on the title-bar left icon to activity.onClick.
 * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong
 * type, so the layout must contain all four views.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

public final class SnatchTreasureRecordActivity_ViewBinding implements Unbinder {
  private SnatchTreasureRecordActivity activity;

  private View backButton;

  @UiThread
  public SnatchTreasureRecordActivity_ViewBinding(SnatchTreasureRecordActivity activity,
      View source) {
    this.activity = activity;
    activity.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    activity.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    backButton = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SnatchTreasureRecordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first makes a second unbind throw instead of clearing twice.
    this.activity = null;

    activity.tv_titleName = null;
    activity.tablayout = null;
    activity.viewpager = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
