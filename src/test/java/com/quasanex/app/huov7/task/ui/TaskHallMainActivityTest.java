/*
 * Checks the task hall: its score line, a reload of that score when a TaskHallUpdateEvent is
 * posted on the default EventBus, and the screen each entry starts. The fixed 360x640dp xhdpi
 * qualifiers give the layout a known size for the visibility checks. The second test opens the
 * daily and new task screens from the hall and checks that each one's score mall entry is visible
 * and starts the new score mall.
 */
package com.quasanex.app.huov7.task.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.welvivex.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The task hall, opened as the home and personal pages open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TaskHallMainActivityTest extends ScreenTestSupport {

    @Test
    public void showsTheScoreAndOpensTheTasks() throws Exception {
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":120}");
        TaskHallMainActivity hall = open(TaskHallMainActivity.class, TaskHallMainActivity::start);
        TextView score = hall.findViewById(R.id.tv_my_score);
        // The first load must show score_remain 120 before the response is changed.
        waitOnMainLooper(() -> score.getText().toString().equals("我的积分：120"), 5000);

        // A task screen left: the score is loaded again.
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":150}");
        // The response is changed first, so the reload set off by this event reads 150 rather than
        // 120.
        EventBus.getDefault().post(new TaskHallUpdateEvent());
        waitOnMainLooper(() -> score.getText().toString().equals("我的积分：150"), 5000);

        // Each pair holds a view id name and the class of the activity that tapping it must start.
        String[][] entries = {
                {"tv_sign_in", "com.quasanex.app.huov7.ui.SigninNewActivity"},
                {"tv_new_task", "com.quasanex.app.huov7.task.ui.NewTaskActivity"},
                {"tv_daily_task", "com.quasanex.app.huov7.task.ui.DailyTaskNewActivity"},
                {"tv_achievement", "com.quasanex.app.huov7.task.ui.AchievementActivity"},
                {"tv_score_mall", "com.quasanex.app.huov7.task.ui.ScoreMallNewActivity"}};
        for (String[] entry : entries) {
            // The id is looked up by name at run time in the hall's own package, so the table can
            // hold plain strings.
            tap(hall.findViewById(hall.getResources().getIdentifier(entry[0], "id", hall.getPackageName())));
            // getNextStartedActivity removes the intent it returns, so each loop pass reads the
            // intent that its own tap started.
            assertEquals(entry[1], shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theDailyAndNewTasksOpenTheScoreMall() throws Exception {
        TaskHallMainActivity hall = open(TaskHallMainActivity.class, TaskHallMainActivity::start);
        tap(hall.findViewById(R.id.tv_daily_task));
        // Each tap is followed at once by opening the activity it started, so the two intents are
        // not mixed up.
        Activity daily = openStarted(hall, DailyTaskNewActivity.class);
        tap(hall.findViewById(R.id.tv_new_task));
        Activity newTasks = openStarted(hall, NewTaskActivity.class);
        for (Activity tasks : new Activity[]{daily, newTasks}) {
            View mall = tasks.findViewById(R.id.ll_score_mall);
            // The entry must be both visible and labelled 积分商城 before it is tapped.
            assertTrue(seen(mall) && find(mall, "积分商城") != null);
            tap(mall);
            assertEquals(ScoreMallNewActivity.class.getName(), started(tasks).getComponent().getClassName());
        }
    }
}
