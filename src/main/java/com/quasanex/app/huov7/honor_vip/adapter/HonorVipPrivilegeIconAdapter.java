/*
 * Fills the privilege grid from a list of HonorVipPrivilegeIconBean, one item per entry, showing
 * the name and a badge that is visible only when the bean's show flag is set. A tap that
 * CommonUtil.isFastClick does not flag opens HonorVipPrivilegeDetailActivity with the level given
 * to the constructor and the tapped position.
 */
package com.quasanex.app.huov7.honor_vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIconBean;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

/**
 * The privilege grid of the honour VIP centre: each privilege's name and badge; a tap opens the
 * privilege pages at that privilege.
 */
public class HonorVipPrivilegeIconAdapter extends RecyclerView.Adapter<HonorVipPrivilegeIconAdapter.ViewHolder> {
    private final List<HonorVipPrivilegeIconBean> privileges;
    /**
     * This is fixed at construction, and the same value goes to every detail page opened from this
     * grid.
     */
    private final int honorVipLevel;

    public HonorVipPrivilegeIconAdapter(List<HonorVipPrivilegeIconBean> privileges, int honorVipLevel) {
        this.privileges = privileges;
        this.honorVipLevel = honorVipLevel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_honor_vip_privilege_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HonorVipPrivilegeIconBean privilege = privileges.get(position);
        holder.name.setText(privilege.getName());
        // INVISIBLE, unlike GONE, keeps the badge's space in the layout, and the text is set even
        // while hidden.
        holder.badge.setVisibility(privilege.isShow() ? View.VISIBLE : View.INVISIBLE);
        holder.badge.setText(privilege.getBadgeDes());
        holder.itemView.setOnClickListener(v -> {
            if (!CommonUtil.isFastClick()) {
                // The position is the index in the list, so the detail pages must use the same
                // privilege order as HonorVipPrivilegeIconBean.getList.
                HonorVipPrivilegeDetailActivity.start(v.getContext(), honorVipLevel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView badge;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            badge = itemView.findViewById(R.id.tv_badge);
        }
    }
}
