/*
 * ButterKnife binding for HonorGiftFragment. It fills the fragment's RecyclerView and show-all
 * icon fields from the given root view and nulls them again on unbind, which may run only once per
 * instance.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class HonorGiftFragment_ViewBinding implements Unbinder {
  private HonorGiftFragment target;

  @UiThread
  public HonorGiftFragment_ViewBinding(HonorGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here rather than later.
    target.rcv_common_gift = Utils.findRequiredViewAsType(source, R.id.rcv_common_gift, "field 'rcv_common_gift'", RecyclerView.class);
    target.iv_show_all_gift = Utils.findRequiredViewAsType(source, R.id.iv_show_all_gift, "field 'iv_show_all_gift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorGiftFragment target = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds the old views.
    target.rcv_common_gift = null;
    target.iv_show_all_gift = null;
  }
}
