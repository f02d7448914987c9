/*
 * Binds the activity's annotated view fields to views found in the inflated layout, and routes
 * clicks on four of those views to the activity's onClick. It keeps those four views so unbind can
 * detach their listeners. unbind may run only once per binding; a second call throws.
 */
package com.quasanex.app.huov7.comment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.shop.ui.ZzImageBox;
import com.quasanex.app.huov7.view.RatingBar;
import com.jisheng.yxq.R;

public class CommentOnActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there uses it to detect a repeated call.
   */
  private CommentOnActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View titleLeftView;
  private View titleRightView;
  private View auditStandardView;
  private View replyRuleView;

  @UiThread
  public CommentOnActivity_ViewBinding(final CommentOnActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message; castView then checks the view's type.
    View titleLeft = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(titleLeft, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = titleLeft;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    titleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    View titleRight = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight' and method 'onClick'");
    target.tv_titleRight = Utils.castView(titleRight, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    titleRightView = titleRight;
    titleRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    target.rating_score = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'rating_score'", RatingBar.class);
    // These ids come from a different R class than the title-bar ids. Each must match the id used
    // in the activity's annotation for the same field.
    target.iv_expression = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_expression, "field 'iv_expression'", ImageView.class);
    target.tv_score_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score_des, "field 'tv_score_des'", TextView.class);
    target.et_comment_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.et_comment_content, "field 'et_comment_content'", EditText.class);
    target.imagebox = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.imagebox, "field 'imagebox'", ZzImageBox.class);
    View auditStandard = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_audit_standard, "field 'tv_audit_standard' and method 'onClick'");
    target.tv_audit_standard = Utils.castView(auditStandard, com.quasanex.app.huov7.R.id.tv_audit_standard, "field 'tv_audit_standard'", TextView.class);
    auditStandardView = auditStandard;
    auditStandard.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    View replyRule = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_reply_rule, "field 'tv_reply_rule' and method 'onClick'");
    target.tv_reply_rule = Utils.castView(replyRule, com.quasanex.app.huov7.R.id.tv_reply_rule, "field 'tv_reply_rule'", TextView.class);
    replyRuleView = replyRule;
    replyRule.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOnActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_titleRight = null;
    target.rating_score = null;
    target.iv_expression = null;
    target.tv_score_des = null;
    target.et_comment_content = null;
    target.imagebox = null;
    target.tv_audit_standard = null;
    target.tv_reply_rule = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so these views
    // stop referencing it.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    auditStandardView.setOnClickListener(null);
    auditStandardView = null;
    replyRuleView.setOnClickListener(null);
    replyRuleView = null;
  }
}
