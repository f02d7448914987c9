package com.quasanex.app.huov7.model;

import android.widget.TextView;

/** A tap on the reservation button of a trailer, with the button and its count label to update. */
public class GameRemindEvent {
    private NewGameTrailerDataBean gameBean;
    private TextView tvRemind;
    /**
     * The event holds views, so keeping it past the screen's life also keeps those views.
     */
    private TextView tvPreCpunt;

    public GameRemindEvent(NewGameTrailerDataBean gameBean, TextView tvRemind,
            TextView tvPreCpunt) {
        this.gameBean = gameBean;
        this.tvRemind = tvRemind;
        this.tvPreCpunt = tvPreCpunt;
    }

    public NewGameTrailerDataBean getGameBean() {
        return gameBean;
    }

    public TextView getTvRemind() {
        return tvRemind;
    }

    public TextView getTvPreCpunt() {
        return tvPreCpunt;
    }
}
