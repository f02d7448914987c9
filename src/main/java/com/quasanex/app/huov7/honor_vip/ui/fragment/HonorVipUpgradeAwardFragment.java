/*
 * Shows the glory-VIP upgrade gift card. It fetches the user's level and coupon from
 * gloryVip/upgradeAward, draws the level text, coupon and action button, and lets the user claim
 * the gift through gloryVip/takeUpgradeAward. onCreateContentView inflates the binding, registers
 * with EventBus and then calls initView, which wires the record button and starts the first load.
 * Every load result, success or failure, goes to showUpgradeAward, which sets the card's level,
 * coupon and button state. A successful claim and a login-success event both start a fresh load,
 * so the card is redrawn from server data rather than patched locally.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.databinding.FragmentHonorVipUpgradeAwardBinding;
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipUpgradeAwardResultBean;
import com.quasanex.app.huov7.honor_vip.model.ReceiveUpgradeAwardRequestBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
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

/**
 * 升级礼Fragment
 */
public class HonorVipUpgradeAwardFragment extends BaseFragment {

    /**
     * Set in onCreateContentView and cleared in onDestroyView, so any code that can run after the
     * view is gone must check it for null.
     */
    private FragmentHonorVipUpgradeAwardBinding binding;
    /**
     * Sends an empty base request body; the callback is built with the auth key from the same
     * HttpParamsBuild that serialized the body.
     */
    private void loadUpgradeAward(){
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<HonorVipUpgradeAwardResultBean> callback =
                new HttpCallbackDecode<HonorVipUpgradeAwardResultBean>(context,httpParamsBuild.getAuthkey()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataSuccess(HonorVipUpgradeAwardResultBean data) {
                        showUpgradeAward(data);
                    }

                    @Override
                    public void onFailure(String code,String msg) {
                        // A failed request still redraws the card through the null branch of
                        // showUpgradeAward, which falls back to defaults based on login state.
                        showUpgradeAward(null);
                    }
                };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        // The request is asynchronous, and its callback may fire after onDestroyView; that is why
        // showUpgradeAward checks binding first.
        RxVolley.post(AppApi.buildUrl("gloryVip/upgradeAward"), httpParamsBuild.getHttpParams(), callback);
    }
    public HonorVipUpgradeAwardFragment() {
        // Required empty public constructor
    }

    public static HonorVipUpgradeAwardFragment newInstance() {
        HonorVipUpgradeAwardFragment fragment = new HonorVipUpgradeAwardFragment();
        return fragment;
    }

    /**
     * Uses binding, so it must run after inflation in onCreateContentView.
     */
    private void initView(){
        binding.recordButton.setOnClickListener(view -> {
            // Rapid repeat taps are filtered by CommonUtil.isFastDoubleClick; a logged-out user is
            // sent to login instead of the record dialog.
            if(!CommonUtil.isFastDoubleClick()){
                if(SdkConstant.isLogin) {
                    new HonorVipAwardRecordDialogUtil().showDialog(context);
                } else {
                    AuthLoginUtil.getInstance().login(context,false);
                }
            }
        });
        // Loads even when logged out; showUpgradeAward checks SdkConstant.isLogin on both the null
        // and the level-0 paths to show the login prompt.
        loadUpgradeAward();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onCreateContentView; EventBus throws if an already-registered
        // subscriber registers again, which would happen when the view is recreated.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * EventBus delivers every posted String here on the main thread; only the login-success marker
     * triggers a reload, moving the card from the login prompt to the user's real state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String s){
        if(LoginActivityV1.LOGIN_SUCCESS.equals(s)){
            loadUpgradeAward();
        }
    }

