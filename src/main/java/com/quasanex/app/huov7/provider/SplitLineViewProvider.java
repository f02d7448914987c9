/*
 * Inflates the same item_split_line layout as SplitLineProvider for SplitLine items; the row
 * carries no data, so binding is empty and a recycled holder needs nothing reset.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The gap between two blocks of a game list.
 */
public class SplitLineViewProvider extends ItemViewProvider<SplitLine, SplitLineViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent on its own;
        // inflating against the parent keeps the layout's width and height params.
        return new ViewHolder(inflater.inflate(R.layout.item_split_line, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SplitLine item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
