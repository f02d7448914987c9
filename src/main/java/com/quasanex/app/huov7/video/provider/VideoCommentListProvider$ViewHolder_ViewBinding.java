/*
 * Wires the views of one video comment row into a VideoCommentListProvider.ViewHolder and releases
 * them again. The constructor looks up each view the holder needs inside the inflated row and
 * assigns it to the matching holder field. unbind nulls the same fields and can run only once.
 * ButterKnife.bind in the holder's constructor finds this class from the holder's binary name plus
 * _ViewBinding and invokes the constructor, so the holder fields are filled before that
 * constructor reads tv_see_all.
 */
package com.quasanex.app.huov7.video.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.CommentTextView;
import com.quasanex.app.huov7.view.RatingBar;
import com.quasanex.app.huov7.view.ShowAllTextView.ShowAllTextView;
import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class VideoCommentListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, which uses null to
   * mark that the bindings are already cleared.
   */
  private VideoCommentListProvider.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup throws an exception naming the field when the id is
   * absent from source or the view has a different type, so a layout missing any of these ids
   * cannot produce a half-filled holder.
   */
  @UiThread
  public VideoCommentListProvider$ViewHolder_ViewBinding(VideoCommentListProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.rating_score = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'rating_score'", RatingBar.class);
    // The three container fields are looked up as plain View, because the holder only toggles
    // their visibility and click listeners.
    target.ll_score_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "field 'll_score_container'");
    target.tv_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_comment_content, "field 'tv_comment_content'", ShowAllTextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.ll_reply_comments = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_reply_comments, "field 'll_reply_comments'");
    target.tv_reply_one = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_one, "field 'tv_reply_one'", CommentTextView.class);
    target.tv_reply_two = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_two, "field 'tv_reply_two'", CommentTextView.class);
    target.tv_reply_three = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_three, "field 'tv_reply_three'", CommentTextView.class);
    target.tv_see_all = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_see_all, "field 'tv_see_all'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_reply_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_reply_count_container, "field 'll_reply_count_container'");
    target.tv_reply_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
    target.ll_thumbs_up_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_thumbs_up_container, "field 'll_thumbs_up_container'");
    target.iv_thumbs_up = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_thumbs_up, "field 'iv_thumbs_up'", ImageView.class);
    target.tv_thumbs_up_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_thumbs_up_count, "field 'tv_thumbs_up_count'", TextView.class);
    target.tv_cur_honor_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_cur_honor_vip_level, "field 'tv_cur_honor_vip_level'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoCommentListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects any later call.
    this.target = null;

    // Drops the holder's references to every bound view, the same nineteen fields the constructor
    // filled.
    target.riv_head_img = null;
    target.tv_nickName = null;
    target.rating_score = null;
    target.ll_score_container = null;
    target.tv_score = null;
    target.tv_comment_content = null;
    target.rv_img = null;
    target.ll_reply_comments = null;
    target.tv_reply_one = null;
    target.tv_reply_two = null;
    target.tv_reply_three = null;
    target.tv_see_all = null;
    target.tv_date = null;
    target.ll_reply_count_container = null;
    target.tv_reply_count = null;
    target.ll_thumbs_up_container = null;
    target.iv_thumbs_up = null;
    target.tv_thumbs_up_count = null;
    target.tv_cur_honor_vip_level = null;
  }
}
