/*
 * Binds the six view fields of MyAnswerableGameProvider.ViewHolder by id under a source view: the
 * icon as RoundedImageView and five TextViews. The provider reshapes the last four of those
 * TextViews depending on whether the bean is a more tile. Each lookup fails with an exception at
 * construction if the id is missing or the type differs. Unbind releases the target and nulls
 * every field, and calling it twice throws IllegalStateException.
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

public class MyAnswerableGameProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MyAnswerableGameProvider.ViewHolder target;

  @UiThread
  public MyAnswerableGameProvider$ViewHolder_ViewBinding(MyAnswerableGameProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.riv_game_icon = Utils.findRequiredViewAsType(source, R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_question_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_question_count, "field 'tv_question_count'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_help = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_help, "field 'tv_help'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerableGameProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_game_icon = null;
    target.tv_game_name = null;
    target.tv_question_count = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_help = null;
  }
}
