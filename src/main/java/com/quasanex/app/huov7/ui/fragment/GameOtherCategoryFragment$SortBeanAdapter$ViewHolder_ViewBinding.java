/*
 * Connects one sort-row holder to its size text view and disconnects it again. The constructor
 * finds tv_sort_size in the row's view and stores it on the holder, and unbind clears both the
 * holder's field and this binding's target, so unbind works only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/** ButterKnife's binding for a row of the hall's sort and size popups. */
public class GameOtherCategoryFragment$SortBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameOtherCategoryFragment.SortBeanAdapter.ViewHolder target;

  @UiThread
  public GameOtherCategoryFragment$SortBeanAdapter$ViewHolder_ViewBinding(
      GameOtherCategoryFragment.SortBeanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_sort_size = Utils.findRequiredViewAsType(source, R.id.tv_sort_size, "field 'tv_sort_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOtherCategoryFragment.SortBeanAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sort_size = null;
  }
}
