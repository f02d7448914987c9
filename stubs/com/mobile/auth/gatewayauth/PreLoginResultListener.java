// Stand-in for the phone-number one-tap sign-in SDK's PreLoginResultListener
// (com.mobile.auth.gatewayauth): hears whether the sign-in could be readied.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
