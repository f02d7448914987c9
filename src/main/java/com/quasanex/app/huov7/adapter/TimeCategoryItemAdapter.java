/*
 * Shows a list of day beans as text chips: a selected day gets white text on blue, any other gets
 * grey text on light grey. The adapter never changes a bean's selected flag. A tap only passes the
 * chip's current position to the listener, and the caller must update the flags and notify the
 * adapter before the colours change.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.TimeCategoryBean;

import java.util.List;

/**
 * The day chips (MM.dd) of a start-server list. The selection is kept on the days; a tap tells the
 * listener the tapped position, which moves it.
 */
public class TimeCategoryItemAdapter extends RecyclerView.Adapter<TimeCategoryItemAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied, so the caller's changes show after a notify; a
     * null list shows no chips.
     */
    private final List<TimeCategoryBean> days;
    private OnItemClickListener onItemClickListener;

    public TimeCategoryItemAdapter(List<TimeCategoryBean> days) {
        this.days = days;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeCategoryBean day = days.get(position);
        holder.tvDate.setText(day.getDate());
        holder.tvDate.setTextColor(day.isSelected() ? Color.WHITE : Color.parseColor("#666666"));
        holder.tvDate.setBackgroundColor(day.isSelected() ? Color.parseColor("#55A0F8") : Color.parseColor("#F5F5F5"));
        // A new listener is set on every bind. The position is read at tap time, so a row that has
        // moved reports where it is now; a row being removed can report NO_POSITION (-1). With no
        // listener set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
