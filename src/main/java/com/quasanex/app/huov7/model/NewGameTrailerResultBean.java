package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of the home game blocks homepage/hotRecommendList and homepage/editorRecList. */
public class NewGameTrailerResultBean {
    /**
     * Holds NewGameModel items; the trailer type lives in NewGameTrailerResultBeanV2.
     */
    private List<NewGameModel> data;

    public List<NewGameModel> getData() {
        return data;
    }
}
