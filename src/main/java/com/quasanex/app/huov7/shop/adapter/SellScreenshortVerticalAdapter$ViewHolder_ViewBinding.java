/*
 * Binds the image and count views of a SellScreenshortVerticalAdapter.ViewHolder to views under
 * the row's source view, and releases them in unbind.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class SellScreenshortVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellScreenshortVerticalAdapter.ViewHolder holder;

  @UiThread
  public SellScreenshortVerticalAdapter$ViewHolder_ViewBinding(
      SellScreenshortVerticalAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // A missing id or a view of the wrong type throws here, and the message names the field.
    holder.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    holder.tv_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellScreenshortVerticalAdapter.ViewHolder holder = this.holder;
    // The holder reference is cleared on the first unbind, so calling unbind again throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivGameImg = null;
    holder.tv_number = null;
  }
}
