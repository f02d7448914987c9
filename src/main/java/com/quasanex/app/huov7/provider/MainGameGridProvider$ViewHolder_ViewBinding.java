/*
 * Binds the views of a MainGameGridProvider.ViewHolder from an inflated item view, then releases
 * them. The constructor looks up five views by id in the source view and stores them on the
 * holder, casting four of them to the field's declared type. unbind sets the same five fields to
 * null and drops the stored holder.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.jisheng.yxq.R;

public class MainGameGridProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainGameGridProvider.ViewHolder holder;

  @UiThread
  public MainGameGridProvider$ViewHolder_ViewBinding(MainGameGridProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    holder.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
    holder.ll_exchange_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_exchange_container, "field 'll_exchange_container'");
    holder.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    holder.tv_exchange = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameGridProvider.ViewHolder holder = this.holder;
    // The holder reference is cleared on the first unbind, so a second call on the same binding
    // throws instead of silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_title_name = null;
    holder.recyclerView = null;
    holder.ll_exchange_container = null;
    holder.iv_refresh = null;
    holder.tv_exchange = null;
  }
}
