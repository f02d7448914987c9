/*
 * Each feedback row gets its own listener holding that row's bean. A tap passes the bean's string
 * id and the tapped view's context to FeedbackDetailActivity.start.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.View;

import com.quasanex.app.huov7.feedback.model.FeedbackBean;
import com.quasanex.app.huov7.feedback.ui.FeedbackDetailActivity;

/**
 * A tap on a feedback row: opens the feedback's thread.
 */
public class OnFeedbackClickListener implements View.OnClickListener {
    private final FeedbackBean feedback;

    public OnFeedbackClickListener(FeedbackBean feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(View v) {
        FeedbackDetailActivity.start(v.getContext(), feedback.getId());
    }
}
