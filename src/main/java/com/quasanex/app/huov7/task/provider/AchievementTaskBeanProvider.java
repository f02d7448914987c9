package com.quasanex.app.huov7.task.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quasanex.app.huov7.task.model.AchievementTaskBean;
import com.quasanex.app.huov7.task.model.AchievementTaskEvent;
import com.quasanex.app.huov7.task.model.ClaimScoreRequestBean;
import com.quasanex.app.huov7.task.model.TaskEnum;
import com.quasanex.app.huov7.task.ui.ResetMisstion_dialog;
import com.quasanex.app.huov7.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;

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

    private void claimScore(AchievementTaskBean bean) {
        ClaimScoreRequestBean requestBean = new ClaimScoreRequestBean();
        requestBean.setTask_code(bean.getTask_code());
        requestBean.setTask_pcode(bean.getTask_pcode());
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                if (data != null && data.getStatus() == 1) {
                    T.show(context, "领取成功");
                    EventBus.getDefault().post(new AchievementTaskEvent());
                } else {
                    T.show(context, "领取失败");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(context, "领取失败");
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.a(AppApi.buildUrl("task/score/claim"), build.getHttpParams(), callback);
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
