package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameBean;

import java.util.List;

/**
 * A game's tag chips. Plain chips are grey; with colored set each chip takes the tag's own text
 * and background colors (hex without '#'), grey where one is missing or not a color.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    static final int GREY_TEXT = Color.parseColor("#999999");
    static final int GREY_BG = Color.parseColor("#F5F5F5");

    private final List<GameBean.TypeBean> tags;
    private final boolean colored;

    public TagAdapter(List<GameBean.TypeBean> tags) {
        this(tags, false);
    }

    public TagAdapter(List<GameBean.TypeBean> tags, boolean colored) {
        this.tags = tags;
        this.colored = colored;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameBean.TypeBean tag = tags.get(position);
        holder.tvTag.setText(tag.getName());
        holder.tvTag.setTextColor(colored ? parseColor(tag.getFont_color(), GREY_TEXT) : GREY_TEXT);
        holder.tvTag.setBackgroundColor(colored ? parseColor(tag.getBg_color(), GREY_BG) : GREY_BG);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    /** A hex color given without '#', or fallback. */
    static int parseColor(String hex, int fallback) {
        try {
            return hex == null || hex.isEmpty() ? fallback : Color.parseColor("#" + hex);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
