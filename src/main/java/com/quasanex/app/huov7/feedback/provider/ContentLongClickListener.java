/*
 * Each user message gets its own listener holding that message's bean and view holder. On a long
 * press it puts the bean's content on the clipboard and shows a short notice, taking the context
 * from the holder's item view.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.View;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.feedback.model.FeedbackDetailItemBean;
import com.welvivex.log.T;

/**
 * A long press on the user's message of a feedback thread: copies the message text.
 */
public class ContentLongClickListener implements View.OnLongClickListener {
    private final FeedbackDetailItemBean data;
    private final FeedbackDetailItemProvider.ViewHolder holder;

    public ContentLongClickListener(FeedbackDetailItemBean data, FeedbackDetailItemProvider.ViewHolder holder) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        BaseAppUtil.copyToClipboard(holder.itemView.getContext(), data.getContent());
        T.show(holder.itemView.getContext(), "已复制");
        // Returning true consumes the long press.
        return true;
    }
}
