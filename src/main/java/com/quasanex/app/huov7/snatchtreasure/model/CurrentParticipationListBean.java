/*
 * Answer body whose page sits under data. data holds the participants in list and the page's
 * lastId beside them.
 */
package com.quasanex.app.huov7.snatchtreasure.model;

import java.util.List;

/** One page of the current period's participants. */
public class CurrentParticipationListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays 0 when the answer carries no value, as a Java long field default.
         */
        private long lastId;
        private List<CurrentParticipationBean> list;

        public long getLastId() {
            return lastId;
        }

        public List<CurrentParticipationBean> getList() {
            return list;
        }
    }
}
