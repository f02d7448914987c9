/*
 * Renders the single "no more data" row at the end of the feedback list, showing the text carried
 * by a NoMoreDataBean. An optional height set through setHeight is applied only when a holder is
 * created. A nonzero value forces the container to that height and paints it white. The
 * ViewHolder's fields are filled by ButterKnife.bind, which uses the matching _ViewBinding class.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 反馈列表末尾的提示
 */

public class FeedbackEndProvider extends ItemViewProvider<NoMoreDataBean,FeedbackEndProvider.ViewHolder> {

    /**
     * Zero, the default, leaves the container at its layout height.
     */
    private int height;
    /**
     * Must be called before holders are created. Holders that already exist keep their old height,
     * because the value is read only in onCreateViewHolder.
     */
    public void setHeight(int height) {
        this.height=height;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_no_more_data)
        TextView tv_no_more_data;

        @BindView(com.jisheng.yxq.R.id.rl_container)
        RelativeLayout rl_container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.feedback_end_layout, parent, false);
        ViewHolder holder = new ViewHolder(root);
        if (height != 0) {
            ViewGroup.LayoutParams layoutParams = holder.rl_container.getLayoutParams();
            // If the container has no params yet, new ones are made with a match-parent width and
            // the requested height. Otherwise only the height is changed and the width is kept.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            holder.rl_container.setLayoutParams(layoutParams);
            int colorInt = parent.getContext().getResources().getColor(R.color.white);
            holder.rl_container.setBackgroundColor(colorInt);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoMoreDataBean noMoreDataBean) {
        // The text is set on every bind, because the height and color were fixed once at creation
        // and are not reapplied here.
        holder.tv_no_more_data.setText(noMoreDataBean.getText());

    }
}
