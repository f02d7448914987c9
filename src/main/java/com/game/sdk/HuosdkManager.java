package com.game.sdk;

import android.content.Context;
import android.os.Build;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.domain.DeviceBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.so.SdkNative;
import com.game.sdk.util.DeviceUtil;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.StartupResultBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the SDK up: its settings (when not read yet), the device info sent with each request, and
 * the server's start settings ("system/startup", one request a set-up), which fill SdkConstant's
 * switches, and whose update info, when it has one, is posted as a sticky event (MainActivity's
 * update check reads it), and an earlier one removed when it has none; the answer's code and msg
 * go to the listener. Without an answer the
 * switches keep their values (at first their defaults: all off).
 */
public class HuosdkManager {
    private static final HuosdkManager instance = new HuosdkManager();

    public static HuosdkManager getInstance() {
        return instance;
    }

    /**
     * listener must not be null. A null context is reported as "-1".
     */
    public void initSdk(Context context, final OnInitSdkListener listener) {
        if (context == null) {
            listener.initError("-1", "no context");
            return;
        }
        // The settings are read once; BASE_URL stands for them all.
        if (SdkConstant.BASE_URL == null) {
            SdkNative.initParams(context);
        }
        // Replaced on each call.
        SdkConstant.deviceBean = new DeviceBean(DeviceUtil.getDeviceId(context), Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<StartupResultBean> decode = new HttpCallbackDecode<StartupResultBean>(context, build.getAuthkey(), true) {
            @Override
            public void onDataSuccess(StartupResultBean data, String code, String msg) {
                // Every code is handled here and onDataSuccess(T) stays empty, so nothing runs
                // twice.
                if (!"200".equals(code)) {
                    onFailure(code, msg);
                    return;
                }
                // With no data the switches keep their values, but success is still reported.
                if (data != null) {
                    SdkConstant.isShowWeal = data.getIsShowWeal();
                    SdkConstant.videoUrl = data.getVideoUrl();
                    SdkConstant.isForbiddenWords = data.isForbiddenWords();
                    SdkConstant.isShowSnatchTreasure = data.getIsShowSnatchTreasure();
                    SdkConstant.isOpenAntiAddiction = data.isOpenAntiAddiction();
                    SdkConstant.isHideDeal = data.isHideDeal();
                    // Sticky, so subscribers registered later still receive it.
                    if (data.getUpdateInfo() != null) {
                        EventBus.getDefault().postSticky(data.getUpdateInfo());
                    } else {
                        EventBus.getDefault().removeStickyEvent(StartupResultBean.UpdateInfo.class);
                    }
                }
                listener.initSuccess(code, msg);
            }

            /** Handled above, where the answer's code and msg are known. */
            @Override
            public void onDataSuccess(StartupResultBean data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.initError(code, msg);
            }
        };
        // No toast and no dialog: set-up runs unseen.
        decode.setShowTs(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("system/startup"), build.getHttpParams(), decode);
    }
}
