/*
 * Connects the views of the rebate application screen to fields of ApplyRebateActivity and sends
 * taps on nine views to its single onClick method. The constructor finds each view by id in the
 * inflated source layout, casts it to the declared widget type and stores it in the activity. For
 * each clickable view it also keeps the view in a private field, so unbind can later remove that
 * listener. unbind may run only once and only after the constructor: it clears every activity
 * field and detaches every listener, and a second call throws.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class ApplyRebateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ApplyRebateActivity target;

  /**
   * Each view* field holds a view that was given a click listener, and exists only so unbind can
   * detach it. The activity fields alone would not reach tv_id_explain, because it has no field.
   */
  private View viewTitleLeft;

  private View viewServer;

  private View viewRoleName;

  private View viewRoleId;

  private View viewOrder;

  private View viewCommit;

  private View viewServerArray;

  private View viewRolenameArray;

  private View viewIdExplain;

  /**
   * Utils throws if an id is absent from source or the found view is not of the expected class, so
   * the layout and the activity's field types must agree for binding to succeed.
   */
  @UiThread
  public ApplyRebateActivity_ViewBinding(final ApplyRebateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener ignores further taps until a re-enable it posts to the main thread
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick receives the tapped view itself, so the id of v is what identifies which control
        // fired.
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // Some ids come from the com.quasanex.app.huov7 R class and others from com.jisheng.yxq; each
    // must resolve to a view in the same inflated layout.
    target.ivTitleDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tv_select_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    target.etServer = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_server, "field 'etServer'", EditText.class);
    // Uses findRequiredView instead of findRequiredViewAsType because the untyped view is also
    // kept in viewServer for listener removal.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_server, "field 'llServer' and method 'onClick'");
    target.llServer = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_server, "field 'llServer'", LinearLayout.class);
    viewServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRoleName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_role_name, "field 'etRoleName'", EditText.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_role_name, "field 'llRoleName' and method 'onClick'");
    target.llRoleName = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_role_name, "field 'llRoleName'", LinearLayout.class);
    viewRoleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRoleId = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_role_id, "field 'etRoleId'", EditText.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_role_id, "field 'llRoleId' and method 'onClick'");
    target.llRoleId = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_role_id, "field 'llRoleId'", LinearLayout.class);
    viewRoleId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    viewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_server_array, "field 'ivServerArray' and method 'onClick'");
    // The view is cast to TextView, so the layout element with this id must be a TextView or a
    // subclass of it.
    target.ivServerArray = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_server_array, "field 'ivServerArray'", TextView.class);
    viewServerArray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_rolename_array, "field 'ivRolenameArray' and method 'onClick'");
    target.ivRolenameArray = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_rolename_array, "field 'ivRolenameArray'", TextView.class);
    viewRolenameArray = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_mark = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_mark, "field 'et_mark'", EditText.class);
    // tv_id_explain is bound for its click only. No activity field receives it, so viewIdExplain
    // is the only reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_id_explain, "method 'onClick'");
    viewIdExplain = view;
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
    // Copies target to a local and nulls the field before any clearing, so a second unbind hits
    // the null check and throws instead of working on released views.
    ApplyRebateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so later use of these fields after
    // unbind fails with a NullPointerException instead of touching a detached layout.
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.tvTime = null;
    target.llTime = null;
    target.tv_select_date = null;
    target.etServer = null;
    target.llServer = null;
    target.etRoleName = null;
    target.llRoleName = null;
    target.etRoleId = null;
    target.llRoleId = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.tvMoney = null;
    target.btnCommit = null;
    target.tvHint = null;
    target.ivServerArray = null;
    target.ivRolenameArray = null;
    target.et_mark = null;

    // Each listener captures the activity as target, so removing it from the view breaks the link
    // from the view back to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewServer.setOnClickListener(null);
    viewServer = null;
    viewRoleName.setOnClickListener(null);
    viewRoleName = null;
    viewRoleId.setOnClickListener(null);
    viewRoleId = null;
    viewOrder.setOnClickListener(null);
    viewOrder = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewServerArray.setOnClickListener(null);
    viewServerArray = null;
    viewRolenameArray.setOnClickListener(null);
    viewRolenameArray = null;
    viewIdExplain.setOnClickListener(null);
    viewIdExplain = null;
  }
}
