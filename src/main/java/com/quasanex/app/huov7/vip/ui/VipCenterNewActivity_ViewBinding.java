/*
 * Connects fourteen views of the member center screen to one handler. Each lookup finds a view by
 * id, stores it in its own field and gives it a debounced listener that passes the clicked view to
 * activity.onClick. That handler must tell the sources apart by the view it receives. No view is
 * written into the activity, so the binding itself keeps every reference unbind() needs to detach
 * the listeners.
 */
package com.quasanex.app.huov7.vip.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public final class VipCenterNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private VipCenterNewActivity activity;

  /**
   * This field and the thirteen below hold views only so unbind() can remove their listeners; the
   * activity gets no field for them.
   */
  private View leftView;

  private View growthSystemDesView;

  private View taskBonusContainer;

  private View valueAddContainer;

  private View signBonusContainer;

  private View privilegeContainer;

  private View costReliefContainer;

  private View vipTaskContainer;

  private View enterTaskHallView;

  private View vipBuyRecordView;

  private View vipExchangeContainer;

  private View vipRuleView;

  private View openOrRenewVipView;

  private View bannerView;

  @UiThread
  public VipCenterNewActivity_ViewBinding(final VipCenterNewActivity activity, View source) {
    this.activity = activity;
    // One local is reused for every lookup; what outlives each step is the copy stored in the
    // matching field.
    View view;
    // A missing id throws here and stops construction, so the layout must contain all fourteen
    // ids.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
    leftView = view;
    // Every listener below has the same body, so a change to click handling belongs in
    // activity.onClick, not in these blocks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // From here to the rule link, ids come from the fully qualified R class; the back,
    // open-or-renew and banner ids use the imported R.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_growth_system_des, "method 'onClick'");
    growthSystemDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_task_bonus_container, "method 'onClick'");
    taskBonusContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_recycler_value_add_container, "method 'onClick'");
    valueAddContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_sign_bonus_container, "method 'onClick'");
    signBonusContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_privilege_container, "method 'onClick'");
    privilegeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_cost_relief_container, "method 'onClick'");
    costReliefContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_vip_task_container, "method 'onClick'");
    vipTaskContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_enter_task_hall, "method 'onClick'");
    enterTaskHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_vip_buy_record, "method 'onClick'");
    vipBuyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.rl_vip_exchange_container, "method 'onClick'");
    vipExchangeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_vip_rule, "method 'onClick'");
    vipRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The last two lookups return to the imported R class.
    view = Utils.findRequiredView(source, R.id.tv_open_or_renew_vip, "method 'onClick'");
    openOrRenewVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'onClick'");
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields need clearing here, so the field is checked directly; a second call still
    // throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the listeners means any repeated call fails at the check above.
    activity = null;

    // Detaching each listener breaks the link from the view to the activity, and nulling the field
    // releases the view from the binding.
    leftView.setOnClickListener(null);
    leftView = null;
    growthSystemDesView.setOnClickListener(null);
    growthSystemDesView = null;
    taskBonusContainer.setOnClickListener(null);
    taskBonusContainer = null;
    valueAddContainer.setOnClickListener(null);
    valueAddContainer = null;
    signBonusContainer.setOnClickListener(null);
    signBonusContainer = null;
    privilegeContainer.setOnClickListener(null);
    privilegeContainer = null;
    costReliefContainer.setOnClickListener(null);
    costReliefContainer = null;
    vipTaskContainer.setOnClickListener(null);
    vipTaskContainer = null;
    enterTaskHallView.setOnClickListener(null);
    enterTaskHallView = null;
    vipBuyRecordView.setOnClickListener(null);
    vipBuyRecordView = null;
    vipExchangeContainer.setOnClickListener(null);
    vipExchangeContainer = null;
    vipRuleView.setOnClickListener(null);
    vipRuleView = null;
    openOrRenewVipView.setOnClickListener(null);
    openOrRenewVipView = null;
    // The banner is cleared last, matching construction order. Any view added to the constructor
    // needs a matching pair of lines here, or its listener keeps the activity reachable.
    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
