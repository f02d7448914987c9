/*
 * Holds the game categories answer: a count and a list of GameClassify entries, each with an id, a
 * name and a selection flag that the screen sets itself.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of game/gametype: the game categories. */
public class GameClassifyListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stored apart from list, so nothing here keeps it equal to the size of the list.
         */
        private int count;
        private List<GameClassify> list;

        public int getCount() {
            return count;
        }

        public List<GameClassify> getList() {
            return list;
        }
    }

    /** A game category; selected is the list's own selection state. */
    public static class GameClassify {
        private String typeid;
        private String typename;
        /**
         * Starts false whichever constructor is used; in this class only setSelected changes it.
         */
        private boolean selected;

        /**
         * Leaves typeid and typename null until the setters fill them.
         */
        public GameClassify() {
        }

        public GameClassify(String typeid, String typename) {
            this.typeid = typeid;
            this.typename = typename;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
