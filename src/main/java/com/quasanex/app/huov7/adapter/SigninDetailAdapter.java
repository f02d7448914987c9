/*
 * Each bind first clears the row's tap listener and then takes one of three paths: tomorrow,
 * today, or a past day. Only a past day that is unsigned gets its listener back, so only those
 * rows can post RetroactiveEvent. The vip flag changes nothing but the label on missed days. It is
 * read at bind time, and setVip does not notify, so a change shows on rows bound after it.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.SigninDetailBean;
import com.quasanex.app.huov7.task.model.RetroactiveEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The sign-in day strip: each day's date, its score and whether it was signed; the last two
 * entries are today and tomorrow. Tapping a past day that was missed asks for a retroactive sign
 * (RetroactiveEvent); the screen decides whether the user may.
 */
public class SigninDetailAdapter extends RecyclerView.Adapter<SigninDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<SigninDetailBean> days;
    /**
     * False until setVip is called.
     */
    private boolean vip;

    public SigninDetailAdapter(Context context, List<SigninDetailBean> days) {
        this.context = context;
        this.days = days;
    }

    /** VIPs see "补签" on missed days. */
    public void setVip(boolean vip) {
        // Existing rows keep their label until they are rebound, since nothing is notified here.
        this.vip = vip;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_signin_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SigninDetailBean day = days.get(position);
        // Cleared first because holders are recycled; without it a row bound before as a missed
        // day would keep posting events.
        holder.itemView.setOnClickListener(null);
        // Tomorrow returns early with date text only and blank score and status, and no listener.
        if (day.isTomorrow()) {
            holder.tvDate.setText("明天");
            holder.tvScore.setText("");
            holder.tvStatus.setText("");
            return;
        }
        // Today shows its own label in place of a date; other days go through shortDate.
        holder.tvDate.setText(day.isToday() ? "今天" : shortDate(day.getDate()));
        holder.tvScore.setText("+" + day.getScore());
        // Only status 1 counts as signed; any other value is treated as unsigned.
        boolean signed = day.getStatus() == 1;
        holder.tvStatus.setTextColor(signed ? Color.parseColor("#999999") : Color.parseColor("#FF7200"));
        if (signed) {
            holder.tvStatus.setText("已签");
        } else if (day.isToday()) {
            holder.tvStatus.setText("待签");
        } else {
            // A missed past day is the only case that gets a listener, whether or not the user is
            // a VIP.
            holder.tvStatus.setText(vip ? "补签" : "未签");
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time and the event also carries the bound day's
                // date; NO_POSITION, a row leaving the list, sends nothing.
                int clicked = holder.getAdapterPosition();
                if (clicked != RecyclerView.NO_POSITION) {
                    EventBus.getDefault().post(new RetroactiveEvent(clicked, day.getDate()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    /** yyyy-MM-dd shown as MM.dd. */
    private static String shortDate(String date) {
        // Null becomes an empty string, and a string shorter than ten characters is returned as it
        // is, so substring cannot go out of range.
        if (date == null || date.length() < 10) {
            return date == null ? "" : date;
        }
        // Characters 5–6 and 8–9 of a yyyy-MM-dd string are the month and the day, so the result
        // is MM.dd.
        return date.substring(5, 7) + "." + date.substring(8, 10);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final TextView tvScore;
        final TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
