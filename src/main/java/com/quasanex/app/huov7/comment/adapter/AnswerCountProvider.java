/*
 * Draws an AnswerCountBean as a single line: the bean's count followed by the suffix 个回答, for
 * example a count of 3 shows "3个回答".
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.comment.model.AnswerCountBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The "N answers" row above the answer list of a question.
 */
public class AnswerCountProvider extends ItemViewProvider<AnswerCountBean, AnswerCountProvider.ViewHolder> {
    private Context context;

    public AnswerCountProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_answer_count, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AnswerCountBean bean) {
        // The count is joined to the text as it is, with no special case for zero, so 0 shows
        // "0个回答" and the row is not hidden.
        holder.tv_answer_count.setText(bean.getCount() + "个回答");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_answer_count;

        /**
         * The text view is looked up once per holder, so each bind only sets its text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tv_answer_count = itemView.findViewById(R.id.tv_answer_count);
        }
    }
}
