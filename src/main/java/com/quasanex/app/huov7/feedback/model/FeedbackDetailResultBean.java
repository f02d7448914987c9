package com.quasanex.app.huov7.feedback.model;

import java.util.List;

/** A feedback thread: its opening entry and the replies. */
public class FeedbackDetailResultBean {
    private FeedbackDetailItemBean feedbackTitle;
    private List<FeedbackDetailItemBean> feedbackReplyList;

    public FeedbackDetailItemBean getFeedbackTitle() {
        return feedbackTitle;
    }

    /**
     * Replies only: the opening entry comes separately in feedbackTitle, so the two together make
     * the whole thread.
     */
    public List<FeedbackDetailItemBean> getFeedbackReplyList() {
        return feedbackReplyList;
    }
}
