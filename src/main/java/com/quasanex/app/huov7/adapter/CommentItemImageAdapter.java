/*
 * A RecyclerView adapter that shows one item_comment_image cell per image address in the list,
 * loading each address through GlideUtils.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * The images of a comment or reply, one grid cell per image address.
 */
public class CommentItemImageAdapter extends RecyclerView.Adapter<CommentItemImageAdapter.ViewHolder> {
    private final List<String> images;

    public CommentItemImageAdapter(List<String> images) {
        // Kept by reference; the caller notifies after changing the list.
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // default_icon_5 is passed to GlideUtils alongside the address for each cell.
        GlideUtils.loadImage(holder.ivImage, images.get(position), R.mipmap.default_icon_5);
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells rather than failing.
        return images == null ? 0 : images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
