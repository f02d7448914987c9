package com.quasanex.app.huov7.shop.model;

/**
 * A status tab of my goods: status id (0 for all), name, goods count and place in the tab order.
 */
public class SellTypeBean {
    /**
     * 0 stands for all statuses, not a real status id.
     */
    private int id;
    private String name;
    private int count;
    private int sort;

    /**
     * Leaves id at 0, which reads as the all-statuses tab, with a null name.
     */
    public SellTypeBean() {
    }

    public SellTypeBean(int id, String name, int count, int sort) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
