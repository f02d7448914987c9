/*
 * Binds the views of a SigninNewActivity layout to the activity's fields and sends clicks on nine
 * views to the activity's single onClick method. The constructor looks up every view by id in the
 * given source root. Ids come from two R classes. The views that take clicks are also kept in
 * private fields. unbind reverses all of this: it clears the activity's fields, detaches each
 * listener and drops the held views. The target field doubles as the bound flag, so unbind works
 * once and any later call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class SigninNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives both the bound fields and the clicks; null once unbind has run, which
   * is how a repeated unbind is detected.
   */
  private SigninNewActivity target;

  /**
   * Each of these view fields is held only so that unbind can detach its click listener; the
   * activity has no field for most of them.
   */
  private View signinView;

  private View titleLeftView;

  private View refreshView;

  private View scoreMallView;

  private View signinLeftClickView;

  private View signinRightClickView;

  private View leftClickView;

  private View rightClickView;

  private View gotoVipView;

  /**
   * Must run on the UI thread. source is the root searched for every id. If any required id is
   * missing or has the wrong type, Utils throws part way through, and the target is left with only
   * the fields assigned before that point.
   */
  @UiThread
  public SigninNewActivity_ViewBinding(SigninNewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup before it is stored in its own field.
    View view;
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.tv_continue_days = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_continue_days, "field 'tv_continue_days'", TextView.class);
    target.tv_total_days = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_total_days, "field 'tv_total_days'", TextView.class);
    // iv_signin is both a field and a click target, so it is found once as a plain View and then
    // cast. The same instance ends up in target.iv_signin and in signinView.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_signin, "field 'iv_signin' and method 'onClick'");
    target.iv_signin = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_signin, "field 'iv_signin'", ImageView.class);
    signinView = view;
    // The debouncing listener drops a repeat click that comes in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so one onClick on the activity must tell the nine
        // sources apart, for example by id.
        target.onClick(p0);
      }
    });
    target.tv_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_will_get_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_will_get_score, "field 'tv_will_get_score'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recycler_signin_days, "field 'recyclerView'", RecyclerView.class);
    target.tv_suffix = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_suffix, "field 'tv_suffix'", TextView.class);
    target.tv_retroactive_cards = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_retroactive_cards, "field 'tv_retroactive_cards'", TextView.class);
    target.tv_end_suffix = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_end_suffix, "field 'tv_end_suffix'", TextView.class);
    target.tv_sign_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_sign_score, "field 'tv_sign_score'", TextView.class);
    // Bound as a plain View with no cast, so the activity field only needs to accept a View.
    target.ll_middle_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_middle_container, "field 'll_middle_container'");
    target.rl_vip_tip_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rl_vip_tip_container, "field 'rl_vip_tip_container'", RelativeLayout.class);
    target.recycler_week_month_singin = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recycler_week_month_singin, "field 'recycler_week_month_singin'", RecyclerView.class);
    target.tv_week_continue_days = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_week_continue_days, "field 'tv_week_continue_days'", TextView.class);
    target.tv_month_total_days = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_month_total_days, "field 'tv_month_total_days'", TextView.class);
    target.tv_retroactive_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_retroactive_count, "field 'tv_retroactive_count'", TextView.class);
    target.tv_year_retroactive_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_year_retroactive_count, "field 'tv_year_retroactive_count'", TextView.class);
    target.tv_no_vip_tip = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_no_vip_tip, "field 'tv_no_vip_tip'", TextView.class);
    target.ll_total_signin_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_total_signin_container, "field 'll_total_signin_container'");
    // From here on, views are bound only for clicks. Their description string names just the
    // method, and it appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_mall, "method 'onClick'");
    scoreMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_signin_left_click, "method 'onClick'");
    signinLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_signin_right_click, "method 'onClick'");
    signinRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_left_click, "method 'onClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_right_click, "method 'onClick'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_goto_vip, "method 'onClick'");
    gotoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the rest is cleared. A second call then
    // fails at the null check instead of clearing twice.
    SigninNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields sees null, so it must not touch
    // them once the binding is released.
    target.tv_titleName = null;
    target.tv_continue_days = null;
    target.tv_total_days = null;
    target.iv_signin = null;
    target.tv_score = null;
    target.tv_will_get_score = null;
    target.recyclerView = null;
    target.tv_suffix = null;
    target.tv_retroactive_cards = null;
    target.tv_end_suffix = null;
    target.tv_sign_score = null;
    target.ll_middle_container = null;
    target.rl_vip_tip_container = null;
    target.recycler_week_month_singin = null;
    target.tv_week_continue_days = null;
    target.tv_month_total_days = null;
    target.tv_retroactive_count = null;
    target.tv_year_retroactive_count = null;
    target.tv_no_vip_tip = null;
    target.ll_total_signin_container = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity, reachable for as long as the view itself
    // lives.
    signinView.setOnClickListener(null);
    signinView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    scoreMallView.setOnClickListener(null);
    scoreMallView = null;
    signinLeftClickView.setOnClickListener(null);
    signinLeftClickView = null;
    signinRightClickView.setOnClickListener(null);
    signinRightClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    gotoVipView.setOnClickListener(null);
    gotoVipView = null;
  }
}
