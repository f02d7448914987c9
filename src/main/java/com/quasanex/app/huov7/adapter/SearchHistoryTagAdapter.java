package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * The search history words as chips of a tag flow layout; the screen handles the taps.
 */
public class SearchHistoryTagAdapter extends TagAdapter<String> {

    public SearchHistoryTagAdapter(List<String> words) {
        super(words);
    }

    @Override
    public View getView(FlowLayout parent, int position, String word) {
        // Each word gets a fresh chip. The layout's root must be a TextView or this cast fails.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history_tag, parent, false);
        view.setText(word);
        return view;
    }
}
