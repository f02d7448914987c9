/*
 * One of the user's answers. It pairs the answer's score and time with its game and with a nested
 * QuestionInfo that holds the question text and its answer count.
 */
package com.quasanex.app.huov7.comment.model;

/**
 * One of my answers (consult/answer/myList).
 */
public class MyAnswerBean {
    /**
     * The int key of the answered question. The question's text comes from questionInfo, not from
     * this id.
     */
    private int question_id;
    private int score;
    private long create_time; // seconds
    private GameInfo gameInfo;
    private QuestionInfo questionInfo;

    public int getQuestion_id() {
        return question_id;
    }

    public int getScore() {
        return score;
    }

    public long getCreate_time() {
        return create_time;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public QuestionInfo getQuestionInfo() {
        return questionInfo;
    }

    public static class QuestionInfo {
        private String content;
        private int answer_num;

        public String getContent() {
            return content;
        }

        public int getAnswer_num() {
            return answer_num;
        }
    }
}
