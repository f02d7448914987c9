/*
 * count and list sit at the top level, with no data wrapper. The footprint page divides count by
 * its page size to get the page count.
 */
package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of footprint/myList.
 */
public class FootprintListResultBean {
    private int count;
    private List<FootprintBean> list;

    public int getCount() {
        return count;
    }

    public List<FootprintBean> getList() {
        return list;
    }
}
