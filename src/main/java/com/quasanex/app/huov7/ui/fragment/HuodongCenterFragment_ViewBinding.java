/*
 * ButterKnife binding for HuodongCenterFragment. It looks up the tab bar and the view pager in the
 * given root view and assigns them to the fragment's fields, then clears both on unbind, which
 * throws if called twice.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

public class HuodongCenterFragment_ViewBinding implements Unbinder {
  private HuodongCenterFragment target;

  @UiThread
  public HuodongCenterFragment_ViewBinding(HuodongCenterFragment target, View source) {
    this.target = target;

    // A missing view or a wrong view type throws at bind time instead of leaving a null field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongCenterFragment target = this.target;
    // The cleared target marks this binding as used up, so repeated unbinds fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpList = null;
  }
}
