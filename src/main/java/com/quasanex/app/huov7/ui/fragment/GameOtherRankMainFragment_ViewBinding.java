/*
 * Butter Knife binding for GameOtherRankMainFragment. It looks up the header views, tab layout and
 * pager in the inflated view, assigns them to the fragment's fields and nulls them on unbind.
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

public class GameOtherRankMainFragment_ViewBinding implements Unbinder {
  private GameOtherRankMainFragment target;

  @UiThread
  public GameOtherRankMainFragment_ViewBinding(GameOtherRankMainFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type cast, which matches the View type of
    // title_container.
    target.title_container = Utils.findRequiredView(source, R.id.title_container, "field 'title_container'");
    target.tv_gameSearch = Utils.findRequiredViewAsType(source, R.id.tv_gameSearch, "field 'tv_gameSearch'", TextView.class);
    target.ll_downManager = Utils.findRequiredViewAsType(source, R.id.ll_downManager, "field 'll_downManager'", LinearLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.has_msg_tip = Utils.findRequiredViewAsType(source, R.id.has_msg_tip, "field 'has_msg_tip'", TextView.class);
    // The tab layout and pager ids come from com.jisheng.yxq.R, while the header ids above come
    // from the app's own R class.
    target.tablayout = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.viewpager, "field 'viewpager'", SViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOtherRankMainFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the fragment no longer holds these views
    // once its view is gone.
    target.title_container = null;
    target.tv_gameSearch = null;
    target.ll_downManager = null;
    target.ll_msg = null;
    target.has_msg_tip = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
