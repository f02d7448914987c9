package com.quasanex.app.huov7.model;

import java.util.List;

/** The home page's scrolling text messages, one list item. */
public class TjAdText {
    private List<AdImage> adTextList;

    /**
     * Keeps the given list itself, not a copy.
     */
    public TjAdText(List<AdImage> adTextList) {
        this.adTextList = adTextList;
    }

    public List<AdImage> getAdTextList() {
        return adTextList;
    }
}
