package com.quasanex.app.huov7.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.comment.model.MyAnswerMiddleBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The "my answers" title row between the answerable games and the user's answers; the bean holds
 * no data, so only inflation happens.
 */
public class MyAnswerMiddleProvider extends ItemViewProvider<MyAnswerMiddleBean, MyAnswerMiddleProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_answer_middle, parent, false));
    }

    /**
     * Nothing to bind: the bean has no fields, so all content comes from the layout.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAnswerMiddleBean bean) {
    }

    /**
     * Holds no view references, since no bind ever touches the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
