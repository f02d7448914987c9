/*
 * Plain data for one category grid cell; every field, the id included, is a string as the answer
 * gives it, and a field missing from the answer stays null.
 */
package com.quasanex.app.huov7.model;

/** A game cell of a home category grid. */
public class ClassifyGameBean {
    private String id;
    private String name;
    private String icon;
    private String vipLabel;
    private String rechargeLabel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public String getRechargeLabel() {
        return rechargeLabel;
    }
}
