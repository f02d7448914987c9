/*
 * Binds the views of Apply_game_Activity in ButterKnife style. The constructor looks up each
 * required view under a source view, stores it in the activity's fields, and sends clicks on eight
 * views to the activity's single onClick through debouncing listeners. Views that receive a
 * listener are also kept in this object's own fields so that unbind can detach them. unbind
 * releases the activity's view fields and those listeners, and it can run only once, because a
 * second call throws.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class Apply_game_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private Apply_game_Activity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * View fields below.
   */
  private View viewTitleLeft;

  private View viewKefu;

  private View viewSelectAccount;

  private View viewSelectServer;

  private View viewSelectRole;

  private View viewSelectRechargeDate;

  private View viewSelectOrder;

  private View viewCommit;

  /**
   * Annotated to run on the UI thread; each required lookup throws if the id is absent under
   * source, and the description string names the field or method in that error.
   */
  @UiThread
  public Apply_game_Activity_ViewBinding(final Apply_game_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the raw
    // view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, so rapid repeated
    // taps reach onClick once; the activity tells the views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_kefu, "field 'iv_kefu' and method 'onClick'");
    target.iv_kefu = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views take a typed lookup and no listener, so unbind has nothing to do for them
    // beyond nulling the field.
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_apply_activities_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_apply_activities_name, "field 'tv_apply_activities_name'", TextView.class);
    target.tv_activities_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_activities_date, "field 'tv_activities_date'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_small_account = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_small_account, "field 'tv_small_account'", TextView.class);
    // The two container rows are bound as plain View with no cast, so their target fields only
    // need to be View-typed.
    target.ll_recharge_date_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_recharge_date_container, "field 'll_recharge_date_container'");
    target.tv_recharge_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_recharge_date, "field 'tv_recharge_date'", TextView.class);
    target.tv_server_name = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tv_server_name'", TextView.class);
    target.tv_role_name = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_role_name, "field 'tv_role_name'", TextView.class);
    target.ll_recharge_order_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_recharge_order_container, "field 'll_recharge_order_container'");
    target.tv_order_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.et_remark_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_remark_content, "field 'et_remark_content'", EditText.class);
    target.tv_word_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_select_account, "field 'tv_select_account' and method 'onClick'");
    target.tv_select_account = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_select_account, "field 'tv_select_account'", TextView.class);
    viewSelectAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_select_server, "field 'tv_select_server' and method 'onClick'");
    target.tv_select_server = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_select_server, "field 'tv_select_server'", TextView.class);
    viewSelectServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_select_role, "field 'tv_select_role' and method 'onClick'");
    target.tv_select_role = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_select_role, "field 'tv_select_role'", TextView.class);
    viewSelectRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recharge date, order and commit views get a click listener but no target field, which is
    // why their descriptions mention only "method 'onClick'"; this binding keeps them only in its
    // own View fields.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_select_recharge_date, "method 'onClick'");
    viewSelectRechargeDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_select_order, "method 'onClick'");
    viewSelectOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local, checked, and then the field is nulled, so a second call
    // finds null and throws instead of touching the activity again.
    Apply_game_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views; the three listener-only
    // views have no target field to clear.
    target.iv_titleLeft = null;
    target.iv_kefu = null;
    target.tv_game_name = null;
    target.tv_apply_activities_name = null;
    target.tv_activities_date = null;
    target.tv_type_name = null;
    target.tv_small_account = null;
    target.ll_recharge_date_container = null;
    target.tv_recharge_date = null;
    target.tv_server_name = null;
    target.tv_role_name = null;
    target.ll_recharge_order_container = null;
    target.tv_order_count = null;
    target.et_remark_content = null;
    target.tv_word_count = null;
    target.tv_select_account = null;
    target.tv_select_server = null;
    target.tv_select_role = null;

    // Each kept view has its listener removed before the reference is dropped, so detached views
    // no longer call into the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewSelectAccount.setOnClickListener(null);
    viewSelectAccount = null;
    viewSelectServer.setOnClickListener(null);
    viewSelectServer = null;
    viewSelectRole.setOnClickListener(null);
    viewSelectRole = null;
    viewSelectRechargeDate.setOnClickListener(null);
    viewSelectRechargeDate = null;
    viewSelectOrder.setOnClickListener(null);
    viewSelectOrder = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
