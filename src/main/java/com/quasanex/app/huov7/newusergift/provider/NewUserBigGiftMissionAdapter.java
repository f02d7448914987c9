package com.quasanex.app.huov7.newusergift.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.newusergift.model.BigGiftdayListBean;
import com.quasanex.app.huov7.util.CommonUtil;

import java.util.List;

/**
 * The daily tasks of the new-user big gift: title, points and one button. A task still to do goes
 * to sign-in (onSignIn), a done one takes its points (onGetScore), a taken one is greyed. The list
 * is held by reference.
 */
public class NewUserBigGiftMissionAdapter extends RecyclerView.Adapter<NewUserBigGiftMissionAdapter.ViewHolder> {
    private List<? extends BigGiftdayListBean> tasks;
    private String todoText;
    private OnClickLisener listener;

    public NewUserBigGiftMissionAdapter(List<BigGiftdayListBean> tasks) {
        this(tasks, "去完成");
    }

    NewUserBigGiftMissionAdapter(List<? extends BigGiftdayListBean> tasks, String todoText) {
        this.tasks = tasks;
        this.todoText = todoText;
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
        final BigGiftdayListBean task = tasks.get(position);
        holder.tv_title.setText(task.getTitle());
        holder.tv_score.setText("+" + task.getScore() + "积分");
        // Status 0 shows todoText, 1 "领取", 2 a grey "已领取".
        int status = task.getStatus();
        holder.tv_get_gift.setText(status == 2 ? "已领取" : status == 1 ? "领取" : todoText);
        holder.tv_get_gift.setBackgroundResource(status == 2
                ? R.drawable.new_user_big_gift_take_gray : R.drawable.new_user_big_gift_take);
        holder.tv_get_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    onTap(task);
                }
            }
        });
    }

    /** A task still to do goes to sign-in, a done one takes its points. */
    void onTap(BigGiftdayListBean task) {
        if (listener == null) {
            return;
        }
        if (task.getStatus() == 0) {
            listener.onSignIn(task.getTaskKey());
        } else if (task.getStatus() == 1) {
            listener.onGetScore(task.getTaskKey());
        }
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

        void onSignIn(String taskKey);
    }
}
