/*
 * Connects GameRankNewFragment to its layout using ButterKnife. The constructor looks up each
 * required view in source, casts it and stores it in the fragment's fields. It also attaches
 * debouncing click listeners to six views, and each listener forwards to target.onClick. unbind
 * reverses all of this: it nulls the fragment fields, removes the listeners and refuses a second
 * call. A missing required ID makes ButterKnife's Utils throw during construction, so every listed
 * view must exist in the layout.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.welvivex.views.viewpager.SViewPager;

public class GameRankNewFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private GameRankNewFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. Two of them,
   * iv_recomend_game and iv_new_game, have no matching field in the fragment.
   */
  private View ivSearchView;

  private View ivTitleDownView;

  private View tvRecommendView;

  private View tvNewGameView;

  private View ivRecommendGameView;

  private View ivNewGameView;

  @UiThread
  public GameRankNewFragment_ViewBinding(GameRankNewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the field if one exists, and
    // then given a listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.tv_titleName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // The description string is used only in ButterKnife's error message when the view is missing.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, com.jisheng.yxq.R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'iv_title_down' and method 'onClick'");
    target.iv_title_down = Utils.castView(view, R.id.iv_title_down, "field 'iv_title_down'", ImageView.class);
    ivTitleDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vp_main_game = Utils.findRequiredViewAsType(source, R.id.vp_main_game, "field 'vp_main_game'", SViewPager.class);
    target.right_drawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'right_drawer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend' and method 'onClick'");
    target.tv_recommend = Utils.castView(view, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    tvRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_game, "field 'tv_new_game' and method 'onClick'");
    target.tv_new_game = Utils.castView(view, R.id.tv_new_game, "field 'tv_new_game'", TextView.class);
    tvNewGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewDrawer = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.recyclerView, "field 'recyclerViewDrawer'", RecyclerView.class);
    // Only a click listener is attached here; the view is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_recomend_game, "method 'onClick'");
    ivRecommendGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_game, "method 'onClick'");
    ivNewGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankNewFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.title = null;
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_search = null;
    target.iv_title_down = null;
    target.drawerLayout = null;
    target.tablayout = null;
    target.vp_main_game = null;
    target.right_drawer = null;
    target.tv_recommend = null;
    target.tv_new_game = null;
    target.recyclerViewDrawer = null;

    // Listeners are removed so the views no longer reference target after unbinding.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTitleDownView.setOnClickListener(null);
    ivTitleDownView = null;
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvNewGameView.setOnClickListener(null);
    tvNewGameView = null;
    ivRecommendGameView.setOnClickListener(null);
    ivRecommendGameView = null;
    ivNewGameView.setOnClickListener(null);
    ivNewGameView = null;
  }
}
