package com.quasanex.app.huov7.model;

/** The answer of gameGift/detail. */
public class Gift_Detail {
    /**
     * Null when absent; check before reading the gift fields.
     */
    private Gift_Detail_Bean data;

    public Gift_Detail_Bean getData() {
        return data;
    }
}
