package com.quasanex.app.huov7.feedback.provider;

import com.quasanex.app.huov7.feedback.model.FeedbackDetailItemBean;

/**
 * A long press on a customer-service reply of a feedback thread: copies the reply text, as for
 * the user's own messages.
 */
public class KefuContentLongClickListener extends ContentLongClickListener {

    /**
     * Behaves exactly like ContentLongClickListener, so any change there applies here too.
     */
    public KefuContentLongClickListener(FeedbackDetailItemBean data, FeedbackDetailItemProvider.ViewHolder holder) {
        super(data, holder);
    }
}
