package com.quasanex.app.huov7.vip.model;

/** A VIP purchase; a price is shown for the payways alipay and wxpay. Times come as text. */
public class VipBuyRecordBean {
    private String payway;
    private String paywayText;
    /**
     * Text, shown as received and never parsed to a number.
     */
    private String realPrice;
    private int days;
    private String vipCardTypeText;
    private String buyTime;
    /**
     * Text, unlike the seconds in ExtentionVipInfo.getExpireTime.
     */
    private String expireTime;

    public String getPayway() {
        return payway;
    }

    public String getPaywayText() {
        return paywayText;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public int getDays() {
        return days;
    }

    public String getVipCardTypeText() {
        return vipCardTypeText;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
