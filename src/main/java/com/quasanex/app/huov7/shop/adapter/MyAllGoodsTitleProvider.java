/*
 * Renders a MyAllGoodsTitleBean as a title row in a MultiType list. It inflates
 * my_allgoods_title_item, then writes the bean's title and optional description into views bound
 * by ButterKnife.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyAllGoodsTitleBean;

import me.drakeet.multitype.ItemViewProvider;

public class MyAllGoodsTitleProvider extends ItemViewProvider<MyAllGoodsTitleBean,MyAllGoodsTitleProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.my_allgoods_title_item,viewGroup,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull MyAllGoodsTitleBean myGoodsTitleBean) {
        viewHolder.tv_title.setText(myGoodsTitleBean.title);
        // TextUtils.isEmpty treats null and "" alike, so either value takes the description out of
        // the layout with GONE instead of leaving blank space.
        if (TextUtils.isEmpty(myGoodsTitleBean.des)) {
            viewHolder.tv_desc.setVisibility(View.GONE);
        } else {
            viewHolder.tv_desc.setText(myGoodsTitleBean.des);
            // Visibility is set back explicitly because a recycled holder may still be GONE from
            // an earlier bean that had no description.
            viewHolder.tv_desc.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(com.jisheng.yxq.R.id.tv_desc)
        TextView tv_desc;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
