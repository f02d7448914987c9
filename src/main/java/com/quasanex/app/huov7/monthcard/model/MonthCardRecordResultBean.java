package com.quasanex.app.huov7.monthcard.model;

import java.util.List;

/** One page of a month card record list (purchases or receipts); count is the rows of all pages. */
public class MonthCardRecordResultBean<T> {
    /**
     * Total rows across all pages, not the size of list; the record activity turns it into a page
     * count.
     */
    private int count;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public List<T> getList() {
        return list;
    }
}
