/*
 * Butter Knife binding for GameRankMainFragment. It finds the header, tab layout, pager and
 * message views by id in the inflated view and assigns them to the fragment's fields. unbind nulls
 * the same fields again.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public class GameRankMainFragment_ViewBinding implements Unbinder {
  private GameRankMainFragment target;

  @UiThread
  public GameRankMainFragment_ViewBinding(GameRankMainFragment target, View source) {
    this.target = target;

    // title_container is bound as a plain View, so no type check is made for it; each other lookup
    // also checks the view's class.
    target.title_container = Utils.findRequiredView(source, R.id.title_container, "field 'title_container'");
    target.tv_gameSearch = Utils.findRequiredViewAsType(source, R.id.tv_gameSearch, "field 'tv_gameSearch'", TextView.class);
    // These two ids come from com.jisheng.yxq.R, the rest from the app's own R class.
    target.tablayout = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.has_msg_tip = Utils.findRequiredViewAsType(source, R.id.has_msg_tip, "field 'has_msg_tip'", TextView.class);
    target.ll_downManager = Utils.findRequiredViewAsType(source, R.id.ll_downManager, "field 'll_downManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankMainFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, so the views can be released once the
    // fragment's view is destroyed.
    target.title_container = null;
    target.tv_gameSearch = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ll_msg = null;
    target.has_msg_tip = null;
    target.ll_downManager = null;
  }
}
