/*
 * Shows the Honor VIP half-price coupon offer: a horizontal coupon list, a period label and a buy
 * button whose look and action depend on login state, VIP level and remaining weekly purchases.
 * onCreateContentView inflates the binding, registers with EventBus, then initViews sets up the
 * list and placeholder click handlers and posts to gloryVip/buyCoupon. The response callback
 * refills the shared coupons list and then rebuilds the buy button from the same response. A
 * purchase success shows a success dialog and reloads, a failure only dismisses the buy dialog,
 * and the login-success tag reloads.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.databinding.FragmentHonorVipHalfPriceBuyCouponBinding;
import com.quasanex.app.huov7.honor_vip.adapter.HalfPriceCouponAdapter;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponFailedEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceBuyCouponSuccessEvent;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceCouponBean;
import com.quasanex.app.huov7.honor_vip.model.HalfPriceCouponInfoResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipHalfBuyCouponDialogUtil;
import com.quasanex.app.huov7.honor_vip.view.HonorVipHalfBuyCouponRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.dialog.Speciial_gift_pay_success_dialog;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 荣耀vip->5折购券
 */
public class HonorVipHalfPriceFragment extends BaseFragment {

    /**
     * Set in onCreateContentView and cleared in onDestroyView; the response callback checks it
     * before use.
     */
    private FragmentHonorVipHalfPriceBuyCouponBinding binding;
    private HalfPriceCouponAdapter adapter;
    /**
     * Created at the end of initViews; shown from the buy button and dismissed by both purchase
     * event handlers.
     */
    private HonorVipHalfBuyCouponDialogUtil dialogUtil;
    /**
     * Same instance the adapter holds; cleared and refilled on each successful load.
     */
    private ArrayList<HalfPriceCouponBean> coupons = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Pairs with the register call in onCreateContentView so no bus event reaches this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfPriceBuyCouponFailedEvent(HalfPriceBuyCouponFailedEvent event) {
        dialogUtil.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHalfPriceBuyCouponSuccessEvent(HalfPriceBuyCouponSuccessEvent event) {
        dialogUtil.dismiss();
        // Shows the shared payment-success dialog, then reloads so the remaining purchase count
        // and the button state are refreshed.
        new Speciial_gift_pay_success_dialog().show(context, 1);
        loadCoupons();
    }

    /**
     * Receives every String posted on the bus; only the login-success tag reloads, which also
     * reapplies the level and purchase-count rules to the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String tag) {
        //接收登录成功通知
        if (LoginActivityV1.LOGIN_SUCCESS.equals(tag)) {
            loadCoupons();
        }
    }

    private void loadCoupons() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<HalfPriceCouponInfoResultBean> httpCallback = new HttpCallbackDecode<HalfPriceCouponInfoResultBean>(context,
                httpParamsBuild.getAuthkey()) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDataSuccess(HalfPriceCouponInfoResultBean data) {
                // Skips the whole update if the data is missing or the view has gone, since every
                // step below writes to the binding.
                if (data != null && binding != null) {
                    int curLevel = data.getCurrentVipLevel();
                    // Held in a local so the click listener set below uses this response's count
                    // rather than a later one.
                    int buyCouponTimes = data.getRemainBuyCouponTimes();
                    binding.time.setText("5折购券(" + data.getWeekPeriodStr() + ")");
                    coupons.clear();
                    // The list is cleared even when the new coupon list is empty, so stale coupons
                    // do not stay visible.
                    coupons.addAll(data.getCouponList());
                    adapter.notifyDataSetChanged();
                    //已登录
                    if (SdkConstant.isLogin) {
                        //当前等级<5->按钮控制->清除点击事件
                        if (curLevel < 5) {
                            // Level below 5, e.g. 4: grey background, upgrade text, and both
                            // clickable and enabled switched off, so no listener on the button can
                            // fire; level 5 takes the other branch.
                            binding.buy.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                            binding.buy.setTextColor(getResources().getColor(R.color.text_lowgray));
                            binding.buy.setText("升级V5可购");
                            binding.buy.setClickable(false);
                            binding.buy.setEnabled(false);
                        }//当前等级>=5->按钮控制
                        else {
                            //控制按钮
                            binding.buy.setClickable(true);
                            // Enabled for any remaining count; at 0 the button still takes taps,
                            // which show a toast instead of the buy dialog.
                            binding.buy.setEnabled(true);
                            //周可购买次数大于0
                            if (buyCouponTimes > 0) {
                                binding.buy.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                                binding.buy.setTextColor(getResources().getColor(R.color.color_471e00));
                                binding.buy.setText("立即购买");
                            }
                            //周可购买次数等于0
                            else {
                                binding.buy.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                                binding.buy.setTextColor(getResources().getColor(R.color.text_lowgray));
                                binding.buy.setText("本周已限购");
                            }

                            // Replaces the login-only listener from initViews. For example, with
                            // buyCouponTimes 2 a tap opens the buy dialog; with 0 it shows the
                            // weekly-limit toast; rapid taps are dropped first.
                            binding.buy.setOnClickListener(v -> {
                                if (!CommonUtil.isFastClick()) {
                                    if (buyCouponTimes > 0) {
                                        dialogUtil.show(getActivity());
                                    } else {
                                        T.show(context, "本周已买完，下周再来吧");
                                    }
                                }
                            });
                        }
                    }
                    //未登录
                    else {
                        // Logged out: the button looks buyable whatever the level, but a tap only
                        // starts login; the login-success event then reloads and applies the level
                        // rules.
                        binding.buy.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                        binding.buy.setTextColor(getResources().getColor(R.color.color_471e00));
                        binding.buy.setText("立即购买");
                        binding.buy.setClickable(true);
                        binding.buy.setEnabled(true);
                        binding.buy.setOnClickListener(v -> {
                            //触发登录
                            AuthLoginUtil.getInstance().login(context, false);
                        });
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures are only logged; the list and the button keep their previous state.
                L.error(TAG,"code = " + code + "  msg = " + msg);
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        //不显示加载提示框
        httpCallback.setShowLoading(false);
        // Asynchronous POST; the callback runs after initViews has returned, by which point
        // dialogUtil has been assigned.
        RxVolley.post(AppApi.buildUrl("gloryVip/buyCoupon"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    public static HonorVipHalfPriceFragment newInstance() {
        return new HonorVipHalfPriceFragment();
    }

    /**
     * 初始化views
     */
    private void initViews() {
        binding.halfList.setLayoutManager(new MyLinearLayoutManager(context, MyLinearLayoutManager.HORIZONTAL, false));
        binding.halfList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every coupon gets 18dp above and to its right, and only the first also gets 22dp
                // on its left, so the row starts inset from the edge.
                outRect.top = outRect.right = BaseAppUtil.dpToPx(context, 18.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = BaseAppUtil.dpToPx(context, 22.0F);
                }
            }
        });
        adapter = new HalfPriceCouponAdapter(coupons);
        binding.halfList.setAdapter(adapter);
        binding.buyRecord.setOnClickListener(v -> {
            // After dropping rapid taps, a logged-in user sees the purchase record dialog and
            // anyone else is sent to login.
            if (!CommonUtil.isFastClick()) {
                if (SdkConstant.isLogin) {
                    new HonorVipHalfBuyCouponRecordDialogUtil().show(context);
                } else {
                    AuthLoginUtil.getInstance().login(context, false);
                }
            }
        });
        // Placeholder until the first response: it acts only when logged out, and the response
        // callback replaces it in the logged-out case and for level 5 or above.
        binding.buy.setOnClickListener(v -> {
            if (!SdkConstant.isLogin) {
                AuthLoginUtil.getInstance().login(context, false);
            }
        });
        loadCoupons();
        dialogUtil =new HonorVipHalfBuyCouponDialogUtil();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipHalfPriceBuyCouponBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registration comes before initViews so purchase and login events are handled from the
        // first request on.
        EventBus.getDefault().register(this);
        initViews();
    }
}
