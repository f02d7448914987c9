/*
 * Binds one achievement task row to item_achievement_task and handles taps on its status button.
 * The label comes from TaskEnum looked up by task_pcode. The state is read from is_completed first
 * and is_took second, giving in progress, claimable, or otherwise resettable. A claimable tap goes
 * through DailyTaskBeanProvider.claimScore, which posts an AchievementTaskEvent when the claim
 * succeeds; a tap on any other finished task opens ResetMisstion_dialog with the task id.
 */
package com.quasanex.app.huov7.task.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.task.model.AchievementTaskBean;
import com.quasanex.app.huov7.task.model.AchievementTaskEvent;
import com.quasanex.app.huov7.task.model.TaskEnum;
import com.quasanex.app.huov7.task.ui.ResetMisstion_dialog;
import com.quasanex.app.huov7.util.CommonUtil;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One growth task: its name, points and state. A done task claims its points (task/score/claim), a
 * claimed one can be reset through ResetMisstion_dialog; both reload the list by
 * AchievementTaskEvent.
 */
public class AchievementTaskBeanProvider extends ItemViewProvider<AchievementTaskBean, AchievementTaskBeanProvider.ViewHolder> {
    private Context context;

    public AchievementTaskBeanProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_achievement_task, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AchievementTaskBean bean) {
        TaskEnum taskEnum = TaskEnum.getEnumByCode(bean.getTask_pcode());
        // An unknown pcode gives an empty name, which also ends up in the reset prompt below; trim
        // keeps stray spaces out of both.
        final String name = taskEnum == null ? "" : taskEnum.getDescription().trim();
        holder.tv_task_name.setText(name);
        holder.tv_score.setText("+" + bean.getScore());
        // is_completed 1 means still in progress; is_took 1 means the points can be claimed.
        if (bean.getIs_completed() == 1) {
            holder.tv_status.setText("进行中");
        } else if (bean.getIs_took() == 1) {
            holder.tv_status.setText("领取");
        } else {
            holder.tv_status.setText("重置");
        }
        holder.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an unfinished task are ignored, so the in-progress label is inert, and
                // isFastClick drops rapid repeat taps.
                if (CommonUtil.isFastClick() || bean.getIs_completed() == 1) {
                    return;
                }
                if (bean.getIs_took() == 1) {
                    claimScore(bean);
                } else {
                    new ResetMisstion_dialog().showDialog(context, bean.getTask_id(), "确定重置" + name + "任务吗？");
                }
            }
        });
    }

    /**
     * Reuses the shared claim request but passes an AchievementTaskEvent, so that event is the one
     * posted on success instead of the daily one.
     */
    private void claimScore(AchievementTaskBean bean) {
        DailyTaskBeanProvider.claimScore(context, bean.getTask_code(), bean.getTask_pcode(), new AchievementTaskEvent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_task_name;
        TextView tv_score;
        TextView tv_status;

        ViewHolder(View itemView) {
            super(itemView);
            tv_task_name = itemView.findViewById(R.id.tv_task_name);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
