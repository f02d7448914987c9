package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.ui.LoginActivityV1;

/**
 * The login gate of the screens: asks the server whether the user is logged in
 * (checkIsLogin), opens the login screen (login), checks the phone binding and real-name state
 * (checkPhoneBinding), and hands a login made on behalf of a game's SDK back to that SDK
 * (sendTokenBroadcast).
 */
public class AuthLoginUtil {
    /** The broadcast that carries a login back to the game SDK that asked for it. */
    private static final String ACTION_SDK_AUTH_LOGIN = "com.zyx.authlogin";

    /**
     * volatile, so the double check in getInstance never hands out a half-built instance.
     */
    private static volatile AuthLoginUtil instance;

    public static AuthLoginUtil getInstance() {
        if (instance == null) {
            synchronized (AuthLoginUtil.class) {
                if (instance == null) {
                    instance = new AuthLoginUtil();
                }
            }
        }
        return instance;
    }

    private AuthLoginUtil() {
    }

    public interface OnLoginListener {
        void onSuccess();

        /** @param code the server's answer code ("1002": not logged in), or the HTTP status */
        void onFailure(String code);
    }

    /** The login check told as an action result: onActiveSuccess when logged in, else onFail. */
    public interface AuthActionListener {
        void onActiveSuccess();

        /** Not reported by the login check. */
        void onSwitchSuccess();

        void onFail();
    }

    /**
     * The user's phone binding and real-name state, one call a state of "user/isFullVerify":
     * 0 onNotBound, 1 onVerifyPending (both still to be completed), 2 onBound, 3 onVerified,
     * 4 onNeedVerify (all three let the user go on).
     */
    public interface OnVerifyListener {
        void onVerifyPending();

        void onVerified();

        void onBound();

        void onNotBound();

        void onNeedVerify();
    }

    /** Asks the server whether the saved login is still valid; no dialog, no toast. */
    public void checkIsLogin(Context context, final OnLoginListener listener) {
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(context, params.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                listener.onSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The base callback's failure handling runs before the listener.
                super.onFailure(code, msg);
                listener.onFailure(code);
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), params.getHttpParams(), callback);
    }

    /**
     * Every failure, whatever its code, becomes onFail. onSwitchSuccess is never called here.
     */
    public void checkIsLogin(Context context, final AuthActionListener listener) {
        checkIsLogin(context, new OnLoginListener() {
            @Override
            public void onSuccess() {
                listener.onActiveSuccess();
            }

            @Override
            public void onFailure(String code) {
                listener.onFail();
            }
        });
    }

    /**
     * Opens the login screen.
     *
     * @param fromSdkAuth true when the login is made for a game's SDK, whose token then goes back
     *                    by sendTokenBroadcast; false for the app's own login
     */
    public void login(Context context, boolean fromSdkAuth) {
        // A static flag read after the login screen opens. It keeps this value until the next
        // call.
        SdkConstant.IS_FROM_SDK_AUTHLOGIN = fromSdkAuth;
        Intent intent = new Intent(context, LoginActivityV1.class);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void checkPhoneBinding(Context context, final OnVerifyListener listener) {
        HttpParamsBuild params = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, params.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // A null answer or a status outside 0 to 4 calls no listener method.
                switch (data == null ? -1 : data.getStatus()) {
                    case 0:
                        listener.onNotBound();
                        break;
                    case 1:
                        listener.onVerifyPending();
                        break;
                    case 2:
                        listener.onBound();
                        break;
                    case 3:
                        listener.onVerified();
                        break;
                    case 4:
                        listener.onNeedVerify();
                        break;
                    default:
                        break;
                }
            }
        };
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isFullVerify"), params.getHttpParams(), callback);
    }

    /**
     * Hands a login made for a game's SDK back to it: a broadcast with the tokens, the member id
     * and its identity flags.
     */
    public void sendTokenBroadcast(Context context, String userToken, String cpUserToken, String memId,
                                   int identifyStatus, int isCheckLoginPeriod) {
        // The broadcast is sent by action only, with no package set. Every receiver registered for
        // the action gets these extras under these key names.
        Intent intent = new Intent(ACTION_SDK_AUTH_LOGIN);
        intent.putExtra("user_token", userToken);
        intent.putExtra("cp_user_token", cpUserToken);
        intent.putExtra("mem_id", memId);
        intent.putExtra("identify_status", identifyStatus);
        intent.putExtra("is_check_login_period", isCheckLoginPeriod);
        context.sendBroadcast(intent);
    }
}
