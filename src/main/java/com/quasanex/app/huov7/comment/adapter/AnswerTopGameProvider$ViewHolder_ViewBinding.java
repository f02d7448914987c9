/*
 * Looks up the four views of an AnswerTopGameProvider.ViewHolder in its inflated row, assigns them
 * to the holder, and nulls them again on unbind. The target field records the binding state, so
 * unbind works only once after the constructor.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class AnswerTopGameProvider$ViewHolder_ViewBinding implements Unbinder {
  private AnswerTopGameProvider.ViewHolder target;

  @UiThread
  public AnswerTopGameProvider$ViewHolder_ViewBinding(AnswerTopGameProvider.ViewHolder target,
                                                      View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, with the quoted field name in the
    // message.
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_question_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_question_count, "field 'tv_question_count'", TextView.class);
    target.tv_game_detail = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_detail, "field 'tv_game_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerTopGameProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_img = null;
    target.tv_game_name = null;
    target.tv_question_count = null;
    target.tv_game_detail = null;
  }
}
