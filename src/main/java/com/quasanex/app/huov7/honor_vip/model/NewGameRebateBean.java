package com.quasanex.app.huov7.honor_vip.model;

/**
 * A new game with an honour VIP rebate: the recharge so far, the rebate it earned, until when it
 * can be taken, and whether it was taken.
 */
public class NewGameRebateBean {
    private int gameId;
    private String gameName;
    private String icon;
    /**
     * Any other value shows no platform icon.
     */
    private int platformType; // 3 Android, 4 iOS
    /**
     * Both amounts are strings, shown as sent with a unit added.
     */
    private String totalRechargeAmount;
    private String rebateAmount; // platform coins
    /**
     * The provider multiplies by 1000 for Date: 60 seconds becomes 60000 ms.
     */
    private long endTime; // seconds
    /**
     * True disables the take button and shows 已领取.
     */
    private boolean took;

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isTook() {
        return took;
    }
}
