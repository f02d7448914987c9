/*
 * Renders a MyAnswerBean as one row. item_my_answer is inflated once per holder, and each bind
 * writes the game, question, score, date and answer count from the bean. Game icon and name come
 * from the bean's GameInfo, and question text and answer number from its QuestionInfo. Both must
 * be non-null, or the bind throws NullPointerException. Tapping a row launches
 * ConsultAnswerListActivity with the bean's question id as a string, using the Context passed to
 * the constructor.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.GameInfo;
import com.quasanex.app.huov7.comment.model.MyAnswerBean;
import com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class MyAnswerProvider extends ItemViewProvider<MyAnswerBean, MyAnswerProvider.ViewHolder> {

    private Context context;

    public MyAnswerProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_answer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyAnswerBean item) {
        // The listener is replaced on every bind, so it carries the current item's question id
        // rather than one from a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsultAnswerListActivity.launch(context, String.valueOf(item.getQuestion_id()));
            }
        });
        int score = item.getScore();
        // Only a positive score shows the score box, and 0 or a negative value hides it with GONE.
        // The else branch is needed so a reused holder does not keep an earlier row's score.
        if (score > 0) {
            holder.ll_score_container.setVisibility(View.VISIBLE);
            holder.tv_score.setText(String.valueOf(score));
        } else {
            holder.ll_score_container.setVisibility(View.GONE);
        }

        GameInfo gameInfo = item.getGameInfo();
        MyAnswerBean.QuestionInfo questionInfo = item.getQuestionInfo();

        GlideUtils.loadImage(holder.riv_game_icon, gameInfo.getIcon(), R.mipmap.icon_load);
        holder.tv_game_name.setText(gameInfo.getGamename());

        holder.tv_question_content.setText(questionInfo.getContent());
        long create_time = item.getCreate_time();
        // create_time is in seconds, and multiplying by 1000 gives the milliseconds Date expects.
        // With a UTC default zone, 86400 becomes 1970-01-02, and the date-only pattern drops the
        // time of day.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(create_time * 1000L));
        holder.tv_date.setText(date);
        holder.tv_answer_count.setText(String.valueOf(questionInfo.getAnswer_num()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;

        @BindView(R.id.ll_score_container)
        View ll_score_container;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_answer_count_container)
        View ll_answer_count_container;
        @BindView(R.id.tv_answer_count)
        TextView tv_answer_count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
