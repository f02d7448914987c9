/*
 * Renders one of the user's questions as a row in a MultiType list. onCreateViewHolder inflates
 * item_my_question, and ViewHolder binds its views. onBindViewHolder copies the game icon, game
 * name, content, date and answer count from the MyQuestionBean. It also makes the whole row open
 * that question's answer list, using the constructor's context.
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
import com.quasanex.app.huov7.comment.model.MyQuestionBean;
import com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

public class MyQuestionProvider extends ItemViewProvider<MyQuestionBean, MyQuestionProvider.ViewHolder> {

    private Context context;
    public MyQuestionProvider(Context context){
        this.context=context;
    }
    @NonNull
    @Override
    protected MyQuestionProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyQuestionProvider.ViewHolder holder, @NonNull MyQuestionBean bean) {
        // The listener is replaced on every bind, so a recycled row opens the question it
        // currently shows. The id is passed as a string, e.g. 7 becomes "7".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsultAnswerListActivity.launch(context,String.valueOf(bean.getId()));
            }
        });
        // gameInfo is dereferenced without a check, so every bean must carry one.
        GameInfo gameInfo = bean.getGameInfo();
        GlideUtils.loadImage(holder.riv_game_icon, gameInfo.getIcon(), R.mipmap.icon_load);
        holder.tv_game_name.setText(gameInfo.getGamename());
        holder.tv_question_content.setText(bean.getContent());
        long time = bean.getCreate_time();
        // Only the day is shown here. Seconds times 1000L gives milliseconds, formatted as
        // year-month-day in the default time zone.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000L));
        holder.tv_date.setText(format);
        // The answer count is shown as its decimal string, e.g. 0 answers displays "0".
        String answerCount =String.valueOf(bean.getAnswer_num());
        holder.tv_answer_count.setText(answerCount);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_answer_count)
        TextView tv_answer_count;

        /**
         * Binding in the constructor fills every field before the first bind. A row missing any
         * bound view throws here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
