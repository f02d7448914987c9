/*
 * Binds the views of a LuckyBuyHotSearchAdapter.ViewHolder from its item view and later clears
 * them. The constructor looks up four views by ID, and each lookup fails if its view is missing or
 * has another type. unbind sets those fields back to null and may run only once: target is cleared
 * on the first call, so a second call throws IllegalStateException.
 */
package com.quasanex.app.huov7.luckybuy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class LuckyBuyHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyBuyHotSearchAdapter.ViewHolder target;

  @UiThread
  public LuckyBuyHotSearchAdapter$ViewHolder_ViewBinding(LuckyBuyHotSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_hot_rank = Utils.findRequiredViewAsType(source, R.id.iv_hot_rank, "field 'iv_hot_rank'", ImageView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    // These two IDs come from a different R class than the first two, matching the BindView
    // annotations on ViewHolder.
    target.riv_game_icon = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyBuyHotSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hot_rank = null;
    target.tv_rank = null;
    target.riv_game_icon = null;
    target.tv_game_name = null;
  }
}
