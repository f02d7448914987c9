/*
 * Connects RebateFragment's view fields to the views found in source and routes taps on the back
 * icon and the right title text to its onClick through debouncing listeners. Each lookup fails
 * with the given description if the layout lacks the id or the view has the wrong type. The two
 * clickable views are kept here so unbind, which can succeed only once, can detach their listeners
 * after clearing the eight view fields on the fragment.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.welvivex.views.viewpager.SViewPager;

public class RebateFragment_ViewBinding implements Unbinder {
  private RebateFragment target;

  private View ivTitleLeftView;

  private View tvTitleRightView;

  @UiThread
  public RebateFragment_ViewBinding(final RebateFragment target, View source) {
    this.target = target;

    View view;
    target.vpRebate = Utils.findRequiredViewAsType(source, R.id.vp_rebate, "field 'vpRebate'", SViewPager.class);
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, com.jisheng.yxq.R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The right title is both a bound field and a click source; onClick tells it apart by id and
    // opens the apply-record screen.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.jisheng.yxq.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adTextview = Utils.findRequiredViewAsType(source, R.id.ad_textview, "field 'adTextview'", ADTextView.class);
    target.llTextAd = Utils.findRequiredViewAsType(source, R.id.ll_text_ad, "field 'llTextAd'", LinearLayout.class);
    // The two tab labels are only bound here; their click listeners come from
    // RebateFragment.bindTabListeners, so unbind does not remove them.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing fields makes a second unbind throw.
    RebateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpRebate = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.adTextview = null;
    target.llTextAd = null;
    target.tvApply = null;
    target.tvIntroduction = null;

    // Listeners are removed through the kept view references, since the fragment's fields are
    // already null by this point.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
