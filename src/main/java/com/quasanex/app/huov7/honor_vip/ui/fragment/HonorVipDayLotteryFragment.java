/*
 * Runs the honour VIP daily draw. A tap on the draw button, after a fast-click check and a login
 * check, posts gloryVip/dayLottery and shows the answer's type, image and game name in the lottery
 * tip dialog. The dialog helper lives as long as the fragment, and the dialog is dismissed with
 * the fragment's view.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.model.HonorVipCenterUpdateEvent;
import com.quasanex.app.huov7.honor_vip.model.HonorVipLotteryResultBean;
import com.quasanex.app.huov7.honor_vip.view.HonorVipLotteryTipDialogUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 荣耀vip->每日抽奖: one draw a day; the result is shown in the lottery tip dialog.
 */
public class HonorVipDayLotteryFragment extends BaseFragment {
    /**
     * One dialog helper per fragment, so onDestroyView can dismiss whatever it shows.
     */
    private final HonorVipLotteryTipDialogUtil tipDialog = new HonorVipLotteryTipDialogUtil();

    public static HonorVipDayLotteryFragment newInstance() {
        return new HonorVipDayLotteryFragment();
    }

    @Override
    protected void onCreateContentView(Bundle savedInstanceState) {
        super.onCreateContentView(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_honor_vip_day_lottery, container, false);
        setContentView(view);
        view.findViewById(R.id.tv_lottery).setOnClickListener(v -> {
            // Repeated taps inside the fast-click window are dropped, so a quick double tap sends
            // one draw.
            if (CommonUtil.isFastClick()) {
                return;
            }
            // Only a logged-in user draws; otherwise the login flow starts and no draw is sent.
            if (SdkConstant.isLogin) {
                draw();
            } else {
                AuthLoginUtil.getInstance().login(context, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog along with the view, so it does not stay on screen over a fragment
        // that has no view.
        tipDialog.dismissDialog();
    }

    private void draw() {
        // The draw needs no fields of its own, so the body is a plain BaseRequestBean.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<HonorVipLotteryResultBean> callback =
                new HttpCallbackDecode<HonorVipLotteryResultBean>(context, build.getAuthkey()) {
                    @Override
                    public void onDataSuccess(HonorVipLotteryResultBean data) {
                        // isAdded() skips the dialog when the answer arrives after the fragment
                        // has left its activity.
                        if (data != null && isAdded()) {
                            // The centre's "可抽奖" badge changes once the draw is used.
                            tipDialog.show(context, data.getType(), data.getImage(), data.getGameName(),
                                    () -> EventBus.getDefault().post(new HonorVipCenterUpdateEvent()));
                        }
                    }
                };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("gloryVip/dayLottery"), build.getHttpParams(), callback);
    }
}
