/*
 * Copies the title text and the horizontal list view of EditorRecommendGameProvider.ViewHolder out
 * of the inflated row, and clears both fields on unbind.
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

public class EditorRecommendGameProvider$ViewHolder_ViewBinding implements Unbinder {
  private EditorRecommendGameProvider.ViewHolder target;

  @UiThread
  public EditorRecommendGameProvider$ViewHolder_ViewBinding(
      EditorRecommendGameProvider.ViewHolder target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The list must be a Home_MyRecyclerView, and its id resolves through a different R class than
    // the title's. A missing or mistyped view throws an error that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recyclerView_recommend_game, "field 'recyclerView'", Home_MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorRecommendGameProvider.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.recyclerView = null;
  }
}
