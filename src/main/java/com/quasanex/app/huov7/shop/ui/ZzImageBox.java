/*
 * Keeps a list of image paths and shows them as a horizontal RecyclerView with one extra cell at
 * the end for adding more. The nested adapter reads the outer list directly: the item count is its
 * size plus one, and the cell whose position equals the size is the add cell. Every change through
 * addImage, removeImage and removeAllImages redraws the whole list with notifyDataSetChanged. Cell
 * taps only call the listener; the list changes only through the box's own methods.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of picked images, each with a delete mark, followed by an "add" cell. Taps are
 * reported to the OnImageClickListener; the box itself only holds the image paths.
 */
public class ZzImageBox extends RecyclerView {

    /**
     * The cell side in dp, converted with the display density when cells are made: 80dp at density
     * 3 gives 240px.
     */
    private static final int CELL_DP = 80;

    /**
     * The adapter's only data source; adapter position i shows images.get(i) for every i below the
     * size.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private OnImageClickListener listener;

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzImageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Set here, so getAdapter returns this adapter in the methods below.
        setAdapter(new ImageAdapter());
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void addImage(String path) {
        images.add(path);
        getAdapter().notifyDataSetChanged();
    }

    public void removeImage(int position) {
        // Out-of-range positions are ignored, including -1 and the add cell's position.
        if (position >= 0 && position < images.size()) {
            images.remove(position);
            getAdapter().notifyDataSetChanged();
        }
    }

    public void removeAllImages() {
        images.clear();
        getAdapter().notifyDataSetChanged();
    }

    /** The paths in the box, in order (the box's own list). */
    public List<String> getAllImages() {
        return images;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String path, ImageView imageView);

        void onDeleteClick(int position, String path);

        void onAddClick();
    }

    private class ImageAdapter extends Adapter<CellHolder> {

        @Override
        public int getItemCount() {
            // One more than the number of paths, so an empty box still shows the add cell.
            return images.size() + 1;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            // The pixel size is truncated toward zero, and the same size is used for both the cell
            // and its image.
            int size = (int) (CELL_DP * density);
            FrameLayout cell = new FrameLayout(context);
            RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(size, size);
            // An 8dp gap before the next cell.
            cellParams.rightMargin = (int) (8 * density);
            cell.setLayoutParams(cellParams);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            ImageView delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_delete);
            int deleteSize = (int) (20 * density);
            // The delete mark sits at the top end corner over the image, because a FrameLayout
            // draws later children on top.
            cell.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.END | Gravity.TOP));
            return new CellHolder(cell, image, delete);
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            // Holders are reused across both kinds of cell, so each branch resets the scale type
            // and the delete visibility it needs.
            if (position == images.size()) {
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setImageResource(android.R.drawable.ic_input_add);
                holder.delete.setVisibility(View.GONE);
                holder.image.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                });
                return;
            }
            final String path = images.get(position);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide is tied to the image view, so a reused cell's earlier load gives way to this
            // one.
            Glide.with(holder.image).load(path).into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(v -> {
                if (listener != null) {
                    // getAdapterPosition is read at tap time rather than using the bound position,
                    // so it stays current after changes; path is the one captured when the cell
                    // was bound.
                    listener.onImageClick(holder.getAdapterPosition(), path, holder.image);
                }
            });
            holder.delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(holder.getAdapterPosition(), path);
                }
            });
        }
    }

    private static class CellHolder extends ViewHolder {
        final ImageView image;
        final ImageView delete;

        CellHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
