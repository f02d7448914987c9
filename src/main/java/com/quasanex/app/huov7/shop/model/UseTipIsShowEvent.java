package com.quasanex.app.huov7.shop.model;

/**
 * Whether the "how to use" tip of my deals may show, and the current page of my deals (the tip
 * stays hidden on page 0).
 */
public class UseTipIsShowEvent {
    private final boolean show;
    private final int position;

    public UseTipIsShowEvent(boolean show) {
        // The page defaults to 0, where the tip stays hidden whatever show says.
        this(show, 0);
    }

    public UseTipIsShowEvent(boolean show, int position) {
        this.show = show;
        this.position = position;
    }

    public boolean isShow() {
        return show;
    }

    public int getPosition() {
        return position;
    }
}
