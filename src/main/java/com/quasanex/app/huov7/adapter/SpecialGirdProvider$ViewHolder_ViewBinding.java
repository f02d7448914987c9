/*
 * Wires a SpecialGirdProvider.ViewHolder to the four views in its inflated row, then releases
 * them. The constructor has to get the row view so each id can resolve. unbind is the reverse step
 * and may be called only once per binding.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.jisheng.yxq.R;

public class SpecialGirdProvider$ViewHolder_ViewBinding implements Unbinder {
  private SpecialGirdProvider.ViewHolder target;

  @UiThread
  public SpecialGirdProvider$ViewHolder_ViewBinding(SpecialGirdProvider.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type. So
    // a layout missing any of these views fails when the holder is built, not when it is bound.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.ll_indicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialGirdProvider.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.recyclerView = null;
    target.view_divider = null;
    target.ll_indicators = null;
  }
}
