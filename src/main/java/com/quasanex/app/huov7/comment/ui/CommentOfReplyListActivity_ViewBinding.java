/*
 * Connects the activity's annotated view fields and its onClick handler to views found under a
 * source view, and undoes this in unbind. Each required view is looked up by id and cast to its
 * field type. The back icon and the write-comment view also get debouncing click listeners that
 * forward to target.onClick, and both are kept so unbind can remove those listeners.
 */
package com.quasanex.app.huov7.comment.ui;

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

import com.jisheng.yxq.R;

public class CommentOfReplyListActivity_ViewBinding implements Unbinder {
  private CommentOfReplyListActivity target;

  private View iconLeftView;
  private View writeCommentView;

  @UiThread
  public CommentOfReplyListActivity_ViewBinding(final CommentOfReplyListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    iconLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This id comes from the app's own R class rather than the imported one, matching the
    // activity's @BindView and @OnClick.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_write_comment, "field 'tv_write_comment' and method 'onClick'");
    target.tv_write_comment = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_write_comment, "field 'tv_write_comment'", TextView.class);
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOfReplyListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.tv_write_comment = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    iconLeftView.setOnClickListener(null);
    iconLeftView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
  }
}
