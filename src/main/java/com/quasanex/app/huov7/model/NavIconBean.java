package com.quasanex.app.huov7.model;

/** One bottom-navigation icon: its image url and the slot type it replaces. */
public class NavIconBean {
    private String icon;
    /**
     * Not range-checked here; any int the answer holds is kept.
     */
    private int type;

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
