/*
 * Looks up the eight view fields of MyAnswerProvider.ViewHolder by id under a source view and
 * nulls them again on unbind. The two container fields are fetched with findRequiredView as plain
 * View. The rest are checked against TextView or RoundedImageView, and a missing id or mismatched
 * type makes the constructor throw. Unbind clears target before clearing the fields, so a second
 * call finds null and throws IllegalStateException instead of touching a released holder.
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

public class MyAnswerProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind.
   */
  private MyAnswerProvider.ViewHolder target;

  @UiThread
  public MyAnswerProvider$ViewHolder_ViewBinding(MyAnswerProvider.ViewHolder target, View source) {
    this.target = target;

    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    // No type check here: the ViewHolder declares this field as View, so any view with this id is
    // accepted.
    target.ll_score_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "field 'll_score_container'");
    target.tv_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_question_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_answer_count_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_answer_count_container, "field 'll_answer_count_container'");
    target.tv_answer_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_game_icon = null;
    target.tv_game_name = null;
    target.ll_score_container = null;
    target.tv_score = null;
    target.tv_question_content = null;
    target.tv_date = null;
    target.ll_answer_count_container = null;
    target.tv_answer_count = null;
  }
}
