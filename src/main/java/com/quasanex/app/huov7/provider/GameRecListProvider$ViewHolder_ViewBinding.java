/*
 * Binds the single RecyclerView of a recommended games row into GameRecListProvider.ViewHolder and
 * releases it, as a ButterKnife Unbinder. The constructor must run before bindData uses the field,
 * and unbind may run only once; a second call throws.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class GameRecListProvider$ViewHolder_ViewBinding implements Unbinder {
  private GameRecListProvider.ViewHolder target;

  @UiThread
  public GameRecListProvider$ViewHolder_ViewBinding(GameRecListProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRecListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
