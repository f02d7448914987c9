package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of the comment post request; images go as extra "image[]" params.
 */
public class CommitCommentRequestBean extends BaseRequestBean {
    private String topic_id;
    private String topic_type; // "1": a game
    private int score; // stars, 1 to 5
    private String content;
    private int from_video; // 1 when posted from the video screen

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    /**
     * Sent as given; nothing here holds it to 1 to 5.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Left at 0 unless set, which marks a post from any other screen.
     */
    public void setFrom_video(int from_video) {
        this.from_video = from_video;
    }
}
