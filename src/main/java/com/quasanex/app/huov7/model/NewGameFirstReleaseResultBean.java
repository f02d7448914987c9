package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/newsGameList and game/futureGameList: today's and recent new games. */
public class NewGameFirstReleaseResultBean {
    /**
     * May be null, since nothing in this class assigns it.
     */
    private List<NewGameFirstReleaseDataBean> data;

    public List<NewGameFirstReleaseDataBean> getData() {
        return data;
    }
}
