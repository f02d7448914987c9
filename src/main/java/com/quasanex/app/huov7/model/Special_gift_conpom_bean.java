package com.quasanex.app.huov7.model;

/** One coupon of the three-yuan gift pack as its grid shows it: its amount and its text. */
public class Special_gift_conpom_bean {
    private String content;
    private String number;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The amount is kept as a String; parse it before any arithmetic.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
