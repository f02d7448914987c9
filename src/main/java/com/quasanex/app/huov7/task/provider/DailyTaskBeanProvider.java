/*
 * Binds a daily task row to item_new_task and owns the score claim request that achievement rows
 * also use. A row is done when is_completed is not 1, and claimed when it is done and is_took is
 * not 1; the progress text, button, background and check icon follow from these. A tap on a done
 * row posts task/score/claim through RxVolley with a Gson-serialized ClaimScoreRequestBean. Status
 * 1 shows a toast and posts the caller's event; anything else shows the failure toast.
 */
package com.quasanex.app.huov7.task.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean;
import com.quasanex.app.huov7.task.model.DailyTaskBean;
import com.quasanex.app.huov7.task.model.DailyTaskEvent;
import com.quasanex.app.huov7.task.model.TaskEnum;
import com.quasanex.app.huov7.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One daily task: its name, points and state (in progress, points to claim, claimed). A done
 * task claims its points (task/score/claim) and reloads the list by DailyTaskEvent.
 */
public class DailyTaskBeanProvider extends ItemViewProvider<DailyTaskBean, DailyTaskBeanProvider.ViewHolder> {
    private final Context context;

    public DailyTaskBeanProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_task, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DailyTaskBean bean) {
        // Daily rows look their name up by task_code, whereas achievement rows use task_pcode; an
        // unknown code leaves the name blank.
        TaskEnum taskEnum = TaskEnum.getEnumByCode(bean.getTask_code());
        holder.taskName.setText(taskEnum == null ? "" : taskEnum.getDescription());
        // The shared layout's description line is never used for daily tasks.
        holder.taskDesc.setVisibility(View.GONE);
        holder.availableScore.setText("+" + bean.getScore());
        // is_completed 1 means still in progress; is_took 1 means the points can be claimed.
        boolean done = bean.getIs_completed() != 1;
        // Progress counts a single step: is_completed 0 gives '(1/1)' and is_completed 1 gives
        // '(0/1)'.
        holder.taskProgress.setText(done ? "(1/1)" : "(0/1)");
        // Example: is_completed 0 with is_took 2 makes the row claimed, hiding the button and
        // showing the check icon; is_took 1 keeps the 领取 button.
        boolean claimed = done && bean.getIs_took() != 1;
        holder.taskStatus.setVisibility(claimed ? View.GONE : View.VISIBLE);
        holder.completedIcon.setVisibility(claimed ? View.VISIBLE : View.GONE);
        holder.taskStatus.setText(done ? "领取" : "进行中");
        holder.taskStatus.setBackgroundResource(done ? R.drawable.task_status_get_bt_bg : R.drawable.task_status_underway_bt_bg);
        holder.taskStatus.setOnClickListener(v -> {
            // done is captured at bind time, and claimed rows hide the button, so only claimable
            // rows can send the request.
            if (done && !CommonUtil.isFastClick()) {
                claimScore(bean);
            }
        });
    }

    private void claimScore(DailyTaskBean bean) {
        claimScore(context, bean.getTask_code(), bean.getTask_pcode(), new DailyTaskEvent());
    }

    /** Claims a done task's points (task/score/claim); a claim that worked posts doneEvent. */
    static void claimScore(Context context, String taskCode, String taskPcode, Object doneEvent) {
        // The caller supplies the event to post on success, so each list receives the event for
        // its own claim.
        ClaimScoreRequestBean requestBean = new ClaimScoreRequestBean();
        requestBean.setTask_code(taskCode);
        requestBean.setTask_pcode(taskPcode);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // The callback gets the authkey of the same build whose params are posted below.
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                // A null answer counts as a failure; only status 1 posts doneEvent, so nothing
                // reloads after a failed claim.
                if (data != null && data.getStatus() == 1) {
                    T.show(context, "领取成功");
                    EventBus.getDefault().post(doneEvent);
                } else {
                    T.show(context, "领取失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(context, "领取失败");
            }
        };
        // The callback's own toast and loading dialog are turned off, because this method shows
        // its own toasts.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("task/score/claim"), build.getHttpParams(), callback);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView completedIcon;
        final TextView taskName;
        public final TextView taskDesc;
        final TextView taskProgress;
        final TextView taskStatus;
        final TextView availableScore;

        ViewHolder(View itemView) {
            super(itemView);
            completedIcon = itemView.findViewById(R.id.iv_completed);
            taskName = itemView.findViewById(R.id.tv_task_name);
            taskDesc = itemView.findViewById(R.id.tv_task_desc);
            taskProgress = itemView.findViewById(R.id.tv_task_proccess);
            taskStatus = itemView.findViewById(R.id.tv_task_status);
            availableScore = itemView.findViewById(R.id.tv_available_score);
        }
    }
}
