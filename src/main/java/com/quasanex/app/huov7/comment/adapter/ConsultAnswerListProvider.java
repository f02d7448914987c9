/*
 * Shows one AnswerBean as a row in a multitype RecyclerView list, with no click handling.
 * onCreateViewHolder inflates the answer row, and the holder binds its views. onBindViewHolder
 * fills avatar, nickname, content, honor level, score and date, setting visibility in both
 * branches so a reused row shows nothing left over from its previous answer.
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
import com.quasanex.app.huov7.comment.model.AnswerBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 对自定义itemView进行数据展示和事件响应
 */
public class ConsultAnswerListProvider extends ItemViewProvider<AnswerBean, ConsultAnswerListProvider.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.riv_head_img)
        RoundedImageView riv_head_img;//用户头像
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;//用户昵称
        @BindView(R.id.ll_score_container)
        View ll_score_container;//评分容器
        @BindView(R.id.tv_score)
        TextView tv_score;//评分值
        @BindView(R.id.tv_answer_content)
        TextView tv_answer_content;//回答内容
        @BindView(R.id.tv_date)
        TextView tv_date;//回答时间
        @BindView(com.jisheng.yxq.R.id.tv_cur_honor_vip_level)
        TextView tv_cur_honor_vip_level;//荣誉等级

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The context argument is accepted but not stored, since binding needs only the holder's own
     * views.
     */
    public ConsultAnswerListProvider(Context context) {
    }

    /**
     * 初始化加载itemView的view
     */

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching it to parent, because the RecyclerView attaches
        // rows itself.
        final View render = inflater.inflate(R.layout.item_answer_list, parent, false);
        return new ViewHolder(render);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final AnswerBean answer) {
        /**
         * 加载用户头像 [头像]
         */
        GlideUtils.loadImage(holder.riv_head_img, answer.getAvatar(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(answer.getNickname());
        /**
         * 加载回答评论内容
         */
        holder.tv_answer_content.setText(answer.getContent());

        /**
         * 荣誉vip等级内容设置
         */
        final int gloryVipLevel = answer.getGloryVipLevel();
        if (gloryVipLevel > 0) {
            holder.tv_cur_honor_vip_level.setVisibility(View.VISIBLE);
            // The label is the prefix plus the level, so level 2 reads 荣誉V2.
            holder.tv_cur_honor_vip_level.setText("荣誉V" + gloryVipLevel);
        } else {
            holder.tv_cur_honor_vip_level.setVisibility(View.GONE);
        }
        /**
         * 判断评论玩家是否有评分值
         */
        if (answer.getScore() <= 0) {
            // A score of 0 or below hides the whole score container. A positive score, for example
            // 8, is shown as the text "8".
            holder.ll_score_container.setVisibility(View.GONE);
        } else {
            holder.ll_score_container.setVisibility(View.VISIBLE);
            holder.tv_score.setText(String.valueOf(answer.getScore()));
        }

        /**
         * 评论时间格式化加载
         */
        String comment_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(answer.getCreate_time() * 1000L));
        holder.tv_date.setText(comment_time);
    }

}
