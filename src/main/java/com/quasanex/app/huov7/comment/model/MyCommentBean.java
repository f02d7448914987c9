/*
 * One of the user's comments, with its review status, quality mark, counters and game; read-only
 * after parsing.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * One of my comments (comment/myList).
 */
public class MyCommentBean {
    private int id;
    private int status; // 1 in review, 2 passed, 3 rejected
    private int is_quality; // 2: a quality comment
    private int score;
    private String content;
    private int reply_num;
    private int like_num;
    private long create_time; // seconds
    /**
     * A shared GameInfo. Which of its id and name field pairs is filled depends on the API
     * response, not on this class.
     */
    private GameInfo gameInfo;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_quality() {
        return is_quality;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public int getReply_num() {
        return reply_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
