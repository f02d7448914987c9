package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of the past activities of a game (game/gameActivityList, type 2). */
public class GameHistroyActivityResultBean {
    /**
     * Same shape as GameActivityResultBean, but the items are GameHistroyActivityBean instead.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameHistroyActivityBean> list;

        public List<GameHistroyActivityBean> getList() {
            return list;
        }
    }
}
