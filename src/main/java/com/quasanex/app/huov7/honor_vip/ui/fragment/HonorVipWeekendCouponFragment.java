/*
 * Shows the weekly glory-VIP coupon card. It fetches the week period, coupon list, VIP level and
 * claim flags from gloryVip/weekendAward, lists the coupons in a horizontal RecyclerView, and sets
 * the claim button, which posts to gloryVip/takeWeekendAward. onCreateContentView inflates the
 * binding, registers with EventBus and calls initView, which sets up the list and starts the first
 * load. Each successful load builds a new adapter and button state in showWeekendCoupon, while a
 * successful claim or a login-success event reloads the whole card.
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
import com.quasanex.app.huov7.databinding.FragmentHonorVipWeekendCouponBinding;
import com.quasanex.app.huov7.honor_vip.adapter.WeekendCouponAdapter;
import com.quasanex.app.huov7.honor_vip.model.CouponInfoBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipWeekendCouponResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipAwardRecordDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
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

/**
 * 周末领券Fragment
 */
public class HonorVipWeekendCouponFragment extends BaseFragment {

    /**
     * Set in onCreateContentView and nulled in onDestroyView; showWeekendCoupon skips drawing when
     * it is null.
     */
    private FragmentHonorVipWeekendCouponBinding binding;
    /**
     * The claim sends only the base request body, with no coupon or level fields.
     */
    private void takeWeekendAward(){
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<OptStatusBean> callback =
                new HttpCallbackDecode<OptStatusBean>(context,httpParamsBuild.getAuthkey()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataSuccess(OptStatusBean data) {
                        // Only a non-null body with status 1 counts as success; any other body, or
                        // a network failure, shows the failure toast and leaves the card
                        // unchanged.
                        if(data != null && data.getStatus() == 1){
                            T.show(HonorVipWeekendCouponFragment.this.context,"领取本周红包成功");
                            // Notifies other subscribers, then reloads so the button can switch to
                            // its claimed label once the server reports isTook.
                            EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                            loadWeekendCoupon();
                        } else{
                            T.show(HonorVipWeekendCouponFragment.this.context,"领取本周红包失败");
                        }
                    }

                    @Override
                    public void onFailure(String code,String msg) {
                        T.show(HonorVipWeekendCouponFragment.this.context,"领取本周红包失败");
                    }
                };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("gloryVip/takeWeekendAward"), httpParamsBuild.getHttpParams(), callback);
    }
    public HonorVipWeekendCouponFragment() {
        // Required empty public constructor
    }

    public static HonorVipWeekendCouponFragment newInstance() {
        HonorVipWeekendCouponFragment fragment = new HonorVipWeekendCouponFragment();
        return fragment;
    }

    /**
     * Runs once per inflated view, after binding is set; a second addItemDecoration call on the
     * same list would stack the offsets.
     */
    private void initView(){
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        binding.coupons.setLayoutManager(linearLayoutManager);
        binding.coupons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets a 10dp right and top gap. The first item also gets a 21dp left
                // inset, so the row starts indented while later items are spaced only by the right
                // gap.
                outRect.right = outRect.top = BaseAppUtil.dpToPx(context,10f);
                if(parent.getChildLayoutPosition(view) == 0){
                    outRect.left = BaseAppUtil.dpToPx(context,21f);
                }
            }
        });
        // Loads even when logged out; for a low or missing level, showWeekendCoupon uses
        // SdkConstant.isLogin to choose between the upgrade prompt and the login button.
        loadWeekendCoupon();
        binding.myCoupon.setOnClickListener(view->{
                // Rapid repeat taps are filtered by CommonUtil.isFastDoubleClick; a logged-out
                // user is sent to login instead of the record dialog.
                if(!CommonUtil.isFastDoubleClick()){
                    if(SdkConstant.isLogin){
                        new HonorVipAwardRecordDialogUtil().showDialog(context);
                    }else{
                        AuthLoginUtil.getInstance().login(context,false);
                    }
                }
            });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding first means any late network callback sees null and skips drawing.
        // Unregistering matches the register in onCreateContentView, since EventBus throws on a
        // second register when the view is recreated.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every posted String arrives here on the main thread; only the login-success marker triggers
     * a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String s){
        if(LoginActivityV1.LOGIN_SUCCESS.equals(s)){
            loadWeekendCoupon();
        }
    }

    /**
     * Success and failure both go to showWeekendCoupon, so drawing decisions live in one place.
     */
    private void loadWeekendCoupon() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpCallbackDecode<HonorVipWeekendCouponResultBean> callback =
                new HttpCallbackDecode<HonorVipWeekendCouponResultBean>(context,httpParamsBuild.getAuthkey()) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDataSuccess(HonorVipWeekendCouponResultBean data) {
                        showWeekendCoupon(data);
                    }

                    @Override
                    public void onFailure(String code,String msg) {
                        // A null result makes showWeekendCoupon do nothing, so after a failed load
                        // the card keeps whatever it last showed.
                        showWeekendCoupon(null);
                    }
                };

        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("gloryVip/weekendAward"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        binding = FragmentHonorVipWeekendCouponBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        // Registered only after the binding exists, because a login event triggers a reload that
        // draws into the binding.
        EventBus.getDefault().register(this);
        initView();

    }

    @SuppressLint("SetTextI18n")
    private void showWeekendCoupon(HonorVipWeekendCouponResultBean resultBean){
        // Needs both a result and a live binding; otherwise nothing on screen changes.
        if(resultBean != null && binding != null) {
            int level = resultBean.getCurrentVipLevel();
            // The server's period string is placed inside the heading's parentheses.
            binding.time.setText("周周领券(" + resultBean.getWeekPeriodStr() + ")");
            ArrayList<CouponInfoBean> infoBeans = resultBean.getCouponInfoList();
            // coupons are shown for at least V4
            int showLevel = level >= 4 ? level : 4;
            // A fresh adapter replaces the old one on every load. It receives showLevel, which is
            // raised to at least 4: level 2 passes 4, while level 6 passes 6.
            WeekendCouponAdapter adapter = new WeekendCouponAdapter(infoBeans,showLevel);
            binding.coupons.setAdapter(adapter);
            // Levels 4 and up can claim. The button is active only on a weekend when this week's
            // coupons are not yet taken; otherwise it is disabled with a taken or weekend-only
            // label.
            if (level > 3){
                if (resultBean.isWeekend()) {
                    if (!resultBean.isTook()) {
                        binding.getCoupon.setText("一键领取本周红包");
                        binding.getCoupon.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                        binding.getCoupon.setTextColor(getResources().getColor(R.color.color_471e00));
                        binding.getCoupon.setEnabled(true);
                        binding.getCoupon.setClickable(true);
                        binding.getCoupon.setOnClickListener(view -> {
                            // Rapid repeat taps are filtered before the claim request is posted.
                            if (!CommonUtil.isFastDoubleClick()) {
                                takeWeekendAward();
                            }
                        });
                    } else {
                        binding.getCoupon.setText("本周红包已领");
                        binding.getCoupon.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                        binding.getCoupon.setTextColor(getResources().getColor(R.color.text_lowgray));
                        binding.getCoupon.setEnabled(false);
                        binding.getCoupon.setClickable(false);
                    }
                } else {
                    binding.getCoupon.setText("周末可领取");
                    binding.getCoupon.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.getCoupon.setTextColor(getResources().getColor(R.color.text_lowgray));
                    binding.getCoupon.setEnabled(false);
                    binding.getCoupon.setClickable(false);
                }
            } else {
                // For levels 3 and below, a logged-in user sees a disabled prompt to reach V4,
                // while a logged-out user gets an enabled button that starts login.
                if (SdkConstant.isLogin){
                    binding.getCoupon.setBackgroundResource(R.mipmap.honor_vip_bt_default_bg);
                    binding.getCoupon.setTextColor(getResources().getColor(R.color.text_lowgray));
                    binding.getCoupon.setText("升级V4可领");
                    binding.getCoupon.setEnabled(false);
                    binding.getCoupon.setClickable(false);
                }else {
                    binding.getCoupon.setBackgroundResource(R.drawable.honor_vip_bt_bg);
                    binding.getCoupon.setTextColor(getResources().getColor(R.color.color_471e00));
                    binding.getCoupon.setText("待领取");
                    binding.getCoupon.setEnabled(true);
                    binding.getCoupon.setClickable(true);
                    binding.getCoupon.setOnClickListener(view -> {
                        AuthLoginUtil.getInstance().login(context,false);
                    });
                }

            }
        }
    }

}
