package com.quasanex.app.huov7.comment.model;

/**
 * The "N answers" row above the answer list.
 */
public class AnswerCountBean {
    /**
     * Kept as text and shown as given; nothing here parses it as a number.
     */
    private String count;

    public AnswerCountBean(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
