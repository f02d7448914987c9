package com.quasanex.app.huov7.newusergift.model;

/** Posted when a new-user gift or task was taken. */
public class GetGiftSuccessEvent {
    private int type;

    /**
     * type lets subscribers tell which gift or task was taken.
     */
    public GetGiftSuccessEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
