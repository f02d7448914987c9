/*
 * Connects each view field of a ConsultAnswerListProvider.ViewHolder to the matching view in an
 * inflated answer row, and clears those fields again in unbind. The constructor looks up all seven
 * views under the source view. unbind detaches the holder before nulling its fields, so a second
 * call throws.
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

public class ConsultAnswerListProvider$ViewHolder_ViewBinding implements Unbinder {
  private ConsultAnswerListProvider.ViewHolder target;

  @UiThread
  public ConsultAnswerListProvider$ViewHolder_ViewBinding(
      ConsultAnswerListProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source; the typed variant also checks the
    // view's class, and the quoted text names the field in that error.
    target.riv_head_img = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    // The score container uses the untyped lookup, so any View subclass is accepted for it.
    target.ll_score_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_score_container, "field 'll_score_container'");
    target.tv_score = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_answer_content = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_answer_content, "field 'tv_answer_content'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_cur_honor_vip_level = Utils.findRequiredViewAsType(source, R.id.tv_cur_honor_vip_level, "field 'tv_cur_honor_vip_level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultAnswerListProvider.ViewHolder target = this.target;
    // A null target means unbind has already run, so the repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_head_img = null;
    target.tv_nickName = null;
    target.ll_score_container = null;
    target.tv_score = null;
    target.tv_answer_content = null;
    target.tv_date = null;
    target.tv_cur_honor_vip_level = null;
  }
}
