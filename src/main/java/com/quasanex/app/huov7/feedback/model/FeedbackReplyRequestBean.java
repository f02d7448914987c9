/*
 * Pairs the id of the feedback being answered with the reply text; both are set only in this
 * constructor.
 */
package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

/** A user reply to a feedback. */
public class FeedbackReplyRequestBean extends BaseRequestBean {
    private String feedbackId;
    private String content;

    public FeedbackReplyRequestBean(String feedbackId, String content) {
        this.feedbackId = feedbackId;
        this.content = content;
    }
}
