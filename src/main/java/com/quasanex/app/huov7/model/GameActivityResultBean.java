package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of the activity list of a game. */
public class GameActivityResultBean {
    /**
     * Both data and its list may be null; check each before iterating.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameActivityBean> list;

        public List<GameActivityBean> getList() {
            return list;
        }
    }
}
