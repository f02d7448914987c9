/*
 * Price range chip model: the id, bounds and label are fixed at construction, and only the
 * selected flag can change, which PriceAreaAdapter reads each time it binds.
 */
package com.quasanex.app.huov7.luckybuy.model;

/** A price range of the lucky-buy list, in yuan; maxPrice 0 means no upper bound. */
public class PriceAreaBean {
    private int id;
    private int minPrice;
    private int maxPrice;
    private boolean isSelected;
    private String name;

    public PriceAreaBean(int id, int minPrice, int maxPrice, boolean isSelected, String name) {
        this.id = id;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.isSelected = isSelected;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Does not touch other ranges; keeping a single range selected is the caller's job, and the
     * chip changes colour only after the adapter rebinds.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }
}
