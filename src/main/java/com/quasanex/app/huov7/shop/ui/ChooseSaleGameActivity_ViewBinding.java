/*
 * Assigns ChooseSaleGameActivity's view fields from a root view and forwards clicks on the back
 * icon and tip text to the activity's onClick; unbind undoes both. The two clickable views are
 * also kept in this object's own fields, because unbind removes their listeners after it has
 * nulled the activity's fields.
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

public class ChooseSaleGameActivity_ViewBinding implements Unbinder {
  private ChooseSaleGameActivity target;

  /**
   * Separate reference to the back icon view so unbind can still reach it after
   * target.iv_titleLeft is nulled.
   */
  private View titleLeftView;

  /**
   * Same role as titleLeftView, for the tip text view.
   */
  private View tipView;

  @UiThread
  public ChooseSaleGameActivity_ViewBinding(final ChooseSaleGameActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps so the same view can go into the field and also
    // receive a click listener.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The clicked view
    // is passed on so the activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // Reuses the local view variable for the second clickable view, following the same lookup,
    // cast, store and listen steps as the back icon.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip' and method 'onClick'");
    target.tv_tip = Utils.castView(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSaleGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails the check above rather
    // than touching nulled fields.
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_tip = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
