/*
 * One of the user's questions, with its answer count and game. The id is an int, while the answer
 * request takes question_id as a String.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * One of my consult questions.
 */
public class MyQuestionBean {
    private int id;
    private String content;
    private long create_time; // seconds
    private int answer_num;
    private GameInfo gameInfo;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
