/*
 * Applies the same four-view pattern to the growth detail screen: back icon, title, refresh layout
 * and list are fetched from source into activity fields at construction and cleared in unbind().
 * The binding keeps no view fields of its own, only the activity, which it releases before
 * clearing those fields.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public final class VipGrowthDetailActivity_ViewBinding implements Unbinder {
  private VipGrowthDetailActivity activity;

  @UiThread
  public VipGrowthDetailActivity_ViewBinding(VipGrowthDetailActivity activity, View source) {
    this.activity = activity;
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The class passed must match the view in the layout; if the layout declares a different type,
    // this lookup throws.
    activity.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipGrowthDetailActivity activity = this.activity;
    // Reading into a local first lets the fields be nulled after this.activity is cleared; a
    // second unbind() sees null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivBack = null;
    activity.tvTitleName = null;
    activity.swiperefresh = null;
    activity.recyclerView = null;
  }
}
