package com.game.sdk.listener;

/** The outcome of HuosdkManager.initSdk. */
public interface OnInitSdkListener {
    /**
     * Both outcomes report a code with a message.
     */
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
