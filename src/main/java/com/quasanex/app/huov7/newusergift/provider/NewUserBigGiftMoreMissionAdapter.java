package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.newusergift.model.BigGifttotalListBean;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

/**
 * The total tasks of the new-user big gift: title, points and one button; only a done task takes
 * its points (onGetScore). The list is held by reference.
 */
public class NewUserBigGiftMoreMissionAdapter extends RecyclerView.Adapter<NewUserBigGiftMoreMissionAdapter.ViewHolder> {
    private List<BigGifttotalListBean> tasks;
    private OnClickLisener listener;

    public NewUserBigGiftMoreMissionAdapter(List<BigGifttotalListBean> tasks) {
        this.tasks = tasks;
    }

    public void setOnClickListener(OnClickLisener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_gift_mission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BigGifttotalListBean task = tasks.get(position);
        holder.tv_title.setText(task.getTitle());
        holder.tv_score.setText("+" + task.getScore() + "积分");
        NewUserBigGiftMissionAdapter.bindButton(holder.tv_get_gift, task.getStatus(), "未完成");
        holder.tv_get_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick() && listener != null && task.getStatus() == 1) {
                    listener.onGetScore(task.getTaskKey());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_score;
        TextView tv_get_gift;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_get_gift = itemView.findViewById(R.id.tv_get_gift);
        }
    }

    public interface OnClickLisener {
        void onGetScore(String taskKey);
    }
}
