/*
 * Connects each view field of a ReplyTopProvider.ViewHoler to the matching child of an inflated
 * item view, and clears those fields again on unbind. The constructor looks up every id in the
 * source view and stores the result on the holder. unbind drops the holder reference first, so a
 * second call fails, then nulls every field it set. Ids come from two resource classes as written,
 * and each must resolve inside the inflated layout.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.RatingBar;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ReplyTopProvider$ViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private ReplyTopProvider.ViewHoler target;

  @UiThread
  public ReplyTopProvider$ViewHoler_ViewBinding(ReplyTopProvider.ViewHoler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the given class; the quoted text names the field in that error.
    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.rating_score = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'rating_score'", RatingBar.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_browse_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_browse_count, "field 'tv_browse_count'", TextView.class);
    // The container fields are declared as plain View, so findRequiredView is used with no cast.
    target.ll_reply_ccount_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_reply_ccount_container, "field 'll_reply_ccount_container'");
    target.tv_reply_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
    target.ll_like_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_like_count_container, "field 'll_like_count_container'");
    target.tv_like_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_cur_honor_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_cur_honor_vip_level, "field 'tv_cur_honor_vip_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyTopProvider.ViewHoler target = this.target;
    // A second unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder no longer counts as bound even
    // while its fields are being nulled.
    this.target = null;

    target.riv_head_img = null;
    target.tv_nickName = null;
    target.rating_score = null;
    target.tv_date = null;
    target.tv_comment_content = null;
    target.rv_img = null;
    target.tv_browse_count = null;
    target.ll_reply_ccount_container = null;
    target.tv_reply_count = null;
    target.ll_like_count_container = null;
    target.tv_like_count = null;
    target.tv_cur_honor_vip_level = null;
  }
}
