package com.quasanex.app.huov7.game_activites.model;

import java.util.List;

/**
 * Answer of game/gameActivityListAll, paged by a lastId cursor.
 */
public class All_Active_List_Bean {
    /**
     * Null when the answer has no data, so check before reading the cursor or the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One game activity of the list (its row provider reads the fields).
     */
    public static class DataBean {
        private long lastId; // cursor for the next page
        /**
         * The activities of this page; may be null when the answer has none.
         */
        private List<ListBean> list;

        public long getLastId() {
            return lastId;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** An activity: its id, name, and the game's name and icon. */
        public static class ListBean {
            /**
             * A long, so keep it long when passing it on, since an int cast could cut it.
             */
            private long activityId;
            private String activityName;
            private String gameName;
            private String icon;

            public long getActivityId() {
                return activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getGameName() {
                return gameName;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
