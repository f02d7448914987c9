/*
 * Connects AchievementActivity's annotated fields and its click handler to the views in its
 * layout. The constructor finds each view by id under the source view, casts it to the field's
 * type and assigns it, then attaches debouncing click listeners to the three clickable views, each
 * forwarding to target.onClick. It keeps the target and those three views so that unbind can clear
 * every field and remove the listeners. unbind may be called only once.
 */
package com.quasanex.app.huov7.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jisheng.yxq.R;

/**
 * Implements Unbinder, the handle that ButterKnife.bind returns so a caller can release the
 * bindings later.
 */
public class AchievementActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and the null marks the bindings as cleared.
   */
  private AchievementActivity target;

  /**
   * This view and the two below are kept only so that unbind can detach their click listeners.
   */
  private View titleLeftView;

  private View refreshView;

  private View scoreMallView;

  /**
   * Must run on the UI thread. Each required lookup fails immediately when its id is absent, and
   * the quoted field or method description goes into the error message.
   */
  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the uncast view is
    // needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards to onClick; the refresh case in onClick also applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_downManager = Utils.findRequiredViewAsType(source, R.id.iv_downManager, "field 'iv_downManager'", ImageView.class);
    // The tv_share view is stored in tvRecord, so the field name differs from the id it is bound
    // to.
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvRecord'", TextView.class);
    target.tv_my_score = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These ids are read from the app module's R class, while the lookups above use the imported
    // R.
    target.tv_total_recharge_proccess = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_recharge_proccess, "field 'tv_total_recharge_proccess'", TextView.class);
    target.tv_total_recharge_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_recharge_des, "field 'tv_total_recharge_des'", TextView.class);
    target.tv_total_recharge_status = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_recharge_status, "field 'tv_total_recharge_status'", TextView.class);
    target.tv_available_score_total_recharge = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_available_score_total_recharge, "field 'tv_available_score_total_recharge'", TextView.class);
    target.iv_total_recharge_completed = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_total_recharge_completed, "field 'iv_total_recharge_completed'", ImageView.class);
    target.tv_total_signin_proccess = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_signin_proccess, "field 'tv_total_signin_proccess'", TextView.class);
    target.tv_total_signin_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_signin_des, "field 'tv_total_signin_des'", TextView.class);
    target.tv_total_signin_status = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_signin_status, "field 'tv_total_signin_status'", TextView.class);
    target.tv_available_score_total_signin = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_available_score_total_signin, "field 'tv_available_score_total_signin'", TextView.class);
    target.iv_total_signin_completed = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_total_signin_completed, "field 'iv_total_signin_completed'", ImageView.class);
    target.tv_total_answer_proccess = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_answer_proccess, "field 'tv_total_answer_proccess'", TextView.class);
    target.tv_total_answer_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_answer_des, "field 'tv_total_answer_des'", TextView.class);
    target.tv_total_answer_status = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_answer_status, "field 'tv_total_answer_status'", TextView.class);
    target.tv_available_score_total_answer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_available_score_total_answer, "field 'tv_available_score_total_answer'", TextView.class);
    target.iv_total_answer_completed = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_total_answer_completed, "field 'iv_total_answer_completed'", ImageView.class);
    target.tv_total_comment_proccess = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_comment_proccess, "field 'tv_total_comment_proccess'", TextView.class);
    target.tv_total_comment_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_comment_des, "field 'tv_total_comment_des'", TextView.class);
    target.tv_total_comment_status = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_comment_status, "field 'tv_total_comment_status'", TextView.class);
    target.tv_available_score_total_comment = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_available_score_total_comment, "field 'tv_available_score_total_comment'", TextView.class);
    target.iv_total_comment_completed = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_total_comment_completed, "field 'iv_total_comment_completed'", ImageView.class);
    // ll_score_mall has no field; its view is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_score_mall, "method 'onClick'");
    scoreMallView = view;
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
    AchievementActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind fails loudly instead
    // of passing unnoticed.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are reset, so this object stops holding the activity even though
    // the local copy is still in use below.
    this.target = null;

    // Setting each field to null drops the activity's references to the views after unbind.
    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_share = null;
    target.iv_downManager = null;
    target.tvRecord = null;
    target.tv_my_score = null;
    target.iv_refresh = null;
    target.swiperefresh = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.tv_total_recharge_proccess = null;
    target.tv_total_recharge_des = null;
    target.tv_total_recharge_status = null;
    target.tv_available_score_total_recharge = null;
    target.iv_total_recharge_completed = null;
    target.tv_total_signin_proccess = null;
    target.tv_total_signin_des = null;
    target.tv_total_signin_status = null;
    target.tv_available_score_total_signin = null;
    target.iv_total_signin_completed = null;
    target.tv_total_answer_proccess = null;
    target.tv_total_answer_des = null;
    target.tv_total_answer_status = null;
    target.tv_available_score_total_answer = null;
    target.iv_total_answer_completed = null;
    target.tv_total_comment_proccess = null;
    target.tv_total_comment_des = null;
    target.tv_total_comment_status = null;
    target.tv_available_score_total_comment = null;
    target.iv_total_comment_completed = null;

    // The listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    scoreMallView.setOnClickListener(null);
    scoreMallView = null;
  }
}
