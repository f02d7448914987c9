/*
 * Binds the single recyclerView field of MyAnswerableGameListProvider.ViewHolder to the
 * RecyclerView with that id under a source view. Construction throws if that view is absent or of
 * another type. Unbind nulls the field and the held target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class MyAnswerableGameListProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyAnswerableGameListProvider.ViewHolder target;

  @UiThread
  public MyAnswerableGameListProvider$ViewHolder_ViewBinding(
      MyAnswerableGameListProvider.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerableGameListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
