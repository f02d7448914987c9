package com.quasanex.app.huov7.model;

/** Gets the user's real-name state from BaseAppUtil.checkAddictionInfo: one method per state. */
public interface AddictionInfoCallBack {
    void matured();

    void notVerify();

    void underage();

    void validationing();
}
