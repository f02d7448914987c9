/*
 * Adapts Feedback_grid_bean to ChoiceGridAdapter by supplying each cell's text and whether it is
 * chosen. A different choice shows only after setStatus is called on the beans themselves.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.content.Context;

import com.quasanex.app.huov7.adapter.ChoiceGridAdapter;
import com.quasanex.app.huov7.feedback.model.Feedback_grid_bean;

import java.util.List;

/** The feedback types as a grid of names, the chosen one highlighted. */
public class FeedBackGirdViewAdapter extends ChoiceGridAdapter<Feedback_grid_bean> {
    public FeedBackGirdViewAdapter(Context context, List<Feedback_grid_bean> types, ItemClickLisener listener) {
        super(context, types, listener);
    }

    @Override
    protected String getName(Feedback_grid_bean type) {
        return type.getName();
    }

    /**
     * Only the bean's status flag decides the highlight; this class keeps no selection of its own.
     */
    @Override
    protected boolean isChosen(Feedback_grid_bean type) {
        return type.isStatus();
    }
}
