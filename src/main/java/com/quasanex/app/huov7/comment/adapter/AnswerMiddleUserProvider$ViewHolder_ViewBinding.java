/*
 * Fills the view fields of an AnswerMiddleUserProvider.ViewHolder from an inflated row layout and
 * clears them again on unbind. The constructor must run first, with the holder and the layout
 * root. After that, unbind may run once, and the target field is the state that records whether
 * the holder is still bound.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class AnswerMiddleUserProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AnswerMiddleUserProvider.ViewHolder target;

  @UiThread
  public AnswerMiddleUserProvider$ViewHolder_ViewBinding(AnswerMiddleUserProvider.ViewHolder target,
                                                         View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from the
    // layout or the view has another type, so a layout that drops one of these ids fails when the
    // holder is created.
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_question_content = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // vip_level and vip_label_bg are kept as plain View, so no type check applies to them.
    target.vip_level = Utils.findRequiredView(source, R.id.vip_level, "field 'vip_level'");
    target.tv_year_vip = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_year_vip, "field 'tv_year_vip'", TextView.class);
    target.vip_label_bg = Utils.findRequiredView(source, com.jisheng.yxq.R.id.vip_label_bg, "field 'vip_label_bg'");
    target.iv_current_vip_level = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerMiddleUserProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_img = null;
    target.tv_nickName = null;
    target.tv_question_content = null;
    target.tv_date = null;
    target.vip_level = null;
    target.tv_year_vip = null;
    target.vip_label_bg = null;
    target.iv_current_vip_level = null;
  }
}
