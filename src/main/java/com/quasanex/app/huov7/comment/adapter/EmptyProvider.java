package com.quasanex.app.huov7.comment.adapter;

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
 * The placeholder row of a list with no data or a failed load: the bean's message on its
 * background colour; a tap reloads the list. (Smallest form: the refresh-helper constructor.)
 */
public class EmptyProvider extends ItemViewProvider<EmptyBean, EmptyProvider.ViewHolder> {
    private final BaseRefreshLayout refreshLayout;

    public EmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_empty_view, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean bean) {
        holder.tvEmptyText.setText(bean.getText());
        if (bean.getBgColor() != 0) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(bean.getBgColor()));
        }
        holder.itemView.setOnClickListener(v -> {
            if (refreshLayout != null) {
                refreshLayout.refresh();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvEmptyText;

        ViewHolder(View itemView) {
            super(itemView);
            tvEmptyText = itemView.findViewById(R.id.tv_empty_text);
        }
    }
}
