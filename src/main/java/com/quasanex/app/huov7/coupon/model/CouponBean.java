package com.quasanex.app.huov7.coupon.model;

/** One coupon row of the coupon lists; type is set by the list: 1 can be taken, 2 cannot. */
public class CouponBean {
    private String bgColor;
    private int type;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
