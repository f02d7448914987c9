/*
 * Wires four views of the purchase record screen into the activity's fields when the binding is
 * constructed: back icon, title text, pull-to-refresh layout and list. The activity can use them
 * once the constructor returns. unbind() drops its activity reference first, then nulls each
 * field, and throws if it is called a second time.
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

public final class VipBuyRecordActivity_ViewBinding implements Unbinder {
  private VipBuyRecordActivity activity;

  @UiThread
  public VipBuyRecordActivity_ViewBinding(VipBuyRecordActivity activity, View source) {
    this.activity = activity;
    // Each lookup throws if source lacks the id or the view is not of the given class. The quoted
    // text names the field in that error.
    activity.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_titleLeft, "field 'ivBack'", ImageView.class);
    activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    activity.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipBuyRecordActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.ivBack = null;
    activity.tvTitleName = null;
    activity.swiperefresh = null;
    activity.recyclerView = null;
  }
}
