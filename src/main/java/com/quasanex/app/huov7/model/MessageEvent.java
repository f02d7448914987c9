package com.quasanex.app.huov7.model;

/** Carries the user's new-message flag from the user info answer. */
public class MessageEvent {
    /**
     * Set once in the constructor; the flag keeps the answer's int form, not a boolean.
     */
    private int newmsg;

    public MessageEvent(int newmsg) {
        this.newmsg = newmsg;
    }
}
