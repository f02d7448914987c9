/*
 * Nests the icon list inside a data wrapper, so readers call getData().getList(). Either step
 * returns null when that part was never filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of bootScreenImage/navIcon: the bottom-navigation icons. */
public class NavIconResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NavIconBean> list;

        public List<NavIconBean> getList() {
            return list;
        }
    }
}
