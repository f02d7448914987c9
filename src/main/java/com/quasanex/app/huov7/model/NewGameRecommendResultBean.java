/*
 * Wraps the recommended games as data; getData returns null when never filled.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/newGameRecommend. */
public class NewGameRecommendResultBean {
    private List<NewGameRecommendBean> data;

    public List<NewGameRecommendBean> getData() {
        return data;
    }
}
