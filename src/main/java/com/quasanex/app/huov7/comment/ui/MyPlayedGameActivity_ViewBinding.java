/*
 * Connects MyPlayedGameActivity's four annotated view fields to the inflated hierarchy and sends
 * back-icon clicks to its onClick. Each required lookup throws if its view is missing or of the
 * wrong type. unbind nulls the fields and the listener, and throws if it is called twice.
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

public class MyPlayedGameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. Clearing it is what makes a second unbind throw.
   */
  private MyPlayedGameActivity target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View clickView;

  @UiThread
  public MyPlayedGameActivity_ViewBinding(final MyPlayedGameActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the iv_titleLeft field and the click listener, through a debouncing
    // wrapper that filters rapid repeats.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlayedGameActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // Detaches the listener so the back icon no longer references the released activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
