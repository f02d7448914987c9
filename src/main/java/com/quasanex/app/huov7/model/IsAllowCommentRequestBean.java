/*
 * Carries the game id for the comment permission request; set it with setGame_id before the
 * request is sent.
 */
package com.quasanex.app.huov7.model;

/** Body of comment/isAllowComment. */
public class IsAllowCommentRequestBean {
    private String game_id;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
