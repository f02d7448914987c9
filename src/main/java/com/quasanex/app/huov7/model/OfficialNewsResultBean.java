/*
 * Nests the news list inside a data wrapper; readers call getData().getList(), and either step may
 * return null.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/officialNews: a game's official news. */
public class OfficialNewsResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OfficialNewsBean> list;

        public List<OfficialNewsBean> getList() {
            return list;
        }
    }
}
