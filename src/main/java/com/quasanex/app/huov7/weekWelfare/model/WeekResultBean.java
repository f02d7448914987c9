package com.quasanex.app.huov7.weekWelfare.model;

/** Answer of the weekly welfare request. */
public class WeekResultBean {
    /**
     * The weekly welfare; null until the answer fills it.
     */
    private WeekDataBean data;

    public WeekDataBean getData() {
        return data;
    }
}
