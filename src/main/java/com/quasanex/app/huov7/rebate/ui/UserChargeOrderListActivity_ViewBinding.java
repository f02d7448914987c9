/*
 * Binds the views of UserChargeOrderListActivity's layout to its fields, wires two of them to its
 * onClick, and undoes both on unbind. The constructor looks up each required view in source, casts
 * it to the field's type and stores it on target. The back icon and the OK button also get a
 * debouncing listener that forwards to target.onClick, and those two views are kept in this
 * binding so unbind can detach their listeners. unbind can succeed only once: it clears target
 * first, so a second call throws.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class UserChargeOrderListActivity_ViewBinding implements Unbinder {
  private UserChargeOrderListActivity target;

  /**
   * Held only so unbind can remove the click listener; the matching field on target is cleared
   * separately.
   */
  private View ivTitleLeftView;

  private View btnOkView;

  @UiThread
  public UserChargeOrderListActivity_ViewBinding(final UserChargeOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout has no view with this id, so a
    // missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Rapid repeat taps are debounced before reaching target.onClick, which is shared by both
    // clickable views and must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    // This id and the ones on the next lines come from a different R class than the ids above; the
    // layout still has to contain every one of them.
    target.ivTitleDown = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
    target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, com.quasanex.app.huov7.R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotel = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_totel, "field 'tvTotel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeated unbind throw instead of
    // clearing everything twice.
    UserChargeOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.ivTitleDown = null;
    target.huoSdkRlTitle = null;
    target.recyclerView = null;
    target.swrefresh = null;
    target.btnOk = null;
    target.tvTotel = null;

    // Listeners are detached through the views kept in this binding, because the target's fields
    // were already nulled above.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
