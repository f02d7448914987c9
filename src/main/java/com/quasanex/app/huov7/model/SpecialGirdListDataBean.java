package com.quasanex.app.huov7.model;

import java.util.List;

/** The game grid topics shown at one home page position (blowPosition). */
public class SpecialGirdListDataBean {
    private int blowPosition;
    private List<ListBean> list;

    /**
     * 0 when the key is missing, which can not be told apart from a real position 0.
     */
    public int getBlowPosition() {
        return blowPosition;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One grid topic: its title and games. */
    public static class ListBean {
        private String title;
        private List<SpecialChildGirdCellBean> gameList;

        public String getTitle() {
            return title;
        }

        /**
         * A flat list of cells, unlike SpecialGirdGameBean's nested pages; null when the key is
         * missing.
         */
        public List<SpecialChildGirdCellBean> getGameList() {
            return gameList;
        }
    }
}
