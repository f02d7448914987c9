/*
 * Fills the title and the nested recycler field of MainGameClassifyProvider.ViewHolder from the
 * row layout, and unbind nulls them. ButterKnife.bind finds this class by the holder's binary name
 * with "_ViewBinding" added.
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

public class MainGameClassifyProvider$ViewHolder_ViewBinding implements Unbinder {
  private MainGameClassifyProvider.ViewHolder holder;

  @UiThread
  public MainGameClassifyProvider$ViewHolder_ViewBinding(MainGameClassifyProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // recyclerView is bound from the id recyclerView_recommend_game; a missing id or a view that
    // is not a Home_MyRecyclerView throws, naming the quoted field.
    holder.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameClassifyProvider.ViewHolder holder = this.holder;
    // Calling unbind a second time throws instead of clearing again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_title_name = null;
    holder.recyclerView = null;
  }
}
