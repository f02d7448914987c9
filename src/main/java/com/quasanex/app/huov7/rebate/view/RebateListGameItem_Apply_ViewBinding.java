/*
 * Connects each view field of RebateListGameItem_Apply to its child view in the given root, and
 * sets all of them back to null on unbind. findRequiredViewAsType throws when a view with the id
 * is missing or has another type, so the row layout must contain every listed id with a matching
 * class. After unbind the row's fields are null, so setGameBean or the getters must not be used on
 * it. A second unbind throws, because the target is cleared on the first call.
 */
package com.quasanex.app.huov7.rebate.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class RebateListGameItem_Apply_ViewBinding implements Unbinder {
  private RebateListGameItem_Apply target;

  @UiThread
  public RebateListGameItem_Apply_ViewBinding(RebateListGameItem_Apply target, View source) {
    this.target = target;

    // The ids come from com.jisheng.yxq.R or com.quasanex.app.huov7.R; each must match the id the
    // field declares, or a different view is bound.
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.tv_pay_date = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_pay_date, "field 'tv_pay_date'", TextView.class);
    target.tvRebateMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rebate_money, "field 'tvRebateMoney'", TextView.class);
    target.llRebateMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_rebate_money, "field 'llRebateMoney'", LinearLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvTagMark = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be nulled on
    // it below.
    RebateListGameItem_Apply target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
    target.tvGameName = null;
    target.gameTagView = null;
    target.tv_pay_date = null;
    target.tvRebateMoney = null;
    target.llRebateMoney = null;
    target.tvRebate = null;
    target.tvEnter = null;
    target.tvTagMark = null;
  }
}
