/*
 * Binds an activity's layout to its view fields and routes taps on nine views to the activity's
 * single onViewClicked handler. The constructor looks up each view in source, stores seven of them
 * on the target, and keeps its own reference to every clickable view. unbind reverses this by
 * clearing the target's fields and detaching each listener. It may run only once per binding,
 * since target is the flag that says whether bindings are still live.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class UserNameRegisterActivityV1_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which nulls it and rejects any later call.
   */
  private UserNameRegisterActivityV1 target;

  /**
   * Each of these nine fields holds a clickable view only so unbind can remove its listener; none
   * is read anywhere else.
   */
  private View showPwdView;

  private View showPwdConfirmView;

  private View backView;

  private View mobileRegisterView;

  private View submitView;

  private View returnLoginView;

  private View accountDeleteView;

  private View pwdDeleteView;

  private View pwdDeleteConfirmView;

  @UiThread
  public UserNameRegisterActivityV1_ViewBinding(final UserNameRegisterActivityV1 target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Ids come from two R classes, the app's and com.quasanex.app.huov7's, and each must exist in the
    // layout that source was inflated from.
    target.huoSdkEtAccount = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_et_account, "field 'huoSdkEtAccount'", EditText.class);
    // A view that is both a field and a click source is found once as a plain View, then cast for
    // the field. The raw view is kept for the listener.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd' and method 'onViewClicked'");
    target.huoSdkImgShowPwd = Utils.castView(view, com.quasanex.app.huov7.R.id.huo_sdk_img_show_pwd, "field 'huoSdkImgShowPwd'", ImageView.class);
    showPwdView = view;
    // DebouncingOnClickListener drops quick repeat taps, so one tap does not trigger the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method, so the handler must tell the views apart from the
        // v it receives.
        target.onViewClicked(v);
      }
    });
    target.huoSdkEtPwd = Utils.findRequiredViewAsType(source, R.id.huo_sdk_et_pwd, "field 'huoSdkEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.huo_sdk_img_show_pwd_confirm, "field 'huo_sdk_img_show_pwd_confirm' and method 'onViewClicked'");
    target.huo_sdk_img_show_pwd_confirm = Utils.castView(view, com.quasanex.app.huov7.R.id.huo_sdk_img_show_pwd_confirm, "field 'huo_sdk_img_show_pwd_confirm'", ImageView.class);
    showPwdConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.huo_sdk_et_pwd_confirm = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_et_pwd_confirm, "field 'huo_sdk_et_pwd_confirm'", EditText.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    // The back view gets only a listener and no field on the target, so only the method name
    // appears in its lookup message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_mobile_regiter, "method 'onViewClicked'");
    mobileRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_return_login, "method 'onViewClicked'");
    returnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_account_delete, "method 'onViewClicked'");
    accountDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_delete, "method 'onViewClicked'");
    pwdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_pwd_delete_confirm, "method 'onViewClicked'");
    pwdDeleteConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameRegisterActivityV1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a second unbind throws instead of clearing fields that are
    // already null.
    this.target = null;

    // After this, the activity no longer holds these views, and any use of them from the target
    // fails with a null reference.
    target.tvTitleName = null;
    target.huoSdkEtAccount = null;
    target.huoSdkImgShowPwd = null;
    target.huoSdkEtPwd = null;
    target.huo_sdk_img_show_pwd_confirm = null;
    target.huo_sdk_et_pwd_confirm = null;
    target.cb_agree = null;

    // Each anonymous listener captures target. Removing it stops the view from keeping the
    // activity reachable through that listener.
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    showPwdConfirmView.setOnClickListener(null);
    showPwdConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    mobileRegisterView.setOnClickListener(null);
    mobileRegisterView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    returnLoginView.setOnClickListener(null);
    returnLoginView = null;
    accountDeleteView.setOnClickListener(null);
    accountDeleteView = null;
    pwdDeleteView.setOnClickListener(null);
    pwdDeleteView = null;
    pwdDeleteConfirmView.setOnClickListener(null);
    pwdDeleteConfirmView = null;
  }
}
