// Stand-in for the phone-number one-tap sign-in SDK's PhoneNumberAuthHelper
// (com.mobile.auth.gatewayauth). One-tap sign-in is not available here: every request is answered
// on the main thread with a failure, so the app falls back to its own log-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    /** The JSON every token request is answered with. */
    static final String UNAVAILABLE = "{\"code\":\"unavailable\",\"msg\":\"One-tap sign-in is not available\"}";
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private TokenResultListener listener;

    /** The SDK's logging switch. */
    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Checks whether one-tap sign-in can work here: the listener hears that it cannot. */
    public void checkEnvAvailable(int type) {
        fail();
    }

    public void accelerateVerify(int timeout, PreLoginResultListener listener) {
        main.post(() -> listener.onTokenFailed("none", UNAVAILABLE));
    }

    public void getVerifyToken(int timeout) {
        fail();
    }

    private void fail() {
        TokenResultListener current = listener;
        if (current != null) main.post(() -> current.onTokenFailed(UNAVAILABLE));
    }
}
