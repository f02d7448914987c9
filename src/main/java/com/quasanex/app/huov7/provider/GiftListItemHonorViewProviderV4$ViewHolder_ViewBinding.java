/*
 * Connects the views of one gift row to GiftListItemHonorViewProviderV4.ViewHolder, and clears
 * them again, as a ButterKnife Unbinder. The constructor fills seven fields from the source view
 * by id; each lookup throws if the id is missing or the view has another type. unbind sets the
 * same fields to null. Binding must happen before onBindViewHolder touches the holder. unbind may
 * be called only once, since it clears its target and throws on a second call.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GiftListItemHonorViewProviderV4$ViewHolder_ViewBinding implements Unbinder {
  private GiftListItemHonorViewProviderV4.ViewHolder target;

  @UiThread
  public GiftListItemHonorViewProviderV4$ViewHolder_ViewBinding(
      GiftListItemHonorViewProviderV4.ViewHolder target, View source) {
    this.target = target;

    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftGetCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_get_count, "field 'tvGiftGetCount'", TextView.class);
    target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    // The time limit box is looked up as a LinearLayout, so the layout must declare that id on a
    // LinearLayout or a subclass of it.
    target.ll_timelimit_container = Utils.findRequiredViewAsType(source, R.id.ll_timelimit_container, "field 'll_timelimit_container'", LinearLayout.class);
    target.tv_total_recharge = Utils.findRequiredViewAsType(source, R.id.tv_total_recharge, "field 'tv_total_recharge'", TextView.class);
    target.iv_honor_vip_logo = Utils.findRequiredViewAsType(source, R.id.iv_honor_vip_logo, "field 'iv_honor_vip_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListItemHonorViewProviderV4.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftName = null;
    target.tvGiftGetCount = null;
    target.tvGiftContent = null;
    target.tvApply = null;
    target.ll_timelimit_container = null;
    target.tv_total_recharge = null;
    target.iv_honor_vip_logo = null;
  }
}
