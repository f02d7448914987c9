package com.quasanex.app.huov7.coupon.model;

/** One coupon row of the coupon lists; type is set by the list: 1 can be taken, 2 cannot. */
public class CouponBean {
    /**
     * Parsed only for type 1 rows. Other rows ignore it and stay grey.
     */
    private String bgColor;
    private int type;
    private String name;
    private String amount;
    private String withAmount; // the spend the coupon needs, empty or 0 for none
    private long endTime; // seconds

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getType() {
        return type;
    }

    /**
     * The list stamps 1 or 2 after loading, and CouponProvider greys every row whose type is not
     * 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getWithAmount() {
        return withAmount;
    }

    public long getEndTime() {
        return endTime;
    }
}
