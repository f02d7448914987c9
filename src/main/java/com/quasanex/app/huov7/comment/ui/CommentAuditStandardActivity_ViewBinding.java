/*
 * Binds the title text view of CommentAuditStandardActivity and sends clicks on the left title
 * icon to its onClick. It keeps that icon view so unbind can remove the listener. After unbind,
 * the activity's title field is null and the icon no longer holds a listener.
 */
package com.quasanex.app.huov7.comment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class CommentAuditStandardActivity_ViewBinding implements Unbinder {
  private CommentAuditStandardActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View titleLeftView;

  @UiThread
  public CommentAuditStandardActivity_ViewBinding(final CommentAuditStandardActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // The quoted text names the handler method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    titleLeftView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted reset,
    // so a double tap calls onClick once.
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
    CommentAuditStandardActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titleName = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
