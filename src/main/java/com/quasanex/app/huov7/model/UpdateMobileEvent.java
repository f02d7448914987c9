package com.quasanex.app.huov7.model;

/** Posted after the user changed the bound phone number; carries the new number. */
public class UpdateMobileEvent {
    private String mobile;

    /**
     * The number is stored as given; nothing here checks its format.
     */
    public UpdateMobileEvent(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
