package com.quasanex.app.huov7.shop.model;

/**
 * A title row in the goods lists: a title and an optional description.
 */
public class MyAllGoodsTitleBean {
    public String title;
    /**
     * May be null or empty when the title row has no description.
     */
    public String des;
}
