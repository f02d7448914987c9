package com.game.sdk.so;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;

/**
 * Sets the SDK's settings from the app's own configuration (res/values/sdk_config.xml). The API
 * base address is the system property "sdk.base_url" when set (tests and the start point it at
 * the stand-in server on 127.0.0.1), else the string resource sdk_base_url.
 */
public class SdkNative {
    public static final String BASE_URL_PROPERTY = "sdk.base_url";

    /**
     * Must run before HttpParamsBuild signs anything, since signing uses HS_CLIENTKEY set here.
     */
    public static void initParams(Context context) {
        Resources res = context.getResources();
        SdkConstant.HS_APPID = res.getString(R.string.sdk_app_id);
        SdkConstant.HS_CLIENTID = res.getString(R.string.sdk_client_id);
        SdkConstant.HS_CLIENTKEY = res.getString(R.string.sdk_client_key);
        SdkConstant.HS_APPKEY = res.getString(R.string.sdk_app_key);
        SdkConstant.FROM = res.getString(R.string.sdk_from);
        SdkConstant.USE_URL_TYPE = res.getString(R.string.sdk_use_url_type);
        // The property wins whenever it is set, even to an empty string; the resource is used only
        // when it is absent.
        SdkConstant.BASE_URL = System.getProperty(BASE_URL_PROPERTY, res.getString(R.string.sdk_base_url));
        SdkConstant.BASE_SUFFIX_URL = res.getString(R.string.sdk_base_suffix_url);
        SdkConstant.BASE_SUFFIX_URL_V8 = res.getString(R.string.sdk_base_suffix_url_v8);
        // Derived from BASE_URL, so it must follow it. Only the host is kept: scheme, port and
        // path are dropped. It is null when BASE_URL has no host part.
        SdkConstant.BASE_IP = Uri.parse(SdkConstant.BASE_URL).getHost();
        SdkConstant.APP_PACKAGENAME = context.getPackageName();
    }
}
