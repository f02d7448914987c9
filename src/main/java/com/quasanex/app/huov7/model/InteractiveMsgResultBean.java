package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of the user's interactive messages. */
public class InteractiveMsgResultBean {
    /**
     * count and the size of list are separate values; don't assume they match.
     */
    private int count;
    private List<InteractiveMessage> list;

    public int getCount() {
        return count;
    }

    public List<InteractiveMessage> getList() {
        return list;
    }
}
