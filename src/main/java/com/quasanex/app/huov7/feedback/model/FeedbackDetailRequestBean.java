/*
 * A request bean carrying a single feedback id, kept as a string like FeedbackBean's id.
 */
package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

/** Asks for the thread of one feedback. */
public class FeedbackDetailRequestBean extends BaseRequestBean {
    private String feedbackId;

    public String getFeedbackId() {
        return feedbackId;
    }

    /**
     * Stays null until called.
     */
    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }
}
