/*
 * Finds the delivery-address form's views in the given root view and stores them in the activity's
 * fields, then clears those fields again in unbind. The constructor must run after the layout is
 * inflated, and unbind may be called only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public final class DeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private DeliveryAddressActivity activity;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws an exception naming the field if the ID is absent from the view or the
    // view has another type, so on success no field is left null. The IDs come from two different
    // R classes, and each must resolve in the inflated layout.
    activity.iv_titleLeft = Utils.findRequiredViewAsType(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    activity.tv_titleName = Utils.findRequiredViewAsType(view, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    activity.et_recipient_name = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.et_recipient_name, "field 'et_recipient_name'", EditText.class);
    activity.et_mobile = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.et_mobile, "field 'et_mobile'", EditText.class);
    activity.et_delivery_address = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.et_delivery_address, "field 'et_delivery_address'", EditText.class);
    activity.tv_tip_msg = Utils.findRequiredViewAsType(view, R.id.tv_tip_msg, "field 'tv_tip_msg'", TextView.class);
    activity.btn_submit = Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity activity = this.activity;
    // A second unbind finds the reference already nulled and throws rather than passing silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing fields is what lets the check above catch repeated
    // calls.
    this.activity = null;

    activity.iv_titleLeft = null;
    activity.tv_titleName = null;
    activity.et_recipient_name = null;
    activity.et_mobile = null;
    activity.et_delivery_address = null;
    activity.tv_tip_msg = null;
    activity.btn_submit = null;
  }
}
