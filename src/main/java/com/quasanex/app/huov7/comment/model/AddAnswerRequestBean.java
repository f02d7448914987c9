/*
 * Holds the game, the question and the answer text for a new consult answer; callers fill it only
 * through setters, and nothing in this class reads the values back.
 */
package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of consult/answer/add: an answer to a consult question.
 */
public class AddAnswerRequestBean extends BaseRequestBean {
    private String game_id;
    private String question_id;
    private String content;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
