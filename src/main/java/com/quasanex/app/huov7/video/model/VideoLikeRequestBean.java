package com.quasanex.app.huov7.video.model;

import com.game.sdk.domain.BaseRequestBean;

/** Likes or unlikes the video videoId. */
public class VideoLikeRequestBean extends BaseRequestBean {
    /**
     * The same request likes and unlikes; it carries no wanted state.
     */
    private String videoId;

    public VideoLikeRequestBean(String videoId) {
        this.videoId = videoId;
    }
}
