package com.quasanex.app.huov7.newusergift.model;

import java.util.List;

/**
 * The answer of freshman/welfareList: the tasks of one day of the new-user welfare and the
 * remaining times (milliseconds, 0 when none) of the welfare and of the big gift's opening.
 */
public class WelfareListResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Gift_Item_Bean> list;
        private long time_top;
        private long time_bottom;

        public List<Gift_Item_Bean> getList() {
            return list;
        }

        public long getTime_top() {
            return time_top;
        }

        public long getTime_bottom() {
            return time_bottom;
        }
    }
}
