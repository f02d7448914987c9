/*
 * Renders an AnswerTopGameBean as the game header row of a multi-type list. The holder binds four
 * views and saves the question-count label's layout text. onBindViewHolder fills the icon and
 * name, formats that saved text with the question count, and colours the count red. Tapping the
 * count opens the question list; tapping detail opens the game screen if the game is online, and
 * shows a toast otherwise. Both use the constructor's Context.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.AnswerTopGameBean;
import com.quasanex.app.huov7.comment.ui.ConsultQuestionListActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.game.sdk.log.T;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class AnswerTopGameProvider extends ItemViewProvider<AnswerTopGameBean,AnswerTopGameProvider.ViewHolder> {
    private Context context;

    public AnswerTopGameProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_answer_game_top,viewGroup,false);
        return new ViewHolder(root);
    }
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AnswerTopGameBean bean) {
        holder.tv_question_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConsultQuestionListActivity.start(context,bean.getGameId());
            }
        });
        holder.tv_game_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.isOnline()){
                    GameDetailActivity.start(context,bean.getGameId());
                }else{
                    T.show(context,"该游戏已下线");
                }
            }
        });
        GlideUtils.loadImage(holder.iv_game_img, bean.getGameIconUrl(), R.mipmap.icon_load);
        holder.tv_game_name.setText(bean.getGameName());
        String text = String.valueOf(bean.getQuestionCount());
        // The layout text, captured when the holder is created, serves as the format pattern with
        // the count as argument, so it must contain a placeholder such as %s.
        String texts = String.format(holder.questionCountPattern, text);
        //找到字符串中红色字体位置
        int startIndex = texts.indexOf("查看全部") + 4;
        // The red span starts right after the four-character marker and covers the count's digits.
        // For example, a marker at index 5 with count 12 gives start 9 and end 11. The marker must
        // sit directly before the placeholder. If the marker is missing, indexOf gives -1 and the
        // span starts at 3.
        int endIndex = startIndex + text.length();
        SpannableStringBuilder style = new SpannableStringBuilder(texts);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted at the span's end take the red
        // colour, while text inserted at its start does not.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_f00)), startIndex,
                endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tv_question_count.setLongClickable(false);
        holder.tv_question_count.setText(style);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        RoundedImageView iv_game_img;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_question_count)
        TextView tv_question_count;
        @BindView(R.id.tv_game_detail)
        TextView tv_game_detail;

        /**
         * Raw layout text of tv_question_count, kept per holder so that every bind formats from
         * the pattern rather than from an earlier count.
         */
        String questionCountPattern;

        public ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this,root);
            // Must run after bind, since tv_question_count is null until then, and before the
            // first setText, which replaces the pattern in the view.
            questionCountPattern = tv_question_count.getText().toString().trim();
        }

    }

}
