/*
 * Connects a MyCommentListProvider.ViewHolder to the views of one inflated comment row, then
 * releases them. The constructor looks up fifteen ids in the source view and stores each result in
 * the matching holder field. unbind clears those fields. A binding must exist before unbind is
 * called, and unbind may run only once for each binding.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class MyCommentListProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private MyCommentListProvider.ViewHolder target;

  @UiThread
  public MyCommentListProvider$ViewHolder_ViewBinding(MyCommentListProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // its view has another type. A layout missing any of these views therefore fails here, not on
    // first use. The first two ids come from the imported R class and the rest from the package's
    // own R.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.iv_audit_failed = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_audit_failed, "field 'iv_audit_failed'", ImageView.class);
    target.tv_audit_status_des = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_audit_status_des, "field 'tv_audit_status_des'", TextView.class);
    target.tv_question_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    // The three container lookups skip the type cast because the matching holder fields are
    // declared as plain View. The holder only toggles their visibility and click listeners.
    target.ll_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_count_container, "field 'll_count_container'");
    target.ll_reply_count_cotainer = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_reply_count_cotainer, "field 'll_reply_count_cotainer'");
    target.tv_reply_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_reply_count, "field 'tv_reply_count'", TextView.class);
    target.ll_thumbs_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_thumbs_count_container, "field 'll_thumbs_count_container'");
    target.tv_thumbs_up_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_thumbs_up_count, "field 'tv_thumbs_up_count'", TextView.class);
    target.tv_audit_failed = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_audit_failed, "field 'tv_audit_failed'", TextView.class);
    target.ll_score_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "field 'll_score_container'");
    target.tv_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call reaches the null check above
    // and throws.
    this.target = null;

    // Nulling every view reference means the holder no longer keeps the row's views alive, even if
    // the holder itself stays reachable.
    target.riv_game_icon = null;
    target.tv_game_name = null;
    target.tv_game_type = null;
    target.iv_audit_failed = null;
    target.tv_audit_status_des = null;
    target.tv_question_content = null;
    target.tv_date = null;
    target.ll_count_container = null;
    target.ll_reply_count_cotainer = null;
    target.tv_reply_count = null;
    target.ll_thumbs_count_container = null;
    target.tv_thumbs_up_count = null;
    target.tv_audit_failed = null;
    target.ll_score_container = null;
    target.tv_score = null;
  }
}
