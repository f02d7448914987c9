/*
 * Binds the four views of a this-week-hot-game row holder by id from the given root view and
 * clears them again in unbind. The constructor must run before the holder touches its fields, and
 * unbind may be called only once.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.jisheng.yxq.R;

public class ThisWeekHotGameProvider$ViewHolder_ViewBinding implements Unbinder {
  private ThisWeekHotGameProvider.ViewHolder target;

  @UiThread
  public ThisWeekHotGameProvider$ViewHolder_ViewBinding(ThisWeekHotGameProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the layout lacks that id
    // or the view is not of the requested type.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.ll_indicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThisWeekHotGameProvider.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently nulling fields on
    // a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.recyclerView = null;
    target.view_divider = null;
    target.ll_indicators = null;
  }
}
