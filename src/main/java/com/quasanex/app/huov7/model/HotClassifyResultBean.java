/*
 * Holds the hot categories as a bare list under data, without a wrapper.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of classify/hot. */
public class HotClassifyResultBean {
    private List<HotClassify> data;

    public List<HotClassify> getData() {
        return data;
    }
}
