/*
 * Binds the comment fragment's views by hand: the constructor looks up four required views into
 * the fragment's fields and puts a debouncing click listener on seven views, each forwarding to
 * the fragment's onClick. unbind clears the fragment's fields and the listeners, and a second call
 * throws because target is already null.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class VideoCommentDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VideoCommentDialogFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View touchOutsideView;

  private View rlContainerView;

  private View closeContainerView;

  private View closeIconView;

  private View commentContainerView;

  private View videoCommentView;

  private View commentCommitView;

  @UiThread
  public VideoCommentDialogFragment_ViewBinding(final VideoCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type,
    // naming the quoted field in the message.
    target.containers = Utils.findRequiredViewAsType(source, R.id.containers, "field 'containers'", LinearLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.touch_outside, "method 'onClick'");
    touchOutsideView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clicks on this view reach onClick too, but its switch has no case for this id, so nothing
    // happens.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.rl_container, "method 'onClick'");
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_container, "method 'onClick'");
    closeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_comment_container, "method 'onClick'");
    commentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_comment, "method 'onClick'");
    videoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_comment_commit, "method 'onClick'");
    commentCommitView = view;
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
    VideoCommentDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containers = null;
    target.tv_comment_count = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // fragment.
    touchOutsideView.setOnClickListener(null);
    touchOutsideView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    closeContainerView.setOnClickListener(null);
    closeContainerView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    commentContainerView.setOnClickListener(null);
    commentContainerView = null;
    videoCommentView.setOnClickListener(null);
    videoCommentView = null;
    commentCommitView.setOnClickListener(null);
    commentCommitView = null;
  }
}