    /**
     * The level is final because the callbacks capture it for the toast text; for example, a claim
     * for level 3 reports success or failure for V3.
     */
    private void receiveAward(final int level){
        ReceiveUpgradeAwardRequestBean baseRequestBean = new ReceiveUpgradeAwardRequestBean(level);

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<OptStatusBean> callback =
                new HttpCallbackDecode<OptStatusBean>(context,httpParamsBuild.getAuthkey()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataSuccess(OptStatusBean data) {
                        // Success needs both a body and status 1; a null body or any other status
                        // shows the same failure toast as a network error.
                        if(data != null && data.getStatus() == 1){
                            T.show(HonorVipUpgradeAwardFragment.this.context,"领取V"+ level +"奖励成功");
                            // Other subscribers are told to refresh, and the card then reloads so
                            // the button moves to its next state instead of staying claimable.
                            EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                            loadUpgradeAward();
                        } else{
                            T.show(HonorVipUpgradeAwardFragment.this.context,"领取V"+ level +"奖励失败");
                        }
                    }

                    @Override
                    public void onFailure(String code,String msg) {
                        T.show(HonorVipUpgradeAwardFragment.this.context,"领取V"+ level +"奖励失败");
                    }
                };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("gloryVip/takeUpgradeAward"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        // Inflation must come before setContentView and initView, since both use binding.
        binding = FragmentHonorVipUpgradeAwardBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void showUpgradeAward(HonorVipUpgradeAwardResultBean resultBean){
        // Network callbacks can land after onDestroyView has cleared binding; returning here
        // avoids touching views that no longer exist.
        if (binding == null) {
            return;
        }
        if(resultBean != null) {
            ArrayList<CouponInfoBean> infoBeans = resultBean.getCouponInfoList();
            int level = resultBean.getCurrentVipLevel();
            // A level above 0 gets the member layout. A level of 0 or less gets the same
            // login-dependent button as a failed load, but its coupon texts are not reset.
            if (level > 0){
                binding.levelText.setText("恭喜您晋级成为V"+level);
                // Only the first coupon is shown. Type 1 shows a no-minimum label; any other type
                // shows the spend threshold, so a withAmount of 30 gives a "usable from 30 yuan"
                // label. An empty list shows the fixed defaults of 2 with a 6-yuan threshold.
                if (infoBeans.size() > 0){
                    CouponInfoBean infoBean = infoBeans.get(0);
                    binding.couponAmount.setText(String.valueOf(infoBean.getAmount()));
                    if (infoBean.getCouponType() == 1){
                        binding.conditionText.setText("无门槛");
                    }else {
                        binding.conditionText.setText("满"+infoBean.getWithAmount()+"元可用");
                    }
                }else {
                    binding.couponAmount.setText("2");
                    binding.conditionText.setText("满6元可用");
                }
                // The listener captures this resultBean, so a tap claims getButtonShowLevel from
                // this render; each reload replaces the listener.
                if (resultBean.getCanTook()){
                    binding.actionButton.setText("领取V"+resultBean.getButtonShowLevel()+"基金");
                    binding.actionButton.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                    binding.actionButton.setTextColor(getResources().getColor(R.color.color_471e00));
                    binding.actionButton.setEnabled(true);
                    binding.actionButton.setClickable(true);
                    binding.actionButton.setOnClickListener(view -> {
                        if(!CommonUtil.isFastDoubleClick()){
                            receiveAward(resultBean.getButtonShowLevel());
                        }
                    });
                }else {
                    binding.actionButton.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.actionButton.setTextColor(getResources().getColor(R.color.text_lowgray));
                    binding.actionButton.setEnabled(false);
                    binding.actionButton.setClickable(false);
                    // Below 15 the disabled button names the next level that unlocks the gift; at
                    // level 15 or above it shows the all-rewards-claimed text.
                    if (level < 15){
                        binding.actionButton.setText("升级V"+resultBean.getButtonShowLevel()+"可领");
                    }else {
                        binding.actionButton.setText("已领取全部奖励");
                    }
                }
            }else {
                binding.levelText.setText("");
                // A logged-in non-member gets a disabled V1 prompt; a logged-out user gets an
                // enabled button that starts login.
                if (SdkConstant.isLogin){
                    binding.actionButton.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.actionButton.setTextColor(getResources().getColor(R.color.text_lowgray));
                    binding.actionButton.setText("升级V1可领");
                    binding.actionButton.setEnabled(false);
                    binding.actionButton.setClickable(false);
                }else {
                    binding.actionButton.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                    binding.actionButton.setTextColor(getResources().getColor(R.color.color_471e00));
                    binding.actionButton.setText("待领取");
                    binding.actionButton.setEnabled(true);
                    binding.actionButton.setClickable(true);
                    binding.actionButton.setOnClickListener(view -> {
                        AuthLoginUtil.getInstance().login(context,false);
                    });
                }
            }
        } else {
            // After a failed load, logged-in users get the default coupon and a disabled V1
            // prompt. Logged-out users get the login button, and the level and coupon texts are
            // left as they were.
            if (SdkConstant.isLogin){
                binding.levelText.setText("");
                binding.couponAmount.setText("2");
                binding.conditionText.setText("满6元可用");
                binding.actionButton.setText("升级V1可领");
                binding.actionButton.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                binding.actionButton.setTextColor(getResources().getColor(R.color.text_lowgray));
                binding.actionButton.setEnabled(false);
                binding.actionButton.setClickable(false);
            } else {
                binding.actionButton.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                binding.actionButton.setTextColor(getResources().getColor(R.color.color_471e00));
                binding.actionButton.setText("待领取");
                binding.actionButton.setEnabled(true);
                binding.actionButton.setClickable(true);
                binding.actionButton.setOnClickListener(view -> {
                    AuthLoginUtil.getInstance().login(context,false);
                });
            }
        }

    }

}
