/*
 * A RecyclerView adapter that inflates one item_game_tag chip per list element and leaves filling
 * the chip's text view to the subclass's bind.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;

import java.util.List;

/** One item_game_tag chip per item, filled in by bind. */
public abstract class ChipAdapter<T> extends RecyclerView.Adapter<ChipAdapter.ViewHolder> {
    private final List<T> items;

    protected ChipAdapter(List<T> items) {
        // Held by reference, not copied: a caller that changes the list must notify this adapter
        // itself.
        this.items = items;
    }

    protected abstract void bind(TextView chip, T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The subclass gets only the chip's TextView and the element at this position, so
        // everything shown on a chip comes from bind.
        bind(holder.tvTag, items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero chips rather than failing.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
