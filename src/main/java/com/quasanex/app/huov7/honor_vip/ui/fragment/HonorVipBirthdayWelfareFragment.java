/*
 * Shows the honor VIP birthday welfare panel: a horizontal strip of coupons and a claim button
 * whose look, text and action depend on login, real-name status, VIP level, whether the award was
 * taken and how today compares with the birthday. loadBirthdayInfo posts to
 * "gloryVip/birthdayAward" and passes the result to showBirthdayInfo. It runs when the view is
 * created, on a LOGIN_SUCCESS string event and on any UpdateBirthdayEvent, through an EventBus
 * registration that lasts from onCreateContentView to onDestroyView. takeBirthdayAward posts the
 * claim, and on status 1 it broadcasts RefreshWelfareCenterEvent and reloads. binding is null
 * outside the view's lifetime, and showBirthdayInfo checks it so late responses are dropped.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipBirthdayWelfareBinding;
import com.quasanex.app.huov7.honor_vip.adapter.WeekendCouponAdapter;
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipBirthdayWelfareResultBean;
import com.quasanex.app.huov7.honor_vip.model.UpdateBirthdayEvent;
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonorVipBirthdayWelfareFragment extends BaseFragment {

    /**
     * Non-null only between onCreateContentView and onDestroyView, and every async update checks
     * it first.
     */
    private FragmentHonorVipBirthdayWelfareBinding binding;

    /**
     * 生日我送福利
     */
    public static HonorVipBirthdayWelfareFragment newInstance() {
        // Takes no arguments, so nothing is put in the fragment's bundle.
        HonorVipBirthdayWelfareFragment instance = new HonorVipBirthdayWelfareFragment();
        return instance;
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipBirthdayWelfareBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered only after binding is set, so an event that arrives starts a load against a
        // live view.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unregistering, so a request still in flight finds null in
        // showBirthdayInfo and returns.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, but only LOGIN_SUCCESS triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String action) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(action)) {
            loadBirthdayInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateBirthdayEvent(UpdateBirthdayEvent event) {
        loadBirthdayInfo();
    }

    private void initViews() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCoupon.setLayoutManager(layoutManager);
        // 设置间距
        binding.rvCoupon.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                // The chained assignment gives every coupon 10dp on the right and on top, and only
                // the first coupon also gets a 21dp left inset.
                outRect.right = outRect.top = BaseAppUtil.dpToPx(context, 10.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = BaseAppUtil.dpToPx(context, 21.0F);
                }
            }
        });

        // Guards against fast double taps, and a logged-out user is sent to login instead of the
        // record dialog.
        binding.tvAwardRecord.setOnClickListener((View v) -> {
            if (!CommonUtil.isFastClick()) {
                if (SdkConstant.isLogin) {
                    new HonorVipAwardRecordDialogUtil().showDialog(context);
                } else {
                    AuthLoginUtil.getInstance().login(context, false);
                }
            }
        });

        // Runs after the layout manager is set, because showBirthdayInfo attaches a new adapter to
        // rvCoupon.
        loadBirthdayInfo();
    }

    /**
     * 加载生日优惠券信息
     */
    private void loadBirthdayInfo() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<HonorVipBirthdayWelfareResultBean> callback = new HttpCallbackDecode<HonorVipBirthdayWelfareResultBean>(context, httpParamsBuild.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(HonorVipBirthdayWelfareResultBean data) {
                showBirthdayInfo(data);
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // Passing null makes showBirthdayInfo return at once, so after a failure the panel
                // keeps its previous state and shows no toast.
                showBirthdayInfo(null);
            }
        };
        callback.setShowTs(false); //直接toast显示
        callback.setLoadingCancel(false); //Loading时不能取消
        callback.setShowLoading(false); //Loading显示或隐藏
        RxVolley.post(AppApi.buildUrl("gloryVip/birthdayAward"), httpParamsBuild.getHttpParams(), callback);
    }

    @SuppressLint("SetTextI18n")
    private void showBirthdayInfo(HonorVipBirthdayWelfareResultBean data) {
        // 页面已销毁时不再更新
        if (data == null || binding == null) {
            return;
        }
        int currentVipLevel = data.getCurrentVipLevel();
        ArrayList<CouponInfoBean> couponInfoList = data.getCouponInfoList();
        // Levels below 1 are raised to 1 for the coupon adapter; for example level 0 becomes 1 and
        // level 3 stays 3.
        int couponLevel = currentVipLevel < 1 ? 1 : currentVipLevel;
        WeekendCouponAdapter adapter = new WeekendCouponAdapter(couponInfoList, couponLevel);
        binding.rvCoupon.setAdapter(adapter);
        if (SdkConstant.isLogin) {
            binding.tvBirthdayTip.setVisibility(View.VISIBLE);
            boolean isRealName = data.isRealName();
            String currentDate = data.getCurrentDate();
            String birthday = data.getBirthday();
            boolean isTook = data.isTook();
            if (isRealName) {
                binding.tvBirthdayTip.setText("您过生日我送福利");
                if (currentVipLevel < 1) {  //1 用户未成为v1
                    binding.tvTakeAward.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.tvTakeAward.setTextColor(getResources().getColor(R.color.text_lowgray));
                    binding.tvTakeAward.setText("升级V1可享");
                    binding.tvTakeAward.setClickable(false);//按钮不可点击
                    binding.tvTakeAward.setEnabled(false);
                } else {
                    // This is a plain string comparison, so the sign reflects the day order only
                    // when both values use the same fixed-width format: 0 means the same day,
                    // negative means before the birthday and positive means after it.
                    int result = currentDate.compareTo(birthday);
                    // A taken award always disables the button, and the text depends only on
                    // whether the birthday has been reached.
                    if (isTook) {//2 用户已经领取过
                        binding.tvTakeAward.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                        binding.tvTakeAward.setTextColor(getResources().getColor(R.color.text_lowgray));
                        binding.tvTakeAward.setClickable(false);//按钮不可点击
                        binding.tvTakeAward.setEnabled(false);
                        if (result >= 0) {//当前时间不小于生日时间
                            binding.tvTakeAward.setText(birthday + "已领取");
                        } else {//当前时间小于生日时间  生日未到
                            binding.tvTakeAward.setText(birthday + "可领取生日福利");
                        }
                    } else {
                        // Only this case, real-name verified with VIP level 1 or higher, not yet
                        // taken and on the birthday itself, enables the claim action.
                        if (result == 0) {//3 当前时间等于生日时间，生日当天
                            binding.tvTakeAward.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                            binding.tvTakeAward.setTextColor(getResources().getColor(R.color.color_471e00));
                            binding.tvTakeAward.setClickable(true);//按钮可点击
                            binding.tvTakeAward.setEnabled(true);
                            binding.tvTakeAward.setText("领取我的生日红包");
                            // A new listener replaces the old one on each reload, and the
                            // fast-click check keeps one tap from sending two claims.
                            binding.tvTakeAward.setOnClickListener((View v) -> {
                                if (!CommonUtil.isFastClick()) {
                                    takeBirthdayAward();
                                }
                            });
                        } else if (result < 0) {//4 当前时间小于生日时间，还没到生日
                            // Disabled branches do not remove a listener set earlier, but
                            // setEnabled(false) stops it from firing.
                            binding.tvTakeAward.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                            binding.tvTakeAward.setTextColor(getResources().getColor(R.color.text_lowgray));
                            binding.tvTakeAward.setClickable(false);//按钮不可点击
                            binding.tvTakeAward.setEnabled(false);
                            binding.tvTakeAward.setText(birthday + "可领取生日福利");
                        } else {//5 当前时间大于生日时间，证明生日已过，默认下一年的生日
                            binding.tvTakeAward.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                            binding.tvTakeAward.setTextColor(getResources().getColor(R.color.text_lowgray));
                            binding.tvTakeAward.setClickable(false);//按钮不可点击
                            binding.tvTakeAward.setEnabled(false);
                            // Expects birthday to have at least three '-' separated parts with a
                            // numeric first part; that first part is increased by one and the rest
                            // are kept, so a first part of 5 becomes 6.
                            String[] split = birthday.split("-");
                            int i = Integer.valueOf(split[0]);
                            binding.tvTakeAward.setText((i + 1) + "-" + split[1]+"-" + split[2]+"可领取生日福利");
                        }
                    }
                }
            } else {
                // Without real-name verification the button stays enabled at every VIP level, and
                // the level only changes its colors.
                if (currentVipLevel < 1) {
                    binding.tvTakeAward.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.tvTakeAward.setTextColor(getResources().getColor(R.color.text_lowgray));
                } else {
                    binding.tvTakeAward.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                    binding.tvTakeAward.setTextColor(getResources().getColor(R.color.color_471e00));
                }
                binding.tvBirthdayTip.setText("完善实名信息可领");
                binding.tvTakeAward.setText("领取我的生日红包");
                binding.tvTakeAward.setClickable(true);//按钮可点击
                binding.tvTakeAward.setEnabled(true);
                // Opens the identity page, building fresh request params and an auth key on each
                // tap.
                binding.tvTakeAward.setOnClickListener((View v) -> {
                    WebRequestBean requestBean = new WebRequestBean();
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
                    // The params are passed as a URL query string together with the auth key that
                    // matches them.
                    IdentifyWebActivity.start(context, AppApi.buildUrl("web/indentify/appindex_new"), httpParamsBuild.getHttpParams().getUrlParams().toString(), httpParamsBuild.getAuthkey());
                });
            }
        } else {
            // INVISIBLE keeps the tip's space in the layout, so the button does not shift position
            // when the user logs in.
            binding.tvBirthdayTip.setVisibility(View.INVISIBLE);
            binding.tvTakeAward.setText("领取我的生日红包");
            binding.tvTakeAward.setBackgroundResource(R.drawable.honor_vip_bt_bg);
            binding.tvTakeAward.setClickable(true);//按钮可点击
            binding.tvTakeAward.setEnabled(true);
            // A logged-out user always sees an enabled button, and tapping it starts login, which
            // then posts LOGIN_SUCCESS and causes a reload.
            binding.tvTakeAward.setOnClickListener((View v) -> {
                AuthLoginUtil.getInstance().login(context, false);
            });
        }

    }

    /**
     * 领取生日福利
     */
    private void takeBirthdayAward() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.getAuthkey()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // Only status 1 counts as success, and a null body or any other status shows the
                // failure toast.
                if (data != null && data.getStatus() == 1) {
                    T.show(context, "领取生日福利成功");
                    // Tells other screens to refresh, then reloads this panel so the button
                    // switches to its taken state.
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                    loadBirthdayInfo(); //领取成功重新刷新生日福利
                } else {
                    T.show(context, "领取生日福利失败");
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                T.show(context, "领取生日福利失败");
            }
        };
        // Automatic toasts are off because each outcome shows its own message through T.show.
        callback.setShowTs(false); //直接toast显示
        callback.setLoadingCancel(false); //Loading时不能取消
        callback.setShowLoading(false); //Loading显示或隐藏
        RxVolley.post(AppApi.buildUrl("gloryVip/takeBirthdayAward"), httpParamsBuild.getHttpParams(), callback);
    }
}
