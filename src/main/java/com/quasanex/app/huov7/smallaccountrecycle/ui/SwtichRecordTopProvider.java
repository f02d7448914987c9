package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.Switch_top_bean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The header row of the switch rules and records page: the rules and the records' title; the bean
 * holds no data, so only inflation happens.
 */
public class SwtichRecordTopProvider extends ItemViewProvider<Switch_top_bean, SwtichRecordTopProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Not attached here: RecyclerView adds the view itself, and the parent only supplies the
        // layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_switch_record_top, parent, false));
    }

    /**
     * Nothing to bind; the layout carries all the content.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Switch_top_bean bean) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
