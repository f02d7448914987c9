/*
 * Wires CommentFragmentActivity's annotated fields and click handler to views found under a source
 * view, and later undoes that wiring. The constructor looks up each required view, casts it into
 * the activity's field, and for the five clickable ids keeps the view here and sets a debouncing
 * listener that forwards to the activity's onClick. unbind clears the activity's fields and then
 * the listeners, and can succeed only once per instance.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class CommentFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which unbind checks.
   */
  private CommentFragmentActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View ivTitleLeftView;
  private View tvGameSearchView;
  private View ivSearchView;
  private View downManagerView;
  private View msgView;

  @UiThread
  public CommentFragmentActivity_ViewBinding(CommentFragmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive close together, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gameSearch, "field 'tv_gameSearch' and method 'onClick'");
    target.tv_gameSearch = Utils.castView(view, R.id.tv_gameSearch, "field 'tv_gameSearch'", TextView.class);
    tvGameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // iv_downManager and iv_msg have no field in the activity, so they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_downManager, "method 'onClick'");
    downManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    msgView = view;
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
    CommentFragmentActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tv_gameSearch = null;
    target.iv_search = null;
    target.fl = null;

    // Removing the listeners breaks the link from the views back to this binding and through it to
    // the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvGameSearchView.setOnClickListener(null);
    tvGameSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    downManagerView.setOnClickListener(null);
    downManagerView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
