/*
 * Connects GiftDetailActivity's annotated fields to views found under a source view, and sends
 * clicks on three of them to the activity's onClick through debouncing listeners. The constructor
 * resolves each view by id and fails if a required view is missing or has the wrong type. It also
 * keeps the three clickable views so that unbind can detach their listeners. unbind clears every
 * bound field and listener and may succeed only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.LoadStatusView;
import com.jisheng.yxq.R;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private GiftDetailActivity target;

  /**
   * These view references are kept only so that unbind can remove their click listeners.
   */
  private View ivTitleLeftView;

  private View tvTitleRightView;

  private View tvGetGiftView;

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method and is used only for that error message.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so onClick fires once per burst of taps.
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
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_get_gift, "field 'tv_get_gift' and method 'onClick'");
    target.tv_get_gift = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_get_gift, "field 'tv_get_gift'", TextView.class);
    tvGetGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGiftContent = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
    // Fields declared as plain View need no cast, so findRequiredView is used instead of the typed
    // lookup.
    target.ll_requirement_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_requirement_container, "field 'll_requirement_container'");
    target.tv_requirement = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_requirement, "field 'tv_requirement'", TextView.class);
    target.line1 = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailActivity target = this.target;
    // Guards against unbinding twice or after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.tv_get_gift = null;
    target.tvGiftContent = null;
    target.loadview = null;
    target.tvGiftDesc = null;
    target.ll_requirement_container = null;
    target.tv_requirement = null;
    target.line1 = null;
    target.line2 = null;

    // Listeners are removed so that the views no longer hold a reference to the activity after
    // unbinding.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvGetGiftView.setOnClickListener(null);
    tvGetGiftView = null;
  }
}
