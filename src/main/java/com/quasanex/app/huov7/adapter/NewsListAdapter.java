/*
 * The list given at construction, or a new empty one when null, is the only list the adapter
 * reads, and getItems hands that same instance out. The loader adds pages to it and must then
 * notify the adapter itself. Each bind sets image and title and a tap listener that hands the link
 * to whatever app handles ACTION_VIEW.
 */
package com.quasanex.app.huov7.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity news: picture and title. The list is the adapter's own (getItems), filled
 * by the page loader; a tap opens the news' link.
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    private final List<NewsListBean.ListBean> items;

    public NewsListAdapter(List<NewsListBean.ListBean> items) {
        // Replacing null with an empty list keeps items non-null, which getItemCount and getItems
        // rely on.
        this.items = items != null ? items : new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify call.
     */
    public List<NewsListBean.ListBean> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsListBean.ListBean news = items.get(position);
        GlideUtils.loadImage(holder.ivNewsImg, news.getImage(), R.mipmap.default_icon_4);
        holder.tvNewsTitle.setText(news.getTitle());
        // Rebound on each bind with the news of this position, so a recycled row opens its current
        // link.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(news.getUrl())) {
                return;
            }
            // ActivityNotFoundException is caught, so a link no app takes is a silent no-op
            // instead of a crash.
            try {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getUrl())));
            } catch (ActivityNotFoundException e) {
                // no app takes the link
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check needed, since items is never null.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivNewsImg;
        final TextView tvNewsTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivNewsImg = itemView.findViewById(R.id.iv_news_img);
            tvNewsTitle = itemView.findViewById(R.id.tv_news_title);
        }
    }
}
