package com.quasanex.app.huov7.model;

/** The unread counts for the message badges. Every poster passes false as the first value. */
public class MessageCountUpdateEvent {
    private boolean clear;
    private int allMsgCount;
    private int sysMsgCount;

    /**
     * Both counts are stored as given, without range checks, and the event cannot change after
     * construction.
     */
    public MessageCountUpdateEvent(boolean clear, int allMsgCount, int sysMsgCount) {
        this.clear = clear;
        this.allMsgCount = allMsgCount;
        this.sysMsgCount = sysMsgCount;
    }

    public int getAllMsgCount() {
        return allMsgCount;
    }

    public int getSysMsgCount() {
        return sysMsgCount;
    }
}
