// Stand-in for the phone-number one-tap sign-in SDK's TokenResultListener
// (com.mobile.auth.gatewayauth): hears the answer to a token request, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
