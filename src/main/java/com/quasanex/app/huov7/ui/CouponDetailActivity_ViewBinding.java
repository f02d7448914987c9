/*
 * Wires CouponDetailActivity's fields to the views of its layout and sends clicks on the back
 * icon, the right title text and the exchange button to the activity's onClick. The constructor
 * resolves each required view and casts it to the field's type, including the app's LoadStatusView
 * and AdImageView; ids with a click handler also keep their view here so unbind can detach the
 * listener. unbind nulls the target reference first, then every bound field, then the three
 * listeners, and throws if called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.AdImageView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.jisheng.yxq.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null at the start of unbind; a null target is how a repeated unbind is detected.
   */
  private CouponDetailActivity target;

  /**
   * Only the three clickable views are kept, since plain fields need no listener cleanup.
   */
  private View ivTitleLeftView;
  private View tvTitleRightView;
  private View btnExchangeView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate here because the same view is both stored in a field and given
    // a listener; findRequiredView throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // All three listeners call the same target.onClick and pass the clicked view, so the handler
    // can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast for fields with no click handler; a view of
    // the wrong type in the layout fails here at bind time instead of later.
    target.tvCouponeName = Utils.findRequiredViewAsType(source, R.id.tv_coupone_name, "field 'tvCouponeName'", TextView.class);
    target.tvExchangeScore = Utils.findRequiredViewAsType(source, R.id.tv_exchangeScore, "field 'tvExchangeScore'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.pbProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressBar, "field 'pbProgressBar'", ProgressBar.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvFunc = Utils.findRequiredViewAsType(source, R.id.tv_func, "field 'tvFunc'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tvMyScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onClick'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityCouponDetail = Utils.findRequiredViewAsType(source, R.id.activity_coupon_detail, "field 'activityCouponDetail'", LinearLayout.class);
    // These are app view classes, so the layout must declare a view of that class or a subclass at
    // these ids.
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.tvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'tvFailHint'", TextView.class);
    target.ivCouponTop = Utils.findRequiredViewAsType(source, R.id.iv_couponTop, "field 'ivCouponTop'", AdImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Copying the field into a local lets the method null this.target first and still clear the
    // activity's fields through the local.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tvCouponeName = null;
    target.tvExchangeScore = null;
    target.tvProgress = null;
    target.pbProgressBar = null;
    target.tvMoneyText = null;
    target.tvEndTime = null;
    target.tvScope = null;
    target.tvFunc = null;
    target.tvMyScore = null;
    target.btnExchange = null;
    target.activityCouponDetail = null;
    target.loadview = null;
    target.tvFailHint = null;
    target.ivCouponTop = null;

    // Listeners are detached only after the activity's fields are cleared; each view stays
    // reachable here until the next line nulls its field.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
