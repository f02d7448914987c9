package com.quasanex.app.huov7.snatchtreasure.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.snatchtreasure.model.WinningRule;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The single row of the winning-rule tab: the rule text of the layout; the bean holds no data, so
 * only inflation happens.
 */
public class WinningRuleProvider extends ItemViewProvider<WinningRule, WinningRuleProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached here: RecyclerView adds the view itself.
        return new ViewHolder(inflater.inflate(R.layout.item_winning_rule, parent, false));
    }

    /**
     * Nothing to bind; the rule text lives in the layout.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull WinningRule bean) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
