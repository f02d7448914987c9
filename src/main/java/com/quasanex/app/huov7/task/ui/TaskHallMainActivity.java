/*
 * Task hall screen that shows the user's remaining score and buttons opening the sign-in, newbie,
 * daily, achievement and score mall screens. The score is fetched from amount/userAmountInfo on
 * create, again on each TaskHallUpdateEvent, and again when a String event equal to
 * LoginActivityV1.LOGIN_SUCCESS arrives. Both subscribers run on the main thread and write into
 * myScore.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务大厅: the user's score and the ways to earn it (sign-in, new-user, daily and achievement
 * tasks) and spend it (the score mall). The task screens post TaskHallUpdateEvent when left, and
 * the score is loaded again.
 */
public class TaskHallMainActivity extends ImmerseActivity {
    private TextView myScore;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskHallMainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_hall_main);
        myScore = findViewById(R.id.tv_my_score);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        entry(R.id.tv_sign_in, () -> SigninNewActivity.launch(mContext));
        entry(R.id.tv_new_task, () -> NewTaskActivity.start(mContext, false));
        entry(R.id.tv_daily_task, () -> DailyTaskNewActivity.start(mContext, false));
        entry(R.id.tv_achievement, () -> AchievementActivity.start(mContext));
        entry(R.id.tv_score_mall, () -> ScoreMallNewActivity.start(mContext));
        // Registered after myScore is found, because the subscribers write into it; onDestroy
        // unregisters so the bus no longer holds this activity.
        EventBus.getDefault().register(this);
        loadMyScore();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Wraps each entry's click so that isFastClick drops rapid repeat taps before the screen
     * opens.
     */
    private void entry(int viewId, Runnable open) {
        findViewById(viewId).setOnClickListener(v -> {
            if (!CommonUtil.isFastClick()) {
                open.run();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskHallUpdateEvent(TaskHallUpdateEvent event) {
        loadMyScore();
    }

    /**
     * Receives every String posted on the bus, so it reloads only for the login success tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String tag) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(tag)) {
            loadMyScore();
        }
    }

    private void loadMyScore() {
        // The body has no fields beyond those of BaseRequestBean.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<MyScoreBean> callback = new HttpCallbackDecode<MyScoreBean>(mContext, build.getAuthkey()) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                // A null answer displays as '我的积分：0' instead of failing.
                myScore.setText("我的积分：" + (data == null ? 0 : data.getScore_remain()));
            }
        };
        // A quiet refresh: the callback shows no loading dialog and no toast of its own.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"), build.getHttpParams(), callback);
    }
}
