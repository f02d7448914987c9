/*
 * Shows the closing "no more data" row of a multi-type list on a white layout. Each row is
 * inflated from that layout, and on bind its text view is set to the NoMoreDataBean's text.
 * ButterKnife fills the holder's two view fields when the holder is constructed.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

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

public class WhiteNoMoreDataProvider extends ItemViewProvider<NoMoreDataBean, WhiteNoMoreDataProvider.ViewHolder> {
    private int height;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.no_more_data_layout_white, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        if (height != 0) {
            ViewGroup.LayoutParams layoutParams2 = viewHolder.rl_container.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = height;
            } else {
                layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height);

            }
            viewHolder.rl_container.setLayoutParams(layoutParams2);
            viewHolder.rl_container.setBackgroundColor(viewGroup.getContext().getResources().getColor(R.color.white));
        }
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull NoMoreDataBean noMoreDataBean) {
        // The text comes from the bean on each bind, so one recycled holder can show different
        // messages.
        viewHolder.tv_no_more_data.setText(noMoreDataBean.getText());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no_more_data)
        TextView tv_no_more_data;
        @BindView(com.jisheng.yxq.R.id.rl_container)
        RelativeLayout rl_container;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, before any bind reads tv_no_more_data or rl_container.
            ButterKnife.bind(this, itemView);
        }
    }
}
