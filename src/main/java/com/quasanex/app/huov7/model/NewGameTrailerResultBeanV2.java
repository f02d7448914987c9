package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/newGameNoticeList: coming games with trailers. */
public class NewGameTrailerResultBeanV2 {
    /**
     * Holds NewGameTrailerDataBean items, whose reservation flag the device fills later.
     */
    private List<NewGameTrailerDataBean> data;

    public List<NewGameTrailerDataBean> getData() {
        return data;
    }
}
