package com.quasanex.app.huov7.weekWelfare.model;

/** Asks the home page to show the tab page (and the weekly welfare to show today's day). */
public class SelectPageEvent {
    /**
     * The tab page to show, passed on unchanged.
     */
    private int page;

    public SelectPageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
