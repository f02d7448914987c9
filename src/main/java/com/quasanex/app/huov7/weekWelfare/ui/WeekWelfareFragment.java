/*
 * Drives a weekly welfare page with four day tabs: a Monday VIP day, a Wednesday saving-card day,
 * a Friday glory VIP day and a weekend day, as the toasts and tab texts set them out. Each load
 * reads the locally stored week data, then calls DailyWelfare/dailyWelfareDetail and copies in
 * only the section for the server's current day. It then calls gloryVip/center to get the VIP
 * level, and refreshButtonStates redraws the claim buttons. Claim clicks check the weekday, login
 * and claimed status, then post to a per-type endpoint. A successful claim posts
 * ReceiveWelfareEvent, which this fragment also subscribes to, so the chain runs again and the
 * buttons show the new status.
 */
package com.quasanex.app.huov7.weekWelfare.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentWelfareWeekBinding;
import com.quasanex.app.huov7.honor_vip.model.HonorVipInfoResultBean;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.task.ui.DailyTaskNewActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.quasanex.app.huov7.weekWelfare.model.LocalWeekBean;
import com.quasanex.app.huov7.weekWelfare.model.ReceiveWelfareEvent;
import com.quasanex.app.huov7.weekWelfare.model.SelectPageEvent;
import com.quasanex.app.huov7.weekWelfare.model.WeekDataBean;
import com.quasanex.app.huov7.weekWelfare.model.WeekResultBean;
import com.quasanex.app.huov7.weekWelfare.view.EveryweekWelfareDialogTipUtil;
import com.quasanex.app.huov7.welfarecenter.model.RefrashWeekDataEvent;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekWelfareFragment extends AutoLazyFragment {

    /**
     * Non-null only between onCreateViewLazy and onDestroyViewLazy; refreshButtonStates checks it
     * because network callbacks can arrive outside that window.
     */
    private FragmentWelfareWeekBinding binding;

    /**
     * Holds the claimed status of every day's rewards; click handlers and refreshButtonStates read
     * it. Each load re-reads it from LocalWeekBean before the server section is merged in.
     */
    WeekDataBean weekData;
    /**
     * Day number from the server, where 1, 3 and 5 are the claim days for Monday, Wednesday and
     * Friday. It starts at 1, so before the first response arrives the Monday claim button passes
     * its day check.
     */
    private int today = 1;
    /**
     * When true, the next refreshButtonStates call selects the tab that matches today. It starts
     * true for the first draw, and SelectPageEvent sets it true again.
     */
    private boolean needsInitialSelection = true;
    /**
     * Honor VIP level from gloryVip/center. It stays -1 until a response carries memVipInfo, and
     * the Friday coupon needs 2 or more.
     */
    private int vipLevel = -1;

    public static WeekWelfareFragment newInstance() {
        return new WeekWelfareFragment();
    }

    /**
     * Every claim button follows the same steps: a double-click guard, a weekday check on today,
     * then a login check that opens login on failure. On success it checks the claimed status in
     * weekData and then calls receiveWelfare. The pairs used are (1,0) VIP card, (2,0) saving
     * card, (3,3) platform coins and (4,3) coupon. The navigation buttons skip the weekday check.
     */
    private void bindClickListeners() {
        binding.layoutVipDay.btnReceiveVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The weekday gate uses the last server value of today, not the device clock.
                if (today == 1) {
                    AuthLoginUtil.getInstance().checkIsLogin(getContext(), new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onFailure(String loginCallbackData) {
                            AuthLoginUtil.getInstance().login(getContext(), false);
                        }

                        @Override
                        public void onSuccess() {
                            // The status comes from weekData as of the last load, so a claim made
                            // elsewhere shows up here only after a reload.
                            if (weekData.getInfo().getVip().getVipStatus() == 1) {
                                T.show(getContext(), "您的VIP体验卡已领取");
                            } else {
                                // Type 1 selects the receiveVip endpoint in receiveWelfare; the 0
                                // is passed only to the success tip dialog.
                                receiveWelfare(1, 0);
                            }
                        }
                    });
                } else {
                    T.show(getContext(), "每周一才能领取哦");
                }
            }
        });
        // Opening daily tasks needs login but has no weekday gate, so it works on any day.
        binding.layoutVipDay.btnDailyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                AuthLoginUtil.getInstance().checkIsLogin(getContext(), new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onFailure(String loginCallbackData) {
                        AuthLoginUtil.getInstance().login(getContext(), false);
                    }

                    @Override
                    public void onSuccess() {
                        DailyTaskNewActivity.start(getContext(), false);
                    }
                });


            }
        });
        binding.layoutMonthlyCardDay.btnReceiveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The saving-card claim is limited to today == 3, matching the Wednesday toast in
                // the else branch.
                if (today == 3) {
                    AuthLoginUtil.getInstance().checkIsLogin(getContext(), new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onFailure(String loginCallbackData) {
                            AuthLoginUtil.getInstance().login(getContext(), false);
                        }

                        @Override
                        public void onSuccess() {
                            if (weekData.getInfo().getMonthlyCard().getMonthlyCardStatus() == 1) {
                                T.show(getContext(), "您的省钱卡体验卡已领取");
                            } else {
                                receiveWelfare(2, 0);
                            }
                        }
                    });
                } else {
                    T.show(getContext(), "每周三才能领取哦");
                }
            }
        });
        // The extra coins have their own status flag (ptbStatus), separate from the card, so each
        // can be claimed once on its own.
        binding.layoutMonthlyCardDay.btnReceivePtb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (today == 3) {
                    AuthLoginUtil.getInstance().checkIsLogin(getContext(), new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onFailure(String loginCallbackData) {
                            AuthLoginUtil.getInstance().login(getContext(), false);
                        }

                        @Override
                        public void onSuccess() {
                            if (weekData.getInfo().getMonthlyCard().getPtbStatus() == 1) {
                                T.show(getContext(), "您的3平台币已领取");
                            } else {
                                // Type 3 posts to DailyWelfare/receivePtb.
                                receiveWelfare(3, 3);
                            }
                        }
                    });

                } else {
                    T.show(getContext(), "每周三才能领取哦");
                }
            }
        });
        binding.layoutGloryVipDay.btnReceiveCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Friday gate; the level check below runs only after login succeeds.
                if (today == 5) {
                    AuthLoginUtil.getInstance().checkIsLogin(getContext(), new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onFailure(String loginCallbackData) {
                            AuthLoginUtil.getInstance().login(getContext(), false);
                        }

                        @Override
                        public void onSuccess() {
                            // The level comes from the last gloryVip/center response. Example: a
                            // click before that response arrives sees vipLevel -1 and gets the V2
                            // message, even for a V3 user.
                            if (vipLevel >= 2) {
                                if (weekData.getInfo().getGloryVip().getCouponStatus() == 1) {
                                    T.show(getContext(), "您的三元无门槛已领取");
                                } else {
                                    receiveWelfare(4, 3);
                                }
                            } else {
                                T.show(getContext(), "V2及以上用户才能领取哦");
                            }
                        }
                    });

                } else {
                    T.show(getContext(), "每周五才能领取哦");
                }
            }
        });
        // Opens the privilege detail with the current vipLevel, which may still be -1 if the level
        // has not loaded.
        binding.layoutGloryVipDay.btnPrivilegeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                AuthLoginUtil.getInstance().checkIsLogin(getContext(), new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onFailure(String loginCallbackData) {
                        AuthLoginUtil.getInstance().login(getContext(), false);
                    }

                    @Override
                    public void onSuccess() {
                        HonorVipPrivilegeDetailActivity.start(WeekWelfareFragment.this.mContext, vipLevel, 8);
                    }
                });

            }
        });
        // The weekend-day buttons open the two member centers directly, with no login check here.
        binding.layoutWeekendDay.btnHonorVipCenter.setOnClickListener(v -> {
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            HonorVipCenterActivity.start(mContext);
        });
        binding.layoutWeekendDay.btnVipCenter.setOnClickListener(v -> {
            if (CommonUtil.isFastDoubleClick()) {
                return;
            }
            VipCenterNewActivity.start(mContext);
        });
    }

    /**
     * Steps run in a fixed order. weekData is filled from local storage before any listener or
     * load can read it. Then the claim listeners are bound, the first load starts, and the tab
     * images get their click listeners.
     */
    private void initView() {
        weekData = LocalWeekBean.getLocalData();

        bindClickListeners();

        loadWelfareData();
        // The four tab images map to showDayPage indices 0 to 3. They use isFastClick as the
        // guard, not the isFastDoubleClick used by the claim buttons.
        binding.ivFirstDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    showDayPage(0);
                }
            }
        });
        binding.ivSecondDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    showDayPage(1);
                }
            }
        });
        binding.ivThirdDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    showDayPage(2);
                }
            }
        });
        binding.ivFourthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    showDayPage(3);
                }
            }
        });
    }

    /**
     * Subscribes to every String event posted on the bus and reacts only to
     * LoginActivityV1.LOGIN_SUCCESS, reloading so statuses reflect the logged-in account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String loginSuccessEvent) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(loginSuccessEvent)) {
            //登录成功
            loadWelfareData();
        }
    }

    /**
     * Both the success and failure paths end in loadGloryVipInfo, which always leads to a
     * refreshButtonStates call. Only the DailyWelfare response decides which day's section is
     * updated.
     */
    public void loadWelfareData() {
        HttpParams params = AppApi.createParams("DailyWelfare/dailyWelfareDetail");
        NetRequest request = NetRequest.of(this);
        request.setEnabled(false);
        request.setParams(params);
        request.request(AppApi.buildUrl("DailyWelfare/dailyWelfareDetail"), new HttpJsonCallBackDialog<WeekResultBean>() {
            @Override
            public void onDataSuccess(WeekResultBean data) {
                // Starts again from the local data, so each response overwrites one section of a
                // fresh read.
                weekData = LocalWeekBean.getLocalData();
                if (data != null) {
                    Log.e("每周福利的内容：", data.toString());
                    // Only the section for today is copied. Example: today = 3 copies monthlyCard,
                    // while vip and gloryVip keep their local values. Days 2, 4, 6 and 7 copy
                    // nothing.
                    today = data.getData().getToday();
                    switch (today) {
                        case 1: //vip会员
                            weekData.getInfo().setVip(data.getData().getInfo().getVip());
                            break;
                        case 3: //月度卡
                            weekData.getInfo().setMonthlyCard(data.getData().getInfo().getMonthlyCard());
                            break;
                        case 5: //荣誉会员
                            weekData.getInfo().setGloryVip(data.getData().getInfo().getGloryVip());
                            break;
                    }

                }
                // Chained here, not run in parallel, so the button redraw happens after weekData
                // and today are set.
                loadGloryVipInfo(WeekWelfareFragment.this.getContext());

            }

            @Override
            public void onFailure(int errorNo, String msg, String rawJson) {
                super.onFailure(errorNo, msg, rawJson);
                L.log("优惠券错误：" + msg);
                weekData = LocalWeekBean.getLocalData();
                loadGloryVipInfo(WeekWelfareFragment.this.getContext());
            }
        });
    }

    /**
     * Sets each of the four claim buttons to one of two looks: status 1 gives the claimed text,
     * gold color and the week_got background. Any other status gives the claim text, red color and
     * the week_get background. Once per selection request, it also switches to today's tab.
     */
    public void refreshButtonStates() {
        // Reached from network callbacks that can land after onDestroyViewLazy has cleared
        // binding.
        if (binding == null) {
            return;
        }

        //vip体验卡
        if (weekData.getInfo().getVip().getVipStatus() == 1) {
            //已领取
            binding.layoutVipDay.btnReceiveVip.setText("已领取");
            binding.layoutVipDay.btnReceiveVip.setTextColor(Color.parseColor("#FFFFAE00"));
            binding.layoutVipDay.btnReceiveVip.setBackgroundResource(R.mipmap.week_got_bt_bg);
        } else { //去领取
            binding.layoutVipDay.btnReceiveVip.setText("领取2天VIP会员");
            binding.layoutVipDay.btnReceiveVip.setTextColor(Color.parseColor("#FFE3320E"));
            binding.layoutVipDay.btnReceiveVip.setBackgroundResource(R.mipmap.week_get_bt_bg);
        }
        //省钱卡体验卡
        if (weekData.getInfo().getMonthlyCard().getMonthlyCardStatus() == 1) {
            //已领取
            binding.layoutMonthlyCardDay.btnReceiveCard.setText("已领取");
            binding.layoutMonthlyCardDay.btnReceiveCard.setTextColor(Color.parseColor("#FFFFAE00"));
            binding.layoutMonthlyCardDay.btnReceiveCard.setBackgroundResource(R.mipmap.week_got_bt_bg);
        } else { //去领取
            binding.layoutMonthlyCardDay.btnReceiveCard.setText("领取1天省钱卡会员");
            binding.layoutMonthlyCardDay.btnReceiveCard.setTextColor(Color.parseColor("#FFE3320E"));
            binding.layoutMonthlyCardDay.btnReceiveCard.setBackgroundResource(R.mipmap.week_get_bt_bg);
        }
        //购买月度卡3平台币
        if (weekData.getInfo().getMonthlyCard().getPtbStatus() == 1) {
            //已领取
            binding.layoutMonthlyCardDay.btnReceivePtb.setText("已领取");
            binding.layoutMonthlyCardDay.btnReceivePtb.setTextColor(Color.parseColor("#FFFFAE00"));
            binding.layoutMonthlyCardDay.btnReceivePtb.setBackgroundResource(R.mipmap.week_got_bt_bg);
        } else { //去领取
            binding.layoutMonthlyCardDay.btnReceivePtb.setText("额外领取3平台币");
            binding.layoutMonthlyCardDay.btnReceivePtb.setTextColor(Color.parseColor("#FFE3320E"));
            binding.layoutMonthlyCardDay.btnReceivePtb.setBackgroundResource(R.mipmap.week_get_bt_bg);
        }
        //荣誉会员抵用券
        if (weekData.getInfo().getGloryVip().getCouponStatus() == 1) {
            //已领取
            binding.layoutGloryVipDay.btnReceiveCoupon.setText("已领取");
            binding.layoutGloryVipDay.btnReceiveCoupon.setTextColor(Color.parseColor("#FFFFAE00"));
            binding.layoutGloryVipDay.btnReceiveCoupon.setBackgroundResource(R.mipmap.week_got_bt_bg);
        } else { //去领取
            binding.layoutGloryVipDay.btnReceiveCoupon.setText("领取3元无门槛券");
            binding.layoutGloryVipDay.btnReceiveCoupon.setTextColor(Color.parseColor("#FFE3320E"));
            binding.layoutGloryVipDay.btnReceiveCoupon.setBackgroundResource(R.mipmap.week_get_bt_bg);
        }

        // The flag is cleared first, so later reloads, for example after a claim, keep the tab the
        // user is looking at.
        if (needsInitialSelection) {
            needsInitialSelection = false;
            int dayIndex;
            // Maps the day to the current or next welfare tab. Example: today = 4 gives index 2,
            // the Friday tab, and today = 2 gives index 1, the Wednesday tab. Values outside 1 to
            // 7 fall back to index 0.
            switch (today) {
                case 1:
                default:
                    dayIndex = 0;
                    break;
                case 2:
                case 3:
                    dayIndex = 1;
                    break;
                case 4:
                case 5:
                    dayIndex = 2;
                    break;
                case 6:
                case 7:
                    dayIndex = 3;
                    break;
            }
            showDayPage(dayIndex);
        }
    }

    /**
     * Unregisters here rather than in onDestroyViewLazy, so events can still arrive while the view
     * is gone; refreshButtonStates handles that through its binding check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放事件
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads after logout so the buttons stop showing the previous account's claimed statuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        loadWelfareData();
    }

    //领取成功后回调：刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN) //领取奖励
    public void onReceiveWelfareEvent(ReceiveWelfareEvent receiveWelfareEvent) {
        loadWelfareData();
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(RefrashWeekDataEvent event) {
        loadWelfareData();
    }

    /**
     * Sets the flag before reloading, so when the load chain ends, refreshButtonStates jumps to
     * today's tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPageEvent(SelectPageEvent event) {
        needsInitialSelection = true;
        loadWelfareData();
    }

    /**
     * Reloads every time the page becomes visible. If this runs before the view exists, the chain
     * still updates the fields and the redraw is skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        L.log("周末福利可见顺序 onCreateViewLazy" + isVisibleToUser);
        if (isVisibleToUser) {
            loadWelfareData();
        }
    }

    /**
     * Each index from 0 to 3 sets the title, the description and one highlighted tab image (the
     * _select resource). It shows the matching indicator and content layout and hides the other
     * three. Any other index changes nothing.
     */
    @SuppressLint("SetTextI18n")
    private void showDayPage(int type) {
        switch (type) {
            case 0:
                binding.tvDayTitle.setText("VIP会员日");
                GlideUtils.loadImage(binding.ivFirstDay, R.mipmap.week_first_day_pic_select);
                GlideUtils.loadImage(binding.ivSecondDay, R.mipmap.week_second_day_pic);
                GlideUtils.loadImage(binding.ivThirdDay, R.mipmap.week_third_day_pic);
                GlideUtils.loadImage(binding.ivFourthDay, R.mipmap.week_fours_day_pic);

                binding.firstDayIndicator.setVisibility(View.VISIBLE);
                binding.secondDayIndicator.setVisibility(View.GONE);
                binding.thirdDayIndicator.setVisibility(View.GONE);
                binding.fourthDayIndicator.setVisibility(View.GONE);

                binding.layoutVipDay.getRoot().setVisibility(View.VISIBLE);
                binding.layoutMonthlyCardDay.getRoot().setVisibility(View.GONE);
                binding.layoutGloryVipDay.getRoot().setVisibility(View.GONE);
                binding.layoutWeekendDay.getRoot().setVisibility(View.GONE);

                binding.tvDayDesc.setText("每周一为游戏圈平台的VIP会员日，福利日当天所有用户游戏内现金支付满6元（不包含优惠券、平台币抵扣金额），可领取2天VIP会员，VIP用户均可享受每日任务积分翻倍的特权。\n\n注:积分翻倍指原始基础上翻倍，不与会员翻倍叠加（每日登录：额外固定+20、每日分享：额外固定+50、每日夺宝：额外固定+50游戏内充值任意金额：额外固定+100、游戏内充值100元：额外固定+600）。\n\n该活动自功能上线后生效，每个活动日需要领取的奖励，必须活动当日完成当日领取，若当日未领取则奖励失效，不能领取。");

                break;
            case 1:
                binding.tvDayTitle.setText("省钱会员日");
                GlideUtils.loadImage(binding.ivFirstDay, R.mipmap.week_first_day_pic);
                GlideUtils.loadImage(binding.ivSecondDay, R.mipmap.week_second_day_pic_select);
                GlideUtils.loadImage(binding.ivThirdDay, R.mipmap.week_third_day_pic);
                GlideUtils.loadImage(binding.ivFourthDay, R.mipmap.week_fours_day_pic);

                binding.firstDayIndicator.setVisibility(View.GONE);
                binding.secondDayIndicator.setVisibility(View.VISIBLE);
                binding.thirdDayIndicator.setVisibility(View.GONE);
                binding.fourthDayIndicator.setVisibility(View.GONE);

                binding.layoutVipDay.getRoot().setVisibility(View.GONE);
                binding.layoutMonthlyCardDay.getRoot().setVisibility(View.VISIBLE);
                binding.layoutGloryVipDay.getRoot().setVisibility(View.GONE);
                binding.layoutWeekendDay.getRoot().setVisibility(View.GONE);

                binding.tvDayDesc.setText("每周三为游戏圈平台的省钱会员日，福利日当天所有用户游戏内现金支付满6元（不包含优惠券、平台币抵扣金额）可领取1天省钱卡会员，另外福利日当天，所有省钱卡用户可额外领取3平台币奖励。\n\n该活动自功能上线后生效，每个活动日需要领取的奖励，必须活动当日完成当日领取，若当日未领取则奖励失效，不能领取。");
                break;
            case 2:
                binding.tvDayTitle.setText("荣誉会员日");
                GlideUtils.loadImage(binding.ivFirstDay, R.mipmap.week_first_day_pic);
                GlideUtils.loadImage(binding.ivSecondDay, R.mipmap.week_second_day_pic);
                GlideUtils.loadImage(binding.ivThirdDay, R.mipmap.week_third_day_pic_select);
                GlideUtils.loadImage(binding.ivFourthDay, R.mipmap.week_fours_day_pic);

                binding.firstDayIndicator.setVisibility(View.GONE);
                binding.secondDayIndicator.setVisibility(View.GONE);
                binding.thirdDayIndicator.setVisibility(View.VISIBLE);
                binding.fourthDayIndicator.setVisibility(View.GONE);

                binding.layoutVipDay.getRoot().setVisibility(View.GONE);
                binding.layoutMonthlyCardDay.getRoot().setVisibility(View.GONE);
                binding.layoutGloryVipDay.getRoot().setVisibility(View.VISIBLE);
                binding.layoutWeekendDay.getRoot().setVisibility(View.GONE);

                // The Friday text lists two privileges, but only the V2 coupon has a claim button;
                // the V6 lottery bonus is described as automatic.
                binding.tvDayDesc.setText("每周五为游戏圈荣誉会员日，可享两项特权\n" +
                        "1.V2及以上用户可免费领取一张3元无门槛代金券，有效期为3天。\n" +
                        "2.V6及以上用户每日抽奖特权次数+1次。自动增加次数，无需领取。\n" +
                        "\n" +
                        "该活动自功能上线后生效，每个活动日需要领取的奖励，必须活动当日完成当日领取，若当日未领取则奖励失效，不能领取。");
                break;
            case 3:
                binding.tvDayTitle.setText("周末成长日");
                GlideUtils.loadImage(binding.ivFirstDay, R.mipmap.week_first_day_pic);
                GlideUtils.loadImage(binding.ivSecondDay, R.mipmap.week_second_day_pic);
                GlideUtils.loadImage(binding.ivThirdDay, R.mipmap.week_third_day_pic);
                GlideUtils.loadImage(binding.ivFourthDay, R.mipmap.week_fours_day_pic_select);

                binding.firstDayIndicator.setVisibility(View.GONE);
                binding.secondDayIndicator.setVisibility(View.GONE);
                binding.thirdDayIndicator.setVisibility(View.GONE);
                binding.fourthDayIndicator.setVisibility(View.VISIBLE);

                binding.layoutVipDay.getRoot().setVisibility(View.GONE);
                binding.layoutMonthlyCardDay.getRoot().setVisibility(View.GONE);
                binding.layoutGloryVipDay.getRoot().setVisibility(View.GONE);
                binding.layoutWeekendDay.getRoot().setVisibility(View.VISIBLE);

                binding.tvDayDesc.setText("每周末为游戏圈成长日，届时将限时开启荣誉会员值和VIP成长值的双倍加成buff。任意获得对应成长值的途径，均会开启双倍buff加成，无需额外领取，原路径获取时自动翻倍。双倍加成buff可助您快速升级会员等级，加速获得高级会员特权！\n" +
                        "\n" +
                        "该活动自功能上线后生效，每个活动日需要领取的奖励，必须活动当日完成当日领取，若当日未领取则奖励失效，不能领取。");
                break;
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Cleared so the fragment does not hold views after they are destroyed. Callbacks that
        // arrive later skip the redraw while binding is null.
        binding = null;
    }

    /**
     * inflater and container come from the base class's lazy creation. EventBus is registered
     * before initView starts the first load, and the isRegistered check stops a second register
     * when the view is created again.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        binding = FragmentWelfareWeekBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        //订阅事件
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        L.log("周末福利可见顺序 onCreateViewLazy");
        initView();
    }

    /**
     * Sends an empty BaseRequestBean as JSON; HttpParamsBuild derives the auth key that the
     * decoder is built with. On success it stores the activity info and customer service links in
     * HonorVipCenterActivity's companion. It also updates vipLevel and then redraws. A failure
     * still redraws, with the old level.
     */
    public void loadGloryVipInfo(Context context) {

        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpNoLoginCallbackDecode<HonorVipInfoResultBean> honorDecode =
                new HttpNoLoginCallbackDecode<HonorVipInfoResultBean>(context, httpParamsBuild.getAuthkey()) {

                    @Override
                    public void onDataSuccess(HonorVipInfoResultBean data) {
                        // A null body skips the redraw entirely, so the buttons keep their earlier
                        // state.
                        if (data != null) {

                            L.log("荣誉会员所有数据：" + data.toString());
                            HonorVipCenterActivity.Companion.setVipActivityInfo(data.getVipActivityInfo());
                            HonorVipCenterActivity.Companion.setCustomerServiceLink(data.getCustomerServiceLink());
                            HonorVipCenterActivity.Companion.setVipCustomerServiceLink(data.getVipCustomerServiceLink());

                            // Without memVipInfo, vipLevel keeps its prior value, which is -1 if
                            // no level has been loaded yet.
                            if (data.getMemVipInfo() != null) {
                                vipLevel = data.getMemVipInfo().getLevel();
                                HonorVipCenterActivity.Companion.setHonorVipLevel(data.getMemVipInfo().getLevel());
                            }
                            refreshButtonStates();

                        }

                    }

                    @Override
                    public void onFailure(String error, String rawData) {
                        super.onFailure(error, rawData);
                        L.log("获取荣誉会员数据错误：" + rawData);
                        refreshButtonStates();
                    }
                };
        // Toasts and the loading indicator are turned off, so this background refresh stays
        // silent.
        honorDecode.setShowTs(false);
        honorDecode.setLoadingCancel(false);
        honorDecode.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("gloryVip/center"), httpParamsBuild.getHttpParams(), honorDecode);
    }

    /**
     * type picks the endpoint, and activityType is passed only to the tip dialog. A response with
     * status 1 shows the dialog and posts ReceiveWelfareEvent, which makes this fragment reload.
     * Any other status shows the failure toast, and a request failure shows the raw response text.
     */
    @SuppressLint("SetTextI18n")
    private void receiveWelfare(int type, int activityType) {

        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<OptStatusBean> mDecode = new HttpCallbackDecode<OptStatusBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only a non-null body with status 1 counts as a claim; the statuses in weekData
                // change only through the reload the event triggers.
                if (data != null && data.getStatus() == 1) {
                    new EveryweekWelfareDialogTipUtil().showTipDialog(WeekWelfareFragment.this.mContext, type, activityType);
                    EventBus.getDefault().post(new ReceiveWelfareEvent());
                } else {
                    T.show(WeekWelfareFragment.this.mContext, "领取失败");
                }

            }

            @Override
            public void onFailure(String error, String rawData) {
                T.show(WeekWelfareFragment.this.mContext, rawData);
            }
        };
        mDecode.setShowTs(false);
        mDecode.setLoadingCancel(false);
        mDecode.setShowLoading(false);

        // Only types 1 to 4 set a URL, and the four claim buttons pass only these values.
        String url = "";
        switch (type) {
            case 1: //vip
                url = AppApi.buildUrl("DailyWelfare/receiveVip");
                break;
            case 2: //省钱卡
                url = AppApi.buildUrl("DailyWelfare/receiveMonthlyCardWelfare");
                break;
            case 3:
                url = AppApi.buildUrl("DailyWelfare/receivePtb");
                break;
            case 4:
                url = AppApi.buildUrl("DailyWelfare/takeGloryVipWelfare");
                break;
        }
        RxVolley.post(url, httpParamsBuild.getHttpParams(), mDecode);
    }
}
