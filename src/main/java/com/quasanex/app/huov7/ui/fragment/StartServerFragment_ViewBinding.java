/*
 * Assigns StartServerFragment's annotated fields from views found under a given root view and
 * routes clicks on the two title icons to the fragment's onClick. unbind reverses this. Every
 * lookup is required, so construction needs a root that already holds all five views, and unbind
 * may run only once.
 */
package com.quasanex.app.huov7.ui.fragment;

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
import com.welvivex.views.viewpager.SViewPager;

public class StartServerFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null there, which marks the
   * binding as released.
   */
  private StartServerFragment target;

  /**
   * Kept so unbind can remove the click listener from this same view.
   */
  private View viewTitleLeft;

  private View viewTitleDown;

  @UiThread
  public StartServerFragment_ViewBinding(final StartServerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a
    // double tap does not finish the activity or open the download screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // This id comes from the app's own R class, matching the reference in StartServerFragment's
    // click handler.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown' and method 'onClick'");
    target.ivTitleDown = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    viewTitleDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartServerFragment target = this.target;
    // The first call nulls target, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpList = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.ivTitleDown = null;
    target.tablayout = null;

    // Clearing the listeners lets these views drop their references to the fragment.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleDown.setOnClickListener(null);
    viewTitleDown = null;
  }
}
