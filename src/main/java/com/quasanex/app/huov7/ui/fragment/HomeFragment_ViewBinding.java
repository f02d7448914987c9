/*
 * Binds HomeFragment's annotated fields to views in the inflated layout. It also gives seven of
 * those views debounced click listeners that forward to HomeFragment.onClick. The views carrying
 * listeners are kept in their own fields so unbind can detach them later. unbind clears the
 * fragment's fields and these listeners exactly once, and a second call throws.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also marks whether bindings are still
   * live.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the other six view fields below
   * serve the same purpose.
   */
  private View tabContainerView;

  private View titleContainerView;

  private View gameSearchView;

  private View downManagerView;

  private View msgView;

  private View rankView;

  private View trailerView;

  /**
   * findRequiredView throws if an id is missing from source, and the description string names the
   * field and method in that error. castView additionally checks the view's type before
   * assignment.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Assigned as a plain View, matching the field's declared type, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.ll_tab_container, "field 'll_tab_container' and method 'onClick'");
    target.ll_tab_container = view;
    tabContainerView = view;
    // Each listener forwards the clicked view, so HomeFragment.onClick tells the seven sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_container, "field 'title_container' and method 'onClick'");
    target.title_container = view;
    titleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tj_gameSearch, "field 'main_tj_gameSearch' and method 'onClick'");
    target.main_tj_gameSearch = Utils.castView(view, R.id.main_tj_gameSearch, "field 'main_tj_gameSearch'", TextView.class);
    gameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views have no click handling, so they are only looked up by type and assigned.
    target.cl_recommend_title_right_container = Utils.findRequiredView(source, R.id.cl_recommend_title_right_container, "field 'cl_recommend_title_right_container'");
    target.has_msg_tip = Utils.findRequiredViewAsType(source, R.id.has_msg_tip, "field 'has_msg_tip'", TextView.class);
    target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", SViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "field 'iv_tj_downManager' and method 'onClick'");
    target.iv_tj_downManager = Utils.castView(view, R.id.iv_tj_downManager, "field 'iv_tj_downManager'", LinearLayout.class);
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tj_msg, "field 'iv_tj_msg' and method 'onClick'");
    target.iv_tj_msg = Utils.castView(view, R.id.iv_tj_msg, "field 'iv_tj_msg'", LinearLayout.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'll_rank' and method 'onClick'");
    target.ll_rank = Utils.castView(view, R.id.ll_rank, "field 'll_rank'", LinearLayout.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trailer, "field 'll_trailer' and method 'onClick'");
    target.ll_trailer = Utils.castView(view, R.id.ll_trailer, "field 'll_trailer'", LinearLayout.class);
    trailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.iv_search_icon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'iv_search_icon'", ImageView.class);
    target.iv_download_icon = Utils.findRequiredViewAsType(source, R.id.iv_download_icon, "field 'iv_download_icon'", ImageView.class);
    target.iv_msg_icon = Utils.findRequiredViewAsType(source, R.id.iv_msg_icon, "field 'iv_msg_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the fragment's references to the layout's views.
    target.ll_tab_container = null;
    target.tablayout = null;
    target.title_container = null;
    target.main_tj_gameSearch = null;
    target.cl_recommend_title_right_container = null;
    target.has_msg_tip = null;
    target.vp_home = null;
    target.iv_tj_downManager = null;
    target.iv_tj_msg = null;
    target.ll_rank = null;
    target.ll_trailer = null;
    target.tv_download = null;
    target.tv_msg = null;
    target.iv_search_icon = null;
    target.iv_download_icon = null;
    target.iv_msg_icon = null;

    // Removing the listeners drops the views' references back to the fragment, which each listener
    // holds through target.
    tabContainerView.setOnClickListener(null);
    tabContainerView = null;
    titleContainerView.setOnClickListener(null);
    titleContainerView = null;
    gameSearchView.setOnClickListener(null);
    gameSearchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    trailerView.setOnClickListener(null);
    trailerView = null;
  }
}
