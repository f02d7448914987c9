package com.game.sdk;

import android.content.Context;
import android.os.Build;

import com.game.sdk.domain.DeviceBean;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.so.SdkNative;
import com.game.sdk.util.DeviceUtil;

/** Sets the SDK up: its settings (when not read yet) and the device info sent with each request. */
public class HuosdkManager {
    private static final HuosdkManager instance = new HuosdkManager();

    public static HuosdkManager getInstance() {
        return instance;
    }

    public void initSdk(Context context, OnInitSdkListener listener) {
        if (context == null) {
            listener.initError("-1", "no context");
            return;
        }
        if (SdkConstant.BASE_URL == null) {
            SdkNative.initParams(context);
        }
        SdkConstant.deviceBean = new DeviceBean(DeviceUtil.getDeviceId(context), Build.BRAND, Build.MODEL,
                Build.VERSION.RELEASE);
        listener.initSuccess("200", "ok");
    }
}
