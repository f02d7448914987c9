/*
 * Renders an AnswerMiddleUserBean as one row of a multi-type RecyclerView list. onCreateViewHolder
 * inflates the item layout and the ViewHolder binds its views. onBindViewHolder then copies the
 * bean's avatar, nickname, question text and date into them and styles the VIP area from the
 * bean's VIP info. The Context passed to the constructor is kept for resource lookups during
 * binding.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.AnswerMiddleUserBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class AnswerMiddleUserProvider extends ItemViewProvider<AnswerMiddleUserBean, AnswerMiddleUserProvider.ViewHolder> {
    private Context context;

    public AnswerMiddleUserProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's root layout params apply.
        View root = layoutInflater.inflate(R.layout.item_answer_user_middle, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AnswerMiddleUserBean bean) {

        holder.iv_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        holder.tv_nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The avatar is loaded from the bean's icon URL, with default_portrait_icon as the
        // fallback resource.
        GlideUtils.loadImage(holder.iv_head_img, bean.getUserIconUrl(), R.mipmap.default_portrait_icon);
        holder.tv_nickName.setText(bean.getNickName());
        holder.tv_question_content.setText(bean.getQuestionContent());
        holder.tv_date.setText(bean.getDate());

        // With VIP info, the level icon comes from the VIP level, and the year flag selects both
        // the label's visibility and its background; vip_level is hidden in both branches.
        if (bean.getVipInfo() != null) {
            holder.vip_level.setVisibility(View.GONE);
            VipIconSetUtil.setVipIcon(bean.getVipInfo().getVipLevel(), holder.iv_current_vip_level);

            if (bean.getVipInfo().isYearVip()) {
                holder.tv_year_vip.setVisibility(View.VISIBLE);
                holder.vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_is_year);
            } else {
                holder.tv_year_vip.setVisibility(View.GONE);
                holder.vip_label_bg.setBackgroundResource(R.drawable.vip_level_bg_not_year);
            }
        } else {
            // Only rows without VIP info set the nickname colour, here to the main black; the VIP
            // branch leaves whatever colour the view already has.
            holder.tv_nickName.setTextColor(context.getResources().getColor(R.color.text_main_black));
            holder.vip_level.setVisibility(View.GONE);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_img)
        RoundedImageView iv_head_img;
        @BindView(R.id.tv_nickName)
        TextView tv_nickName;
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.vip_level)
        View vip_level;
        @BindView(com.jisheng.yxq.R.id.tv_year_vip)
        TextView tv_year_vip;
        @BindView(com.jisheng.yxq.R.id.vip_label_bg)
        View vip_label_bg;
        @BindView(com.jisheng.yxq.R.id.iv_current_vip_level)
        ImageView iv_current_vip_level;

        public ViewHolder(View root) {
            super(root);
            // ButterKnife.bind finds the binding class named after this holder and fills the
            // @BindView fields, so every id listed here must exist in item_answer_user_middle.
            ButterKnife.bind(this, root);
        }

    }

}
