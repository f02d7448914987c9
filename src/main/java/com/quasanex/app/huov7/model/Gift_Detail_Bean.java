/*
 * Holds a gift's text details for display, all as strings with no setters, so they come only from
 * the answer that fills them.
 */
package com.quasanex.app.huov7.model;

/** A gift's details; the last four fields belong to a gift already taken. */
public class Gift_Detail_Bean {
    private String content;
    private String useDesc;
    private String conditionText;
    private String gameName;
    private String giftName;
    private String nickname;
    /**
     * Null for a gift not yet taken, like the other taken-gift fields, so check it before showing
     * or copying the code.
     */
    private String giftCode;

    public String getContent() {
        return content;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public String getConditionText() {
        return conditionText;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGiftCode() {
        return giftCode;
    }
}
