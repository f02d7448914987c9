/*
 * Shows the single placeholder row of an empty list. The EmptyBean supplies the message and an
 * optional background resource, and the refresh layout passed in, if any, is what a tap on the row
 * reloads through.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The placeholder row of an empty gift or activity list: its message on its background color.
 * With a refresh helper, a tap loads the list again.
 */
public class GiftEmptyProvider extends ItemViewProvider<EmptyBean, GiftEmptyProvider.ViewHolder> {
    /**
     * May be null, in which case a tap on the row does nothing.
     */
    private final BaseRefreshLayout refreshLayout;

    public GiftEmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_gift_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean item) {
        holder.tvEmptyText.setText(item.getText());
        // Zero means no background was given, so the layout's own background stays; any other
        // value is used as a resource id, not as a color.
        if (item.getBgColor() != 0) {
            holder.itemView.setBackgroundResource(item.getBgColor());
        }
        // Set on every bind, even to null, so a recycled row never keeps a listener from an
        // earlier bind.
        holder.itemView.setOnClickListener(refreshLayout == null ? null : v -> refreshLayout.refresh());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvEmptyText;

        ViewHolder(View itemView) {
            super(itemView);
            tvEmptyText = itemView.findViewById(R.id.tv_empty_text);
        }
    }
}
