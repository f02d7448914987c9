package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of consult/question/add: a new consult question about a game.
 */
public class AddQuestionRequestBean extends BaseRequestBean {
    /**
     * game_id goes as a string, while GameInfo parses game ids as ints.
     */
    private String game_id;
    private String content;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
