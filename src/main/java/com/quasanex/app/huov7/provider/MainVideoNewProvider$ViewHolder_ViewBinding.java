/*
 * Looks up the title text and the video RecyclerView of a MainVideoNewProvider.ViewHolder by id in
 * the inflated view and assigns them to its fields. unbind sets both fields to null and clears the
 * stored holder.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.MyRecyclerView;
import com.jisheng.yxq.R;

public class MainVideoNewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainVideoNewProvider.ViewHolder holder;

  @UiThread
  public MainVideoNewProvider$ViewHolder_ViewBinding(MainVideoNewProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    holder.rcl_main_video = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rcl_main_video, "field 'rcl_main_video'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainVideoNewProvider.ViewHolder holder = this.holder;
    // Because the holder reference is nulled just below, a repeated unbind on the same binding
    // throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_title_name = null;
    holder.rcl_main_video = null;
  }
}
