/*
 * Immutable game row for the head of the answer list, built in one constructor call and read
 * through getters.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * The game row at the top of the answer list.
 */
public class AnswerTopGameBean {
    /**
     * gameId is a String here, while FootprintBean and MyAnswerableGameBean hold game ids as long,
     * so callers convert between the two.
     */
    private String gameId;
    private String gameIconUrl;
    private String gameName;
    private int questionCount;
    /**
     * online comes from the caller; GameInfo offers both an online flag and an onlineStatus code
     * to build it from.
     */
    private boolean online;

    public AnswerTopGameBean(String gameId, String gameIconUrl, String gameName, int questionCount, boolean online) {
        this.gameId = gameId;
        this.gameIconUrl = gameIconUrl;
        this.gameName = gameName;
        this.questionCount = questionCount;
        this.online = online;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameIconUrl() {
        return gameIconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isOnline() {
        return online;
    }
}
