/*
 * Draws the game hall's category column from a list of GameClassify items. Each item carries its
 * own selected flag, and onBindViewHolder reads it through showSelected. A tap only reports the
 * row's position to the listener, which must change the flags and notify the adapter for the
 * highlight to move.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import java.util.List;

/**
 * The category column of the game hall. The selection is kept on the categories themselves; a tap
 * only tells the listener, which moves the selection and notifies.
 */
public class GameCategoryItemAdapter extends RecyclerView.Adapter<GameCategoryItemAdapter.ViewHolder> {
    private final List<GameClassifyListModel.GameClassify> categories;
    private final int layout;
    private OnItemClickListener onItemClickListener;

    public GameCategoryItemAdapter(List<GameClassifyListModel.GameClassify> categories) {
        // Uses item_game_category; the package-private constructor lets code in this package
        // supply another row layout with the same tv_category id.
        this(categories, R.layout.item_game_category);
    }

    GameCategoryItemAdapter(List<GameClassifyListModel.GameClassify> categories, int layout) {
        this.categories = categories;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameClassifyListModel.GameClassify category = categories.get(position);
        holder.tvCategory.setText(category.getTypename());
        // Runs on every bind, so a recycled row always takes the state of its current category.
        showSelected(holder, category.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, not captured at bind, so it stays right after
                // rows move; it can be RecyclerView.NO_POSITION for a row no longer bound.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /** Bold dark text on white when selected, else grey on light grey. */
    void showSelected(ViewHolder holder, boolean selected) {
        // All three attributes are set for both states, so no old styling stays on a recycled row.
        holder.tvCategory.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.tvCategory.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
        holder.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty column.
        return categories == null ? 0 : categories.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCategory;

        ViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }
}
