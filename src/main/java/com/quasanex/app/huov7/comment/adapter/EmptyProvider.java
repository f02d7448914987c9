package com.quasanex.app.huov7.comment.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The placeholder row of a list with no data or a failed load: the bean's message on its
 * background color. A tap reloads the list through the refresh helper given, or opens the login
 * screen when the provider was made for a "not logged in" row.
 */
public class EmptyProvider extends ItemViewProvider<EmptyBean, EmptyProvider.ViewHolder> {
    /**
     * Set only by the boolean constructor, which leaves refreshLayout null, so a tap on such a row
     * never reloads.
     */
    private BaseRefreshLayout refreshLayout;
    private boolean toLogin;

    /** @param refreshLayout reloaded on a tap; null for a row that does nothing */
    public EmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** @param toLogin a tap opens the login screen */
    public EmptyProvider(boolean toLogin) {
        this.toLogin = toLogin;
    }

    /** The row's layout; it holds ll_empty and tv_empty_text. */
    protected int getLayoutId() {
        return R.layout.item_empty_view;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean bean) {
        holder.tv_empty_text.setText(bean.getText());
        // 0 keeps the layout's own background.
        if (bean.getBgColor() != 0) {
            // bgColor is a color resource id resolved here, not an ARGB value.
            holder.ll_empty.setBackgroundColor(holder.itemView.getResources().getColor(bean.getBgColor()));
        } else {
            // Holders are recycled, so a row that last showed a colored bean gets its layout
            // background back.
            holder.ll_empty.setBackground(holder.layoutBackground);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toLogin is checked first and wins over a reload.
                if (toLogin) {
                    AuthLoginUtil.getInstance().login(v.getContext(), false);
                } else if (refreshLayout != null) {
                    refreshLayout.refresh();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View ll_empty;
        TextView tv_empty_text;
        Drawable layoutBackground;

        ViewHolder(View itemView) {
            super(itemView);
            ll_empty = itemView.findViewById(R.id.ll_empty);
            tv_empty_text = itemView.findViewById(R.id.tv_empty_text);
            // Read once at creation, before any bind recolors it, so the default can be restored.
            layoutBackground = ll_empty.getBackground();
        }
    }
}
