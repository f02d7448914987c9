/*
 * Read-only answer row: every field has only a getter, so nothing here can change a parsed answer.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * One answer row of consult/answer/list.
 */
public class AnswerBean {
    private String avatar;
    private String nickname;
    private String content;
    private int gloryVipLevel;
    private int score;
    /**
     * To use this with millisecond-based time APIs, multiply by 1000; for example, 1600000000
     * becomes 1600000000000.
     */
    private long create_time; // seconds

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public int getGloryVipLevel() {
        return gloryVipLevel;
    }

    public int getScore() {
        return score;
    }

    public long getCreate_time() {
        return create_time;
    }
}
