package com.quasanex.app.huov7.feedback.model;

/** Posted when a feedback was closed, so that screens showing it can refresh. */
public class FeedbackUpdateEvent {
}
