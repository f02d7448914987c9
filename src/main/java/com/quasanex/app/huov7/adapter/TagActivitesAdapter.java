package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.SpecialLableBean;

import java.util.List;

/**
 * The tag chips of a game in a topic's activity games list, in the tag's own text and background
 * colors (hex without '#'), grey where one is missing.
 */
public class TagActivitesAdapter extends RecyclerView.Adapter<TagActivitesAdapter.ViewHolder> {
    private final List<SpecialLableBean> tags;

    public TagActivitesAdapter(List<SpecialLableBean> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialLableBean tag = tags.get(position);
        holder.tvTag.setText(tag.getName());
        holder.tvTag.setTextColor(TagAdapter.parseColor(tag.getFont_color(), TagAdapter.GREY_TEXT));
        holder.tvTag.setBackgroundColor(TagAdapter.parseColor(tag.getBg_color(), TagAdapter.GREY_BG));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
