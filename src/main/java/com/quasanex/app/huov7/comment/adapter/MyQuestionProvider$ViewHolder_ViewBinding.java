/*
 * Connects a MyQuestionProvider.ViewHolder to the five views of one inflated question row, and
 * releases them again in unbind.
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

public class MyQuestionProvider$ViewHolder_ViewBinding implements Unbinder {
  private MyQuestionProvider.ViewHolder target;

  @UiThread
  public MyQuestionProvider$ViewHolder_ViewBinding(MyQuestionProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when an id is missing from the row or its view
    // has another type. The first two ids use the imported R class and the rest the package's own
    // R.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_question_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_answer_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_answer_count, "field 'tv_answer_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above. The nulling below
    // then drops the holder's view references.
    this.target = null;

    target.riv_game_icon = null;
    target.tv_game_name = null;
    target.tv_question_content = null;
    target.tv_date = null;
    target.tv_answer_count = null;
  }
}
