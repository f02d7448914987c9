/*
 * Copies the title, the tv_more text and the horizontal list view of
 * FutureOpenServerProvider.ViewHolder out of the inflated row, and nulls all three on unbind.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.jisheng.yxq.R;

public class FutureOpenServerProvider$ViewHolder_ViewBinding implements Unbinder {
  private FutureOpenServerProvider.ViewHolder target;

  @UiThread
  public FutureOpenServerProvider$ViewHolder_ViewBinding(
      FutureOpenServerProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type. So tv_more must exist in the
    // inflated layout.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_more, "field 'tv_more'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FutureOpenServerProvider.ViewHolder target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_more = null;
    target.recyclerView = null;
  }
}
