package com.quasanex.app.huov7.luckybuy.model;

/**
 * An account offered in the lucky-buy list (shown by LuckyBuyBeanProvider): its number (id), the
 * game (icon, name, type), its server, the amount already recharged on it and its price.
 */
public class LuckyBuyBean {
    /**
     * This id is what the confirm dialog gets for the order.
     */
    private int id;
    private String icon;
    private String gameName;
    private String gameType;
    private String serverName;
    /**
     * totalRecharge and price are strings, shown as given inside the yuan text.
     */
    private String totalRecharge;
    private String price;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getServerName() {
        return serverName;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    public String getPrice() {
        return price;
    }
}
