/*
 * Binds OfficialNewsBean items to title rows. A tap hands the entry's link, through a plain
 * ACTION_VIEW intent, to whatever app on the device handles it.
 */
package com.quasanex.app.huov7.provider;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.OfficialNewsBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * An official news entry of a game: its title; a tap opens its link.
 */
public class OfficialNewsProvider extends ItemViewProvider<OfficialNewsBean, OfficialNewsProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_official_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OfficialNewsBean news) {
        holder.tvNewsTitle.setText(news.getTitle());
        // The URL is read when the row is tapped, not when it is bound; a null or empty URL makes
        // the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(news.getUrl())) {
                return;
            }
            try {
                // Uri.parse does not check the text, so a malformed link reaches the system as it
                // is and ends in the catch below if no app takes it.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(news.getUrl())));
            } catch (ActivityNotFoundException e) {
                // no app takes the link
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvNewsTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvNewsTitle = itemView.findViewById(R.id.tv_news_title);
        }
    }
}
