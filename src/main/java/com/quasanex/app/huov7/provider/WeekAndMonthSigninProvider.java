package com.quasanex.app.huov7.provider;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.SignAwardBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A step of the week or month sign-in award strip: the days it needs, its award and whether it
 * was received. The steps are joined by lines, lit between two received steps; the first step has
 * no line before it and the last none after it.
 */
public class WeekAndMonthSigninProvider extends ItemViewProvider<SignAwardBean, WeekAndMonthSigninProvider.ViewHolder> {
    /** SignAwardBean.status of a received award. */
    private static final int RECEIVED = 3;
    /**
     * LIT colours a received step's status text and its lit lines. UNLIT colours the other lines.
     */
    private static final int LIT = Color.parseColor("#FF7200");
    private static final int UNLIT = Color.parseColor("#E0E0E0");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_week_month_signin, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SignAwardBean award) {
        boolean received = award.getStatus() == RECEIVED;
        // flag 1 picks the month label and any other value the week label. E.g. flag 1 with days 7
        // gives "本月7天".
        holder.tvDays.setText((award.getFlag() == 1 ? "本月" : "本周") + award.getDays() + "天");
        holder.tvAward.setText(award.getAward());
        holder.tvStatus.setText(received ? "已领取" : "未达成");
        // Steps not yet received get grey status text.
        holder.tvStatus.setTextColor(received ? LIT : Color.parseColor("#999999"));
        // INVISIBLE, not GONE, so the first and last steps keep the line's space and stay in line
        // with the others.
        holder.viewLineLeft.setVisibility(award.isFirst() ? View.INVISIBLE : View.VISIBLE);
        // The left line follows only this step's own status.
        holder.viewLineLeft.setBackgroundColor(received ? LIT : UNLIT);
        holder.viewLineRight.setVisibility(award.isLast() ? View.INVISIBLE : View.VISIBLE);
        // The right line is lit only when this step and the next one are both received. A received
        // step before an unreceived one gets a grey right line.
        holder.viewLineRight.setBackgroundColor(received && award.isNextIsReceive() ? LIT : UNLIT);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDays;
        final TextView tvAward;
        final TextView tvStatus;
        final View viewLineLeft;
        final View viewLineRight;

        ViewHolder(View itemView) {
            super(itemView);
            tvDays = itemView.findViewById(R.id.tv_days);
            tvAward = itemView.findViewById(R.id.tv_award);
            tvStatus = itemView.findViewById(R.id.tv_status);
            viewLineLeft = itemView.findViewById(R.id.view_line_left);
            viewLineRight = itemView.findViewById(R.id.view_line_right);
        }
    }
}
