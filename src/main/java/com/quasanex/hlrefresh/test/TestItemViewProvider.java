/*
 * Supplies the multitype list adapter with a row for TestItem by inflating item_test_item; binding
 * does nothing, so every row shows the layout's static content.
 */
package com.quasanex.hlrefresh.test;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;

import me.drakeet.multitype.ItemViewProvider;

public class TestItemViewProvider extends ItemViewProvider<TestItem, TestItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_test_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TestItem item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ViewHolder(View root) {
            super(root);
        }
    }

}
