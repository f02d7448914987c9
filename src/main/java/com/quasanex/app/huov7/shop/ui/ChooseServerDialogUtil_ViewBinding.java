/*
 * Connects a ChooseServerDialogUtil to the views of an inflated layout. The constructor looks up
 * each view by id in source and stores it in the matching field, and unbind clears those fields
 * again. Every lookup is required, so a layout missing any of these ids, or holding a view of the
 * wrong type, fails with an exception naming the field. No click listeners are attached here; the
 * dialog sets its own.
 */
package com.quasanex.app.huov7.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ChooseServerDialogUtil_ViewBinding implements Unbinder {
  private ChooseServerDialogUtil target;

  @UiThread
  public ChooseServerDialogUtil_ViewBinding(ChooseServerDialogUtil target, View source) {
    this.target = target;

    target.space_top = Utils.findRequiredView(source, R.id.space_top, "field 'space_top'");
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.riv_game_icon = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.riv_game_icon, "field 'riv_game_icon'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_total_recharge = Utils.findRequiredViewAsType(source, R.id.tv_total_recharge, "field 'tv_total_recharge'", TextView.class);
    target.et_server_name = Utils.findRequiredViewAsType(source, R.id.et_server_name, "field 'et_server_name'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseServerDialogUtil target = this.target;
    // unbind can run only once: the target reference is dropped first, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the dialog object from holding views of the released layout.
    target.space_top = null;
    target.ll_container = null;
    target.riv_game_icon = null;
    target.tv_game_name = null;
    target.tv_total_recharge = null;
    target.et_server_name = null;
    target.recyclerView = null;
  }
}
