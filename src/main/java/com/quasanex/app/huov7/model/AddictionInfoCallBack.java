package com.quasanex.app.huov7.model;

/** The user's real-name (anti-addiction) state; one method is called. */
public interface AddictionInfoCallBack {
    /** Verified, adult. */
    void matured();

    /** Not verified. */
    void notVerify();

    /** Verified, under 18. */
    void underage();

    /** Verification in progress. */
    void validationing();
}
