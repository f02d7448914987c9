package com.quasanex.app.huov7.olduser_recurrence.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean;

import java.util.List;

/**
 * The gifts of the return-gift dialog, side by side: an icon and the amount for each type
 * (1 points, 2 VIP days, 3 month-card days, 4 coupon).
 */
public class OldUserWelfareAdapter extends RecyclerView.Adapter<OldUserWelfareAdapter.ViewHolder> {
    private final List<OldUserWelfareBean> welfareList;

    public OldUserWelfareAdapter(List<OldUserWelfareBean> welfareList) {
        this.welfareList = welfareList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_old_user_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OldUserWelfareBean welfare = welfareList.get(position);
        switch (welfare.getType()) {
            case 1:
                holder.ivIcon.setImageResource(R.mipmap.everyweek_welfare_score_icon);
                holder.tvName.setText(welfare.getAmount() + "积分");
                break;
            case 2:
                holder.ivIcon.setImageResource(R.mipmap.everyweek_welfare_vip_icon);
                holder.tvName.setText("VIP" + welfare.getAmount() + "天");
                break;
            case 3:
                holder.ivIcon.setImageResource(R.mipmap.everyweek_welfare_monthcard_icon);
                holder.tvName.setText("月卡" + welfare.getAmount() + "天");
                break;
            default:
                holder.ivIcon.setImageResource(R.mipmap.everyweek_welfare_coupon_icon);
                holder.tvName.setText(welfare.getAmount() + "元代金券");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return welfareList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
