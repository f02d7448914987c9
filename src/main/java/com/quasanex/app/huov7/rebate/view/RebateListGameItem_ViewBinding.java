/*
 * Connects each view field of RebateListGameItem to its child view in the given root, and sets all
 * of them to null again on unbind. findRequiredViewAsType throws if any id is missing from the row
 * layout or names a view of another class, so the layout must supply all of them. After unbind,
 * calls such as setGameBean on that row would reach null fields. Calling unbind twice throws
 * IllegalStateException.
 */
package com.quasanex.app.huov7.rebate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class RebateListGameItem_ViewBinding implements Unbinder {
  private RebateListGameItem target;

  @UiThread
  public RebateListGameItem_ViewBinding(RebateListGameItem target, View source) {
    this.target = target;

    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // tv_game_type and tvGameSize are bound only here, since the apply row has neither.
    target.tv_game_type = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_game_type, "field 'tv_game_type'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.gameTagView, "field 'gameTagView'", RebateGameTagView.class);
    target.tvRebateMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rebate_money, "field 'tvRebateMoney'", TextView.class);
    target.llRebateMoney = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.ll_rebate_money, "field 'llRebateMoney'", LinearLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvTagMark = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_tag_mark, "field 'tvTagMark'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateListGameItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameImg = null;
    target.tvGameName = null;
    target.tv_game_type = null;
    target.gameTagView = null;
    target.tvRebateMoney = null;
    target.llRebateMoney = null;
    target.tvRebate = null;
    target.tvEnter = null;
    target.tvTagMark = null;
    target.tvGameSize = null;
  }
}
