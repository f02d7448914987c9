package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of search/index: the games matching the search word. */
public class SearchResultBean {
    /**
     * These are the same NewGameModel items as the other lists; the search screens then set
     * showSimpleView.
     */
    private List<NewGameModel> data;

    public List<NewGameModel> getData() {
        return data;
    }
}
