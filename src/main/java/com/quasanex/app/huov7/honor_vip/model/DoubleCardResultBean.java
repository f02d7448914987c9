/*
 * Wraps a status code and a data object whose list holds the DoubleCardBean rows; there are
 * getters only.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.List;

/**
 * Answer of monthlyCard/redoubleCardList.
 */
public class DoubleCardResultBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DoubleCardBean> list;

        public List<DoubleCardBean> getList() {
            return list;
        }
    }
}
