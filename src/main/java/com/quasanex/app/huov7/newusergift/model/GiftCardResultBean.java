/*
 * A takeable card from the list response. Every field is a String, including gameid, so compare it
 * as text, not as a number.
 */
package com.quasanex.app.huov7.newusergift.model;

/** A recharge card a new user can take (shown by NewUserGiftCardAdapter). */
public class GiftCardResultBean {
    private String card_code;
    private String card_name;
    private String gameid;
    private String gamename;
    private String icon;

    public String getCard_code() {
        return card_code;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }
}
