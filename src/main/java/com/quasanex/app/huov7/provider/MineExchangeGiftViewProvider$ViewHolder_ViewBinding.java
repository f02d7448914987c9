/*
 * Binds the six views of a gift-list row holder to children of a source view and later releases
 * them. The constructor keeps the holder and looks up each view by id; unbind clears the holder's
 * fields and the binding's own reference, so it can succeed only once per binding.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class MineExchangeGiftViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private MineExchangeGiftViewProvider.ViewHolder target;

  @UiThread
  public MineExchangeGiftViewProvider$ViewHolder_ViewBinding(MineExchangeGiftViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tvGiftCode = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_gift_code, "field 'tvGiftCode'", TextView.class);
    target.tvTookTime = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_tookTime, "field 'tvTookTime'", TextView.class);
    target.btnOption = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.btn_option, "field 'btnOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExchangeGiftViewProvider.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // holder even if a later step fails.
    this.target = null;

    target.ivGameImg = null;
    target.tvGiftName = null;
    target.tv_game_name = null;
    target.tvGiftCode = null;
    target.tvTookTime = null;
    target.btnOption = null;
  }
}
