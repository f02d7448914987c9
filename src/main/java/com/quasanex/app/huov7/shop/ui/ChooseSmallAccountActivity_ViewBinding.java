/*
 * Connects a ChooseSmallAccountActivity to its inflated views. Each required view is looked up by
 * id and stored in the activity's field, and the back and commit views get click listeners that
 * forward to the activity's onClick. The two clickable views are also kept here, so unbind can
 * detach their listeners after clearing the activity's fields. A missing id or a view of the wrong
 * type raises an exception whose message names the field.
 */
package com.quasanex.app.huov7.shop.ui;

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
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ChooseSmallAccountActivity_ViewBinding implements Unbinder {
  private ChooseSmallAccountActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View titleLeftView;

  private View commitView;

  @UiThread
  public ChooseSmallAccountActivity_ViewBinding(final ChooseSmallAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The message also names onClick, because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap on back or commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSmallAccountActivity target = this.target;
    // unbind can run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_game_img = null;
    target.tv_game_name = null;
    target.swrefresh = null;
    target.recyclerView = null;
    target.tv_commit = null;

    // Listeners are removed from the stored views, so those views no longer hold a reference to
    // the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
