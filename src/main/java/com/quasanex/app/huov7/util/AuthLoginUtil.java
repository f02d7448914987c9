package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.sdk.SdkConstant;

/** The login gate of the screens: opens the login screen (login). */
public class AuthLoginUtil {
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

    /**
     * Opens the login screen.
     *
     * @param fromSdkAuth true when the login is made for a game's SDK, false for the app's own
     */
    public void login(Context context, boolean fromSdkAuth) {
        SdkConstant.IS_FROM_SDK_AUTHLOGIN = fromSdkAuth;
        // LoginActivityV1, named by class name as it is not in the build yet.
        Intent intent = new Intent();
        intent.setClassName(context, "com.quasanex.app.huov7.ui.LoginActivityV1");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
