package com.quasanex.app.huov7.video.model;

/** Asks to show the comments of a game's video; tag names the screen asking. */
public class VideoCommentShowEvent {
    /**
     * Comments are asked for by game id, not video id. commentNum is the count the asking screen
     * holds.
     */
    private String gameId;
    private int commentNum;
    private String tag;

    public VideoCommentShowEvent(String gameId, int commentNum, String tag) {
        this.gameId = gameId;
        this.commentNum = commentNum;
        this.tag = tag;
    }

    public String getGameId() {
        return gameId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getTag() {
        return tag;
    }
}
