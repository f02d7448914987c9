package com.quasanex.app.huov7.model;

/** Answer of sign/reSign: status 1 signed, 2 failed, 3 no retroactive signs left. */
public class SigninResultBean {
    /**
     * Any other value, including 0 for a missing key, matches none of the three states.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
