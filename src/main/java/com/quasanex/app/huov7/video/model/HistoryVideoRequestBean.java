package com.quasanex.app.huov7.video.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the watched videos: the videos after lastId ("0" starts over). */
public class HistoryVideoRequestBean extends BaseRequestBean {
    /**
     * A String here, while the result's lastId is a long; convert it.
     */
    private String lastId;
    private int pageSize;

    public HistoryVideoRequestBean(String lastId, int pageSize) {
        this.lastId = lastId;
        this.pageSize = pageSize;
    }
}
