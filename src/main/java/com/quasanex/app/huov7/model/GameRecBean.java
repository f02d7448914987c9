package com.quasanex.app.huov7.model;

import java.util.List;

/** A row of recommended games. */
public class GameRecBean {
    /**
     * No setter; this class never assigns the list, so it may be null.
     */
    private List<GameBean> gameBeanList;

    public List<GameBean> getGameBeanList() {
        return gameBeanList;
    }
}
