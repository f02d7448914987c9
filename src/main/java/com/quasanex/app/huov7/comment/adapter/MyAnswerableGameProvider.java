/*
 * Draws one tile of the horizontal game strip built by MyAnswerableGameListProvider, in one of two
 * shapes chosen by the bean's isMore flag. A normal tile shows the game with its capped question
 * count and opens ConsultQuestionListActivity for that game id. A more tile hides the count and
 * opens MyPlayedGameActivity. Both shapes write the same views, so each branch resets whatever the
 * other one changes.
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
import com.quasanex.app.huov7.comment.model.MyAnswerableGameBean;
import com.quasanex.app.huov7.comment.ui.ConsultQuestionListActivity;
import com.quasanex.app.huov7.comment.ui.MyPlayedGameActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class MyAnswerableGameProvider extends ItemViewProvider<MyAnswerableGameBean, MyAnswerableGameProvider.ViewHolder> {

    private Context context;

    public MyAnswerableGameProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_answerable_game, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyAnswerableGameBean bean) {
        // Read once and made final, so the click listener and the layout code below agree on which
        // shape this bind chose.
        final boolean more = bean.isMore();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!more) {
                    ConsultQuestionListActivity.start(context, String.valueOf(bean.getGameId()));
                } else {
                    // 查看更多：我玩过的游戏
                    MyPlayedGameActivity.start(context);
                }
            }
        });

        // The placeholder is picked by shape: more_game_icon for the more tile and default_icon_2
        // for a game.
        GlideUtils.loadImage(holder.riv_game_icon, bean.getIcon(),
                more ? R.mipmap.more_game_icon : R.mipmap.default_icon_2);

        holder.tv_game_name.setText(bean.getGameName());

        // tv_one and tv_help get fixed texts in both branches, so no earlier bean's wording
        // survives reuse.
        if (more) {
            holder.tv_one.setText("快去帮助他");
            holder.tv_question_count.setVisibility(View.GONE);
            holder.tv_two.setVisibility(View.GONE);
            holder.tv_help.setText("查看更多");

        } else {
            holder.tv_one.setText("有");
            // These VISIBLE calls undo the GONE set for a more tile, which a recycled holder may
            // still carry.
            holder.tv_question_count.setVisibility(View.VISIBLE);
            holder.tv_two.setVisibility(View.VISIBLE);

            int questionCount = bean.getQuestionCount();
            // Counts under 99 show as digits, and 99 or more show as 99+: 98 gives 98, while 99
            // and 150 both give 99+.
            String info = questionCount < 99 ? String.valueOf(questionCount) : "99+";
            holder.tv_question_count.setText(info);

            holder.tv_help.setText("帮帮TA");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_game_icon)
        RoundedImageView riv_game_icon;
        @BindView(com.jisheng.yxq.R.id.tv_game_name)
        TextView tv_game_name;
        @BindView(R.id.tv_question_count)
        TextView tv_question_count;
        @BindView(R.id.tv_one)
        TextView tv_one;
        @BindView(R.id.tv_two)
        TextView tv_two;
        @BindView(R.id.tv_help)
        TextView tv_help;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
