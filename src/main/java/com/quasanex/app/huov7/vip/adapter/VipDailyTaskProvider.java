package com.quasanex.app.huov7.vip.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.task.model.DailyTaskBean;
import com.quasanex.app.huov7.task.provider.DailyTaskBeanProvider;

/**
 * A daily task in the VIP centre: the task row, with a line on the member's extra points (the
 * member's level while a VIP, an invitation to join otherwise).
 */
public class VipDailyTaskProvider extends DailyTaskBeanProvider {
    private int vipLevel;
    private boolean isVip;

    public VipDailyTaskProvider(Context context) {
        super(context);
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DailyTaskBean bean) {
        super.onBindViewHolder(holder, bean);
        // Set after super, so this text and its visibility win over the base row's binding.
        holder.taskDesc.setVisibility(View.VISIBLE);
        // The values are read at bind time. Rows already bound keep the old text until they are
        // bound again. Level 3 shows "V3会员积分加成中".
        holder.taskDesc.setText(isVip ? "V" + vipLevel + "会员积分加成中" : "开通会员可获得额外积分加成");
    }
}
