package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of game/hall; date is the cursor of the next page. */
public class GameHallResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text; send it back unchanged rather than parsing it as a date.
         */
        private String date;
        private List<NewGameModel> list;

        public String getDate() {
            return date;
        }

        public List<NewGameModel> getList() {
            return list;
        }
    }
}
