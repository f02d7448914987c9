/*
 * Connects eight view fields of a TreasureWinDialogUtil to views found under a source view, then
 * drops them on unbind. The constructor runs on the UI thread once the layout is inflated. Each
 * lookup requires the view to exist with the expected class. unbind works once: it clears the
 * saved target and then each bound field.
 */
package com.quasanex.app.huov7.snatchtreasure.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public final class TreasureWinDialogUtil_ViewBinding implements Unbinder {
  private TreasureWinDialogUtil target;

  @UiThread
  public TreasureWinDialogUtil_ViewBinding(TreasureWinDialogUtil target, View source) {
    this.target = target;

    // tv_treasure_name and tv_tip_msg take ids from the imported com.jisheng.yxq.R. The other six
    // name com.quasanex.app.huov7.R in full, so each id must exist in the class its line names.
    target.tv_treasure_name = Utils.findRequiredViewAsType(source, R.id.tv_treasure_name, "field 'tv_treasure_name'", TextView.class);
    // Bound as a LinearLayout, so a different container class under this id fails at construction.
    target.ll_active_code_container = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_active_code_container, "field 'll_active_code_container'", LinearLayout.class);
    target.tv_card_password = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_card_password, "field 'tv_card_password'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_copy, "field 'tv_copy'", TextView.class);
    // Expects the RoundedImageView type from the welvivex library.
    target.riv_treasure_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.riv_treasure_img, "field 'riv_treasure_img'", RoundedImageView.class);
    target.tv_tip_title = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
    target.tv_tip_msg = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'tv_tip_msg'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreasureWinDialogUtil target = this.target;
    // Guards against a second unbind, which would find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null per field bound above. Keep these two lists matched when views are added or
    // removed.
    target.tv_treasure_name = null;
    target.ll_active_code_container = null;
    target.tv_card_password = null;
    target.tv_copy = null;
    target.riv_treasure_img = null;
    target.tv_tip_title = null;
    target.tv_tip_msg = null;
    target.iv_close = null;
  }
}
