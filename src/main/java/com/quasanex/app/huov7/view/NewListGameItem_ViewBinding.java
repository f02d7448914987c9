/*
 * Wires a NewListGameItem to its inflated layout. Each required child is looked up by id, cast to
 * its field type and stored on the item. The row container gets a listener that forwards clicks to
 * the item's onClick. unbind clears every field and that listener, and may run only once.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class NewListGameItem_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to reject a second call.
   */
  private NewListGameItem target;

  /**
   * Held so unbind can remove the click listener after the item's field has been set to null.
   */
  private View viewGameListItem;

  @UiThread
  public NewListGameItem_ViewBinding(final NewListGameItem target, View source) {
    this.target = target;

    View view;
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
    target.llTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'llTimeLine'", LinearLayout.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
    target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
    viewGameListItem = view;
    // The debouncing listener drops a second tap that arrives before the first click is handled,
    // so a quick double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.tvPlayedCount = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_played_count, "field 'tvPlayedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewListGameItem target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotRank = null;
    target.llTimeLine = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.tvOneword = null;
    target.gameListItem = null;
    target.tvGameType = null;
    target.tvGameSize = null;
    target.tvPlayedCount = null;

    viewGameListItem.setOnClickListener(null);
    viewGameListItem = null;
  }
}
