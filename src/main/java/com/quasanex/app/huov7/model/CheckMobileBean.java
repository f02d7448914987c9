package com.quasanex.app.huov7.model;

/** Whether the user has a bound phone: status 1 bound (mobile is it), 2 not bound. */
public class CheckMobileBean {
    private int status;
    /**
     * Read mobile only when status is 1; with 2 there is no bound phone.
     */
    private String mobile;

    public int getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }
}
