package com.quasanex.app.huov7.model;

import java.util.List;

/** The download addresses of a game and its download count. */
public class GameDownResult {
    /**
     * downcnt defaults to 0 when absent.
     */
    private int downcnt;
    private List<ListBean> list;

    public int getDowncnt() {
        return downcnt;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A download address: type "1" is a file link, others open as a web page. */
    public static class ListBean {
        /**
         * Compared as text: the string "1" marks a file link, not the number 1.
         */
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
