/*
 * Unlike the read-only response beans, every field here has a setter, so code can build these by
 * hand. One example is the see-more cell, whose more flag is set to true.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * A game the user played and may answer questions about; "more" marks the see-more cell.
 */
public class MyAnswerableGameBean {
    private long gameId;
    private String icon;
    private String gameName;
    private int questionCount;
    /**
     * Defaults to false. Only a bean given setMore(true) stands for the see-more cell rather than
     * a real game.
     */
    private boolean more;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
