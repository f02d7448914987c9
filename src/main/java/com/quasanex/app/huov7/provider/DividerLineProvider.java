/*
 * Draws the divider rows of a multitype list: each DividerLine item becomes a fixed layout
 * inflated once per holder, and nothing in the row depends on the item.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.DividerLine;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A thin divider line of the home list.
 */
public class DividerLineProvider extends ItemViewProvider<DividerLine, DividerLineProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_divider_line, parent, false));
    }

    /**
     * Left empty because the layout carries no per-item data, so a recycled divider needs no
     * rebinding.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DividerLine item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
