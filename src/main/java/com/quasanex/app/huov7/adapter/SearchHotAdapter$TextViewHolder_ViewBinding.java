/*
 * Attaches the single name view of SearchHotAdapter.TextViewHolder, found by id in source, and
 * detaches it on unbind. The lookup throws if the view is missing or is not a TextView, and a
 * second unbind throws IllegalStateException.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class SearchHotAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private SearchHotAdapter.TextViewHolder target;

  @UiThread
  public SearchHotAdapter$TextViewHolder_ViewBinding(SearchHotAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGameName = null;
  }
}
