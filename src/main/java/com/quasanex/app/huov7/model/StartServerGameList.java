package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * Answer of game/serverList (a page of openings and the total count) and of game/gameServerList
 * (a game's openings split into past, today and coming).
 */
public class StartServerGameList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Which lists are filled depends on the request: serverList fills count and list,
     * gameServerList the other three. The unused ones stay null.
     */
    public static class DataBean {
        private int count;
        private List<StartServerGameBean> list;
        private List<StartServerGameBean> formerly;
        private List<StartServerGameBean> today;
        private List<StartServerGameBean> willbe;

        /**
         * The total over all pages, not the size of list; compare the items loaded with it to tell
         * whether more pages remain.
         */
        public int getCount() {
            return count;
        }

        public List<StartServerGameBean> getList() {
            return list;
        }

        public List<StartServerGameBean> getFormerly() {
            return formerly;
        }

        public List<StartServerGameBean> getToday() {
            return today;
        }

        public List<StartServerGameBean> getWillbe() {
            return willbe;
        }
    }
}
