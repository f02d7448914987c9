/*
 * Binds six views of a TreasureNotWinDialogUtil by id from a source view and releases them through
 * unbind. Binding happens once, in the constructor, on the UI thread. unbind may be called only
 * once, because the saved target is set to null before the fields are cleared.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public final class TreasureNotWinDialogUtil_ViewBinding implements Unbinder {
  private TreasureNotWinDialogUtil target;

  @UiThread
  public TreasureNotWinDialogUtil_ViewBinding(TreasureNotWinDialogUtil target, View source) {
    this.target = target;

    // Ids here come from two R classes: riv_head_img and tv_nick_name use the imported
    // com.jisheng.yxq.R, the rest name com.quasanex.app.huov7.R in full.
    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_winning_number = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_winning_number, "field 'tv_winning_number'", TextView.class);
    target.tv_join_next = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_join_next, "field 'tv_join_next'", TextView.class);
    // A missing id or a view of the wrong class throws at construction, and the quoted field name
    // appears in the message.
    target.iv_close = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreasureNotWinDialogUtil target = this.target;
    // Null target means unbind already ran, and a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the dialog holds no views after this.
    target.riv_head_img = null;
    target.tv_period = null;
    target.tv_nick_name = null;
    target.tv_winning_number = null;
    target.tv_join_next = null;
    target.iv_close = null;
  }
}
