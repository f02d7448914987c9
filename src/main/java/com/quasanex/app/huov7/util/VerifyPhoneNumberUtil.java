/*
 * Wraps the phone-number auth helper in a lazily created singleton that first prepares
 * verification and later checks a phone number against the server. initVerify builds the shared
 * static helper, checks the environment and starts acceleration. startNumAuth then installs its
 * own token listener and asks for a verify token. A token with the expected code goes with the
 * phone number to the server's sms/verifyMobile endpoint. Each outcome ends by calling the
 * SendTokenResultCallBack, if one is set. initVerify must run before startNumAuth, because
 * authHelper is assigned only in initAuthHelper.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.text.TextUtils;

import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.VerifyPhoneNumberRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class VerifyPhoneNumberUtil {

    /**
     * Volatile so that, with double-checked locking, another thread never reads a partly
     * constructed instance.
     */
    private static volatile VerifyPhoneNumberUtil instance = null;
    /**
     * Static listeners are reassigned on every call, so a later startNumAuth replaces the listener
     * of an earlier one.
     */
    private static TokenResultListener initTokenListener, numAuthListener;
    private static PhoneNumberAuthHelper authHelper;
    private static String logTag = "VerifyPhoneNumberUtil";
    /**
     * Set through setCallBack and shared by every outcome path; while it is null, results are only
     * logged.
     */
    private SendTokenResultCallBack callBack;

    private VerifyPhoneNumberUtil() {
    }

    /**
     * The outer null test skips locking after the first call; the inner test stops two threads
     * that both passed the outer test from creating two instances.
     */
    public static VerifyPhoneNumberUtil getInstance() {
        if (instance == null) {
            synchronized (AuthLoginUtil.class) {
                if (instance == null)
                    instance = new VerifyPhoneNumberUtil();
            }
        }
        return instance;
    }

    /**
     * Both branches of the init listener only log and then clear the auth listener, so the
     * environment-check result does not linger as the active listener.
     */
    private void initAuthHelper(final Context context) {
        initTokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                L.log(logTag, "initAliVerifyPhoneNumber 获取token失败：" + s);
                authHelper.setAuthListener(null);
            }

            @Override
            public void onTokenSuccess(String s) {
                L.log(logTag, "initAliVerifyPhoneNumber 获取token成功：" + s);
                authHelper.setAuthListener(null);
            }
        };
        authHelper = PhoneNumberAuthHelper.getInstance(context, initTokenListener);
        authHelper.getReporter().setLoggerEnable(false);
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        authHelper.checkEnvAvailable(1);
    }

    public void initVerify(Context context) {
        initAuthHelper(context);
        preAccelerateVerify();
    }

    /**
     * The listener is installed before getVerifyToken so the token result reaches it; authHelper
     * must already exist from initVerify.
     */
    public void startNumAuth(final Context context, final String phoneNum) {
        numAuthListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                L.log(logTag, "numAuth 获取token失败：" + s);
                authHelper.setAuthListener(null);
                if (null != callBack) callBack.onFinished();
            }

            @Override
            public void onTokenSuccess(String s) {
                L.log(logTag, "numAuth 获取token成功");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    String token = tokenRet.getToken();
                    // 返回码为600000且token非空时才向服务端校验手机号
                    if ("600000".equals(tokenRet.getCode()) && !TextUtils.isEmpty(token)) {
                        L.log(logTag, "获取的token有效，开始校验手机号");
                        postVerifyMobile(context, token, phoneNum);
                    } else if (null != callBack) callBack.onFinished();
                    // The listener is cleared after the server request is handed off; the request
                    // reports through its own HTTP callback, not through the auth listener.
                    authHelper.setAuthListener(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    authHelper.setAuthListener(null);
                    if (null != callBack) callBack.onFinished();
                }
            }
        };
        authHelper.setAuthListener(numAuthListener);
        authHelper.getVerifyToken(5000);
    }

    /**
     * Pre-warms verification ahead of startNumAuth; both results are only logged and nothing else
     * depends on them.
     */
    private void preAccelerateVerify() {
        authHelper.accelerateVerify(5000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                L.log(logTag, "accelerateVerify：" + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                L.log(logTag, "accelerateVerify：" + vendor + "， " + ret);
            }
        });
    }

    /**
     * Serialises mobile and token into JSON; HttpParamsBuild turns that JSON into the POST
     * parameters and the authkey the decoding callback uses.
     */
    private void postVerifyMobile(final Context context, String accessToken, String phoneNum) {
        VerifyPhoneNumberRequestBean requestBean = new VerifyPhoneNumberRequestBean();
        requestBean.setMobile(phoneNum);
        requestBean.setAccessToken(accessToken);
        HttpParamsBuild httpParamsbuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, httpParamsbuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                L.log(logTag, "返回的数据为：" + (null != data ? data.toString() : "null"));
                if (null != callBack) callBack.onFinished();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(logTag, code + " " + msg);
                if (null != callBack) callBack.onFinished();
            }

            // Logs the server code and message, then hands off to the base decoding, which leads
            // to the success or failure overrides above.
            @Override
            public void onDataSuccess(Object data, String code, String msg) {
                L.log(logTag, "返回的code = " + code + "  " + "返回的msg = " + msg);
                super.onDataSuccess(data, code, msg);
            }
        };
        // Shows toasts for results and keeps the loading indicator from being cancelled while the
        // request is in flight.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("sms/verifyMobile"), httpParamsbuild.getHttpParams(), callback);
    }

    public void setCallBack(SendTokenResultCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Signals only that verification ended, whether it succeeded or failed; it carries no result.
     */
    public interface SendTokenResultCallBack {
        void onFinished();
    }

}
