/*
 * Binds one question of a question list to a row: the asker's avatar and nickname, the question
 * text, the creation day as yyyy-MM-dd, and the answer count. Tapping the row starts
 * ConsultAnswerListActivity with the question's id. It starts it from the context given to the
 * constructor.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.comment.model.ConsultQuestionResultBean;
import com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One question of a game's question list: the asker, the question, its date and answer count; a
 * tap opens the question's answers.
 */
public class ConsultQuestionListProvider extends ItemViewProvider<ConsultQuestionResultBean.DataBean.Question, ConsultQuestionListProvider.ViewHolder> {
    private Context context;

    public ConsultQuestionListProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_consult_question, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConsultQuestionResultBean.DataBean.Question bean) {
        GlideUtils.loadImage(holder.iv_head_img, bean.getAvatar(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(bean.getNickname());
        holder.tv_question_content.setText(bean.getContent());
        // create_time is in seconds.
        holder.tv_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(bean.getCreate_time() * 1000L)));
        // This uses the same format as the answer count row: the number followed by 个回答, for
        // example 12 gives "12个回答".
        holder.tv_answer_count.setText(bean.getAnswer_num() + "个回答");
        // The listener closes over this bind's bean and is replaced on every bind. A recycled row
        // therefore opens the question it shows now, not one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as its string form, for example id 57 is passed as "57".
                ConsultAnswerListActivity.launch(context, String.valueOf(bean.getId()));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head_img;
        TextView tv_nickName;
        TextView tv_question_content;
        TextView tv_date;
        TextView tv_answer_count;

        /**
         * Each child view is found once when the holder is made, so binding only fills in content.
         */
        ViewHolder(View itemView) {
            super(itemView);
            iv_head_img = itemView.findViewById(R.id.iv_head_img);
            tv_nickName = itemView.findViewById(R.id.tv_nickName);
            tv_question_content = itemView.findViewById(R.id.tv_question_content);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_answer_count = itemView.findViewById(R.id.tv_answer_count);
        }
    }
}
