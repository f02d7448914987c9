/*
 * Binds the title and description TextViews of a MyAllGoodsTitleProvider.ViewHolder to views found
 * under the row's source view, and clears them again in unbind.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MyAllGoodsTitleProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyAllGoodsTitleProvider.ViewHolder holder;

  @UiThread
  public MyAllGoodsTitleProvider$ViewHolder_ViewBinding(MyAllGoodsTitleProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The lookup throws an exception naming the field if the id is missing under source or the
    // view is not a TextView.
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_desc = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllGoodsTitleProvider.ViewHolder holder = this.holder;
    // A second unbind throws because the first call already cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_title = null;
    holder.tv_desc = null;
  }
}
