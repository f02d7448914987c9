package com.quasanex.app.huov7.model;

import java.util.List;

/** The newest servers row of the home list. Its callers set only the games; the title is fixed. */
public class FutureOpenServerBean {
    /**
     * There is no setter, so every instance shows this same fixed title string.
     */
    private String title = "最新开服";
    private List<StartServerGameBean> games;

    public String getTitle() {
        return title;
    }

    public List<StartServerGameBean> getGames() {
        return games;
    }

    public void setGames(List<StartServerGameBean> games) {
        this.games = games;
    }
}
