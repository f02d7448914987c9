/*
 * Connects the views of one record row to the fields of
 * Game_apply_record_list_Provider.ViewHolder, and disconnects them again. The constructor finds
 * each view in source by id and stores it in the holder. unbind clears those fields and the stored
 * target, so the same binding cannot be unbound twice.
 */
package com.quasanex.app.huov7.game_activites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class  Game_apply_record_list_Provider$ViewHolder_ViewBinding implements Unbinder {
  private Game_apply_record_list_Provider.ViewHolder target;

  @UiThread
  public  Game_apply_record_list_Provider$ViewHolder_ViewBinding(Game_apply_record_list_Provider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is what appears in that error message.
    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
    target.tv_check_reason = Utils.findRequiredViewAsType(source, R.id.tv_check_reason, "field 'tv_check_reason'", TextView.class);
    target.tv_apply_status = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tv_apply_status'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.tv_apply_activities_name = Utils.findRequiredViewAsType(source, R.id.tv_apply_activities_name, "field 'tv_apply_activities_name'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.iv_game_icon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'iv_game_icon'", ImageView.class);
    // view_divider is stored as a plain View, so only its presence is checked and not its type.
    target.view_divider = Utils.findRequiredView(source, com.jisheng.yxq.R.id.view_divider, "field 'view_divider'");
    target.ll_apply_detail = Utils.findRequiredViewAsType(source, R.id.ll_apply_detail, "field 'll_apply_detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Game_apply_record_list_Provider.ViewHolder target = this.target;
    // Because target is set to null just below, a second call finds null here and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be freed even while the holder object stays alive.
    target.tv_fail_reason = null;
    target.tv_check_reason = null;
    target.tv_apply_status = null;
    target.tv_apply_date = null;
    target.tv_apply_activities_name = null;
    target.tv_game_name = null;
    target.iv_game_icon = null;
    target.view_divider = null;
    target.ll_apply_detail = null;
  }
}
