/*
 * Binds the single recyclerView field of a RemdGameListProvider.ViewHolder and clears it again.
 * The constructor finds the required RecyclerView by id in source. unbind nulls both the target
 * and the field, and throws if it is called a second time.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class RemdGameListProvider$ViewHolder_ViewBinding implements Unbinder {
  private RemdGameListProvider.ViewHolder target;

  @UiThread
  public RemdGameListProvider$ViewHolder_ViewBinding(RemdGameListProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemdGameListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
