package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AwardRecordResultBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/** An award the user won: its name, what it is, and when. */
public class AwardRecordProvider extends ItemViewProvider<AwardRecordResultBean.DataBean, AwardRecordProvider.ViewHolder> {
    /**
     * One formatter per provider instance, used only while binding on the UI thread. It formats in
     * the device's time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Shares its row layout with CardCouponIntroduceProvider, which hides the time view.
        return new ViewHolder(inflater.inflate(R.layout.item_record_row, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AwardRecordResultBean.DataBean record) {
        holder.tvTitle.setText(record.getName());
        holder.tvContent.setText(record.getContent());
        // createTime is in seconds. The long literal keeps the product from overflowing int:
        // 3,000,000 s × 1000 = 3,000,000,000, above int's 2,147,483,647.
        holder.tvTime.setText(dateFormat.format(new Date(record.getCreateTime() * 1000L)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
