/*
 * Binds the image and count views of a SellScreenshortAdapter.ViewHolder to views found under the
 * row's source view, and nulls them again in unbind.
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

public class SellScreenshortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellScreenshortAdapter.ViewHolder holder;

  @UiThread
  public SellScreenshortAdapter$ViewHolder_ViewBinding(SellScreenshortAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    holder.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    holder.tv_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellScreenshortAdapter.ViewHolder holder = this.holder;
    // unbind can run only once; the second call finds no holder and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivGameImg = null;
    holder.tv_number = null;
  }
}
