/*
 * Copies the thirteen views of an InteractiveMsgProvider message row into the holder's fields, and
 * unbind nulls all thirteen again. ButterKnife.bind, called in the holder's constructor, locates
 * this class by the holder's binary name with "_ViewBinding" appended.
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
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class InteractiveMsgProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private InteractiveMsgProvider.ViewHolder holder;

  @UiThread
  public InteractiveMsgProvider$ViewHolder_ViewBinding(InteractiveMsgProvider.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A missing id or a view of another type throws with the quoted field name in the message, so
    // the row layout must contain every id below.
    holder.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    holder.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    // vip_level and vip_label_bg are plain View fields, so they use the untyped lookup, which does
    // no cast.
    holder.vip_level = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.vip_level, "field 'vip_level'");
    holder.tv_year_vip = Utils.findRequiredViewAsType(source, R.id.tv_year_vip, "field 'tv_year_vip'", TextView.class);
    holder.vip_label_bg = Utils.findRequiredView(source, R.id.vip_label_bg, "field 'vip_label_bg'");
    holder.iv_current_vip_level = Utils.findRequiredViewAsType(source, R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
    holder.iv_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_type, "field 'iv_type'", ImageView.class);
    holder.tv_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_type, "field 'tv_type'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_reply_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    holder.tv_my_nickname = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_my_nickname, "field 'tv_my_nickname'", TextView.class);
    holder.tv_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_reply = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply, "field 'tv_reply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveMsgProvider.ViewHolder holder = this.holder;
    // A second unbind throws rather than clearing fields that are already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before its fields are nulled, so after this neither side
    // keeps the other's views.
    this.holder = null;

    holder.riv_head_img = null;
    holder.tv_nickName = null;
    holder.vip_level = null;
    holder.tv_year_vip = null;
    holder.vip_label_bg = null;
    holder.iv_current_vip_level = null;
    holder.iv_type = null;
    holder.tv_type = null;
    holder.tv_time = null;
    holder.tv_reply_content = null;
    holder.tv_my_nickname = null;
    holder.tv_content = null;
    holder.tv_reply = null;
  }
}
