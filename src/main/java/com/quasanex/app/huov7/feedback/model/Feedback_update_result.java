package com.quasanex.app.huov7.feedback.model;

/** Answer to a new feedback: status 1 on success, with the new feedback's id. */
public class Feedback_update_result {
    private int status;
    private String feedbackId;

    public int getStatus() {
        return status;
    }

    /**
     * Read this only after status has been checked for 1.
     */
    public String getFeedbackId() {
        return feedbackId;
    }
}
