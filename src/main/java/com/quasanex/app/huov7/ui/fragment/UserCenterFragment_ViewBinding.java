/*
 * Wires a user-center fragment to the views in its inflated layout and lets that link be undone
 * later. The constructor looks up each view id in the source view tree, stores typed references in
 * the fragment's fields, and attaches click listeners that forward to one of two fragment
 * handlers, onClick or onClickNoLogin. Views that carry a listener are also kept in private fields
 * here, so that unbind can detach those listeners and drop every reference. The fragment is
 * expected to build this object once after its layout exists and to call unbind exactly once when
 * the views go away.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder: the fragment holds this object from view creation until
 * teardown, and it is the only place that writes or clears the fragment's bound view fields.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect a second
   * call.
   */
  private UserCenterFragment target;

  /**
   * Each View field below holds a view that received a click listener in the constructor; the
   * reference exists only so unbind can remove that listener. Several of these views have no
   * matching fragment field at all.
   */
  private View msgContainerView;

  private View settingContainerView;

  private View headImgView;

  private View basicDataContainerView;

  private View snatchTreasureContainerView;

  private View activityCenterContainerView;

  private View activityCenterContainer1View;

  private View deviceInfoContainerView;

  private View umengDevicetokenView;

  private View honorVipContainerView;

  private View vipContainerView;

  private View contactServiceContainerView;

  private View scoreContainerView;

  private View scoreMallView;

  private View rebateContainerView;

  private View openServerContainerView;

  private View useGuideContainerView;

  private View luckyBuyContainerView;

  private View taskHallContainerView;

  private View monthcardContainerView;

  private View earnCoinContainerView;

  private View dailySinginView;

  private View footprintContainerView;

  private View commentContainerView;

  private View answerContainerView;

  private View rechargeView;

  private View trumpetRecycleContainerView;

  private View giftBagContainerView;

  private View rechargeRecordContainerView;

  private View favoriteContainerView;

  private View invitationContainerView;

  private View feedbackContainerView;

  private View couponCenterContainerView;

  /**
   * Must run on the UI thread with a fully inflated tree under source. Every lookup is required,
   * so the first id that is missing or has the wrong widget type throws IllegalStateException and
   * stops binding, leaving the fragment partly bound and this object without any listener views
   * after that point.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    // Scratch variable reused for every view that needs both a field and a listener, so the raw
    // View can be cast for the field and also kept for unbind.
    View view;
    // Saved before any lookup so unbind can later clear the fragment's fields through this
    // reference.
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; the quoted description only goes into
    // the exception message, naming the field when the id is absent or the view is not a
    // SwipeRefreshLayout.
    target.swiperefresh_user_center = Utils.findRequiredViewAsType(source, R.id.swiperefresh_user_center, "field 'swiperefresh_user_center'", SwipeRefreshLayout.class);
    target.nsv_user_center = Utils.findRequiredViewAsType(source, R.id.nsv_user_center, "field 'nsv_user_center'", NestedScrollView.class);
    // The description names both the field and the handler, so a failure message points at
    // whichever binding the missing id serves.
    view = Utils.findRequiredView(source, R.id.rl_msg_container, "field 'rl_msg_container' and method 'onClick'");
    // castView checks the type of the view already found; a layout that puts some other widget
    // under this id fails here rather than at a later cast in fragment code.
    target.rl_msg_container = Utils.castView(view, R.id.rl_msg_container, "field 'rl_msg_container'", RelativeLayout.class);
    // Stored so unbind can call setOnClickListener(null) on this exact view.
    msgContainerView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run, so a fast double tap reaches the fragment once. Each view gets its own
    // instance, and all of them share that debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor's final parameter, captured by the listener, so the view keeps
        // the fragment reachable until unbind clears the listener.
        target.onClick(v);
      }
    });
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // The settings container routes to onClickNoLogin rather than onClick; the fragment must tell
    // views apart by id inside each handler, because both handlers receive only the clicked View.
    view = Utils.findRequiredView(source, R.id.rl_setting_container, "field 'rl_setting_container' and method 'onClickNoLogin'");
    target.rl_setting_container = Utils.castView(view, R.id.rl_setting_container, "field 'rl_setting_container'", RelativeLayout.class);
    settingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // This id and some others below come from a different R class than most ids here, so the
    // layout must contain a view with that class's id value, not a similarly named one from this
    // app's R.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.riv_head_img, "field 'riv_head_img' and method 'onClick'");
    target.riv_head_img = Utils.castView(view, com.jisheng.yxq.R.id.riv_head_img, "field 'riv_head_img'", RoundedImageView.class);
    headImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The head image and this container both forward to onClick, the same handler as the message
    // container, so the fragment's switch on view id must cover all three.
    view = Utils.findRequiredView(source, R.id.ll_basic_data_container, "field 'll_basic_data_container' and method 'onClick'");
    target.ll_basic_data_container = Utils.castView(view, R.id.ll_basic_data_container, "field 'll_basic_data_container'", LinearLayout.class);
    basicDataContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The text and image views in this block are bound only as fields with no listener, so they
    // need no private reference and unbind only nulls them on the fragment.
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_verify_status = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tv_verify_status'", TextView.class);
    target.tv_footprint_amount = Utils.findRequiredViewAsType(source, R.id.tv_footprint_amount, "field 'tv_footprint_amount'", TextView.class);
    target.tv_comment_amount = Utils.findRequiredViewAsType(source, R.id.tv_comment_amount, "field 'tv_comment_amount'", TextView.class);
    target.tv_answer_amount = Utils.findRequiredViewAsType(source, R.id.tv_answer_amount, "field 'tv_answer_amount'", TextView.class);
    target.tv_thumbs_up_amount = Utils.findRequiredViewAsType(source, R.id.tv_thumbs_up_amount, "field 'tv_thumbs_up_amount'", TextView.class);
    // Also resolved through the other R class, like the head image; a resource moved between
    // packages must keep its id reachable there.
    target.iv_current_vip_level = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_current_vip_level, "field 'iv_current_vip_level'", ImageView.class);
    target.tv_coin_amount = Utils.findRequiredViewAsType(source, R.id.tv_coin_amount, "field 'tv_coin_amount'", TextView.class);
    target.tv_my_score = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
    // The snatch-treasure and both activity-center containers all route to onClickNoLogin; the
    // second activity container has its own id and field even though it calls the same handler.
    view = Utils.findRequiredView(source, R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container' and method 'onClickNoLogin'");
    target.ll_snatch_treasure_container = Utils.castView(view, R.id.ll_snatch_treasure_container, "field 'll_snatch_treasure_container'", LinearLayout.class);
    snatchTreasureContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_center_container, "field 'll_activity_center_container' and method 'onClickNoLogin'");
    target.ll_activity_center_container = Utils.castView(view, R.id.ll_activity_center_container, "field 'll_activity_center_container'", LinearLayout.class);
    activityCenterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_center_container_1, "field 'll_activity_center_container_1' and method 'onClickNoLogin'");
    target.ll_activity_center_container_1 = Utils.castView(view, R.id.ll_activity_center_container_1, "field 'll_activity_center_container_1'", LinearLayout.class);
    activityCenterContainer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // Bound without a listener, so a click on it does nothing through this binding and unbind does
    // not touch it beyond nulling the field.
    target.ll_fill_container = Utils.findRequiredViewAsType(source, R.id.ll_fill_container, "field 'll_fill_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device_info_container, "field 'll_device_info_container' and method 'onClickNoLogin'");
    target.ll_device_info_container = Utils.castView(view, R.id.ll_device_info_container, "field 'll_device_info_container'", LinearLayout.class);
    deviceInfoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // A TextView with a listener: it is both read by the fragment as a field and clickable,
    // forwarding to onClickNoLogin.
    view = Utils.findRequiredView(source, R.id.tv_umeng_devicetoken, "field 'tv_umeng_devicetoken' and method 'onClickNoLogin'");
    target.tv_umeng_devicetoken = Utils.castView(view, R.id.tv_umeng_devicetoken, "field 'tv_umeng_devicetoken'", TextView.class);
    umengDevicetokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // Another id from the other R class; the next status and expiration views come from this app's
    // R again.
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
    target.tv_vip_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiration_time, "field 'tv_vip_expiration_time'", TextView.class);
    target.tv_monthcard_status = Utils.findRequiredViewAsType(source, R.id.tv_monthcard_status, "field 'tv_monthcard_status'", TextView.class);
    target.tv_monthcard_expiration_time = Utils.findRequiredViewAsType(source, R.id.tv_monthcard_expiration_time, "field 'tv_monthcard_expiration_time'", TextView.class);
    target.iv_monthcard_tip = Utils.findRequiredViewAsType(source, R.id.iv_monthcard_tip, "field 'iv_monthcard_tip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_honor_vip_container, "field 'll_honor_vip_container' and method 'onClickNoLogin'");
    target.ll_honor_vip_container = Utils.castView(view, R.id.ll_honor_vip_container, "field 'll_honor_vip_container'", LinearLayout.class);
    honorVipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_container, "field 'll_vip_container' and method 'onClickNoLogin'");
    target.ll_vip_container = Utils.castView(view, R.id.ll_vip_container, "field 'll_vip_container'", LinearLayout.class);
    vipContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // These four status indicators are typed as RoundedImageView, so the layout must declare that
    // class for each id or castView fails.
    target.iv_backmoney_status = Utils.findRequiredViewAsType(source, R.id.iv_backmoney_status, "field 'iv_backmoney_status'", RoundedImageView.class);
    target.iv_active_status = Utils.findRequiredViewAsType(source, R.id.iv_active_status, "field 'iv_active_status'", RoundedImageView.class);
    target.iv_task_status = Utils.findRequiredViewAsType(source, R.id.iv_task_status, "field 'iv_task_status'", RoundedImageView.class);
    target.iv_have_feedback = Utils.findRequiredViewAsType(source, R.id.iv_have_feedback, "field 'iv_have_feedback'", RoundedImageView.class);
    target.ll_apply_activity = Utils.findRequiredViewAsType(source, R.id.ll_apply_activity, "field 'll_apply_activity'", LinearLayout.class);
    target.ll_zyx_benefit_redemption = Utils.findRequiredViewAsType(source, R.id.ll_zyx_benefit_redemption, "field 'll_zyx_benefit_redemption'", LinearLayout.class);
    // Last view that gets both a fragment field and a listener; from here on, the views are found
    // only to attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_contact_service_container, "field 'll_contact_service_container' and method 'onClickNoLogin'");
    target.ll_contact_service_container = Utils.castView(view, R.id.ll_contact_service_container, "field 'll_contact_service_container'", LinearLayout.class);
    contactServiceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // Only the handler is named in the description because the fragment has no field for this
    // view; the private field below is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_score_container, "method 'onClickNoLogin'");
    scoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // Score mall and the remaining containers up to earn-coin all route to onClickNoLogin, the
    // same handler as score.
    view = Utils.findRequiredView(source, R.id.tv_score_mall, "method 'onClickNoLogin'");
    scoreMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate_container, "method 'onClickNoLogin'");
    rebateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_server_container, "method 'onClickNoLogin'");
    openServerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_guide_container, "method 'onClickNoLogin'");
    useGuideContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lucky_buy_container, "method 'onClickNoLogin'");
    luckyBuyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_hall_container, "method 'onClickNoLogin'");
    taskHallContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_monthcard_container, "method 'onClickNoLogin'");
    monthcardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn_coin_container, "method 'onClickNoLogin'");
    earnCoinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoLogin(v);
      }
    });
    // From this view onward every binding routes to onClick instead of onClickNoLogin.
    view = Utils.findRequiredView(source, R.id.tv_daily_singin, "method 'onClick'");
    dailySinginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint_container, "method 'onClick'");
    footprintContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_container, "method 'onClick'");
    commentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_container, "method 'onClick'");
    answerContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recharge text and the recharge-record container below are separate views with separate
    // listeners, both forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trumpet_recycle_container, "method 'onClick'");
    trumpetRecycleContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_bag_container, "method 'onClick'");
    giftBagContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_record_container, "method 'onClick'");
    rechargeRecordContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The favorites container id is read from the other R class, unlike its neighbours.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.ll_favorite_container, "method 'onClick'");
    favoriteContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_container, "method 'onClick'");
    invitationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback_container, "method 'onClick'");
    feedbackContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Final binding; if every lookup above succeeded, each private View field is non-null, which
    // unbind relies on when it dereferences them without checks.
    view = Utils.findRequiredView(source, R.id.ll_coupon_center_container, "method 'onClick'");
    couponCenterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the field be cleared first while the fragment can still be reached below.
    UserCenterFragment target = this.target;
    // A second unbind, or unbind after a construction that never completed, finds target null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so that, if anything below throws, a retry still fails fast rather than
    // running half the cleanup twice.
    this.target = null;

    // After these assignments, any fragment code that touches a bound view gets null, so it must
    // not run between unbind and the next binding.
    target.swiperefresh_user_center = null;
    target.nsv_user_center = null;
    target.rl_msg_container = null;
    target.tv_msg_count = null;
    target.rl_setting_container = null;
    target.riv_head_img = null;
    target.ll_basic_data_container = null;
    target.tv_nickName = null;
    target.tv_account = null;
    target.tv_mobile = null;
    target.tv_verify_status = null;
    target.tv_footprint_amount = null;
    target.tv_comment_amount = null;
    target.tv_answer_amount = null;
    target.tv_thumbs_up_amount = null;
    target.iv_current_vip_level = null;
    target.tv_coin_amount = null;
    target.tv_my_score = null;
    target.ll_snatch_treasure_container = null;
    target.ll_activity_center_container = null;
    target.ll_activity_center_container_1 = null;
    target.ll_fill_container = null;
    target.ll_device_info_container = null;
    target.tv_umeng_devicetoken = null;
    target.tv_coupon_count = null;
    target.tv_vip_status = null;
    target.tv_vip_expiration_time = null;
    target.tv_monthcard_status = null;
    target.tv_monthcard_expiration_time = null;
    target.iv_monthcard_tip = null;
    target.ll_honor_vip_container = null;
    target.ll_vip_container = null;
    target.iv_backmoney_status = null;
    target.iv_active_status = null;
    target.iv_task_status = null;
    target.iv_have_feedback = null;
    target.ll_apply_activity = null;
    target.ll_zyx_benefit_redemption = null;
    // The nulling stops at the contact-service field because the fragment has only the fields
    // assigned in the constructor; views bound only for clicks are released through the private
    // fields below.
    target.ll_contact_service_container = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // listener's captured target, then the private reference is dropped as well.
    msgContainerView.setOnClickListener(null);
    msgContainerView = null;
    settingContainerView.setOnClickListener(null);
    settingContainerView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    basicDataContainerView.setOnClickListener(null);
    basicDataContainerView = null;
    snatchTreasureContainerView.setOnClickListener(null);
    snatchTreasureContainerView = null;
    activityCenterContainerView.setOnClickListener(null);
    activityCenterContainerView = null;
    activityCenterContainer1View.setOnClickListener(null);
    activityCenterContainer1View = null;
    deviceInfoContainerView.setOnClickListener(null);
    deviceInfoContainerView = null;
    umengDevicetokenView.setOnClickListener(null);
    umengDevicetokenView = null;
    honorVipContainerView.setOnClickListener(null);
    honorVipContainerView = null;
    vipContainerView.setOnClickListener(null);
    vipContainerView = null;
    contactServiceContainerView.setOnClickListener(null);
    contactServiceContainerView = null;
    // From here the views have no fragment field; clearing the listener and this reference is the
    // only release they need.
    scoreContainerView.setOnClickListener(null);
    scoreContainerView = null;
    scoreMallView.setOnClickListener(null);
    scoreMallView = null;
    rebateContainerView.setOnClickListener(null);
    rebateContainerView = null;
    openServerContainerView.setOnClickListener(null);
    openServerContainerView = null;
    useGuideContainerView.setOnClickListener(null);
    useGuideContainerView = null;
    luckyBuyContainerView.setOnClickListener(null);
    luckyBuyContainerView = null;
    taskHallContainerView.setOnClickListener(null);
    taskHallContainerView = null;
    monthcardContainerView.setOnClickListener(null);
    monthcardContainerView = null;
    earnCoinContainerView.setOnClickListener(null);
    earnCoinContainerView = null;
    // The onClick group starts here; the handler that was attached makes no difference to how its
    // listener is removed.
    dailySinginView.setOnClickListener(null);
    dailySinginView = null;
    footprintContainerView.setOnClickListener(null);
    footprintContainerView = null;
    commentContainerView.setOnClickListener(null);
    commentContainerView = null;
    answerContainerView.setOnClickListener(null);
    answerContainerView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    trumpetRecycleContainerView.setOnClickListener(null);
    trumpetRecycleContainerView = null;
    giftBagContainerView.setOnClickListener(null);
    giftBagContainerView = null;
    rechargeRecordContainerView.setOnClickListener(null);
    rechargeRecordContainerView = null;
    favoriteContainerView.setOnClickListener(null);
    favoriteContainerView = null;
    invitationContainerView.setOnClickListener(null);
    invitationContainerView = null;
    feedbackContainerView.setOnClickListener(null);
    feedbackContainerView = null;
    // Last listener view; once it is cleared, neither this object nor the views hold any reference
    // to the fragment.
    couponCenterContainerView.setOnClickListener(null);
    couponCenterContainerView = null;
  }
}
