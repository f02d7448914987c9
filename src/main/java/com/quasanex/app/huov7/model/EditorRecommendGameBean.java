package com.quasanex.app.huov7.model;

import java.util.List;

/** An editor's choice row of the home list. */
public class EditorRecommendGameBean {
    private String title;
    /**
     * This has no default, so it is null when the answer carries no games.
     */
    private List<GameBean> games;

    public String getTitle() {
        return title;
    }

    public List<GameBean> getGames() {
        return games;
    }
}
