/*
 * Looks up each view of a reply row by its resource id and stores it in the matching field of a
 * ReplyListProvider.ViewHolder. The unbind method later sets those fields back to null. The
 * constructor must run first. unbind may be called only once, because it drops the stored holder
 * and a second call finds nothing left to clear.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.CommentTextView;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ReplyListProvider$ViewHolder_ViewBinding implements Unbinder {
  private ReplyListProvider.ViewHolder target;

  /**
   * Every lookup is required. A missing id, or a view of the wrong type, makes the call throw, and
   * the quoted field name goes into that error message.
   */
  @UiThread
  public ReplyListProvider$ViewHolder_ViewBinding(ReplyListProvider.ViewHolder target, View source) {
    this.target = target;

    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_answer_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_answer_content, "field 'tv_answer_content'", CommentTextView.class);
    // The thumbs container is stored as a plain View, so no type check is done for it.
    target.ll_thumbs_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_thumbs_count_container, "field 'll_thumbs_count_container'");
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_thumbs_up = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_thumbs_up, "field 'iv_thumbs_up'", ImageView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_cur_honor_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_cur_honor_vip_level, "field 'tv_cur_honor_vip_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyListProvider.ViewHolder target = this.target;
    // The holder reference is dropped before the fields are cleared, so a repeat call throws here
    // instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_head_img = null;
    target.tv_nickName = null;
    target.tv_answer_content = null;
    target.ll_thumbs_count_container = null;
    target.tv_date = null;
    target.iv_thumbs_up = null;
    target.tv_like_count = null;
    target.tv_cur_honor_vip_level = null;
  }
}
