/*
 * Holds a privilege's icon and fallback icon resource values and its explanation text, all fixed
 * at construction, plus a selected flag.
 */
package com.quasanex.app.huov7.honor_vip.model;

/**
 * A privilege in the top indicator of the privilege pages. An icon of -1 means none.
 */
public class HonorVipPrivilegeIndicatorIconBean {
    private int icon;
    private int defaultIcon;
    private String explain;
    /**
     * This starts false; only setSelected changes it, and it is the only field that can change
     * after construction.
     */
    private boolean selected;

    public HonorVipPrivilegeIndicatorIconBean(int icon, int defaultIcon, String explain) {
        this.icon = icon;
        this.defaultIcon = defaultIcon;
        this.explain = explain;
    }

    public int getIcon() {
        return icon;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public String getExplain() {
        return explain;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
