/*
 * Checks the achievement task list: which rows it shows and in what order, the score line, and the
 * claim request sent when a task's status is tapped. The rows helper reads only the rows that are
 * laid out and visible. The @After step closes the activity that the test opened, so no live
 * screen is left after the test.
 */
package com.quasanex.app.huov7.task.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The achievement tasks, opened from the task hall. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AchievementActivityTest extends ScreenTestSupport {

    /**
     * Moves the screen held by controller through pause, stop and destroy in lifecycle order. The
     * null check skips this when no screen was opened.
     */
    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheTasksInTheirOrderAndClaimsAFinishedOnesScore() throws Exception {
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":120}");
        // Two tasks are served. s1 (pcode 400000) is completed and worth 5, and c1 (pcode 300000)
        // is not completed, already taken and worth 10.
        api.put("api/v8/task/growTask/access", "{\"list\":[{\"task_code\":\"s1\",\"task_pcode\":\"400000\",\"is_completed\":1,"
                + "\"score\":5},{\"task_code\":\"c1\",\"task_pcode\":\"300000\",\"is_completed\":0,\"is_took\":1,\"score\":10}]}");
        api.put("api/v7/task/score/claim", "{\"status\":1}");
        AchievementActivity screen = open(AchievementActivity.class, AchievementActivity::start);
        // The list fills after the request returns, so this waits until exactly two rows are
        // visible.
        waitFor(() -> rows(screen, R.id.tv_task_name).size() == 2);
        // The rows do not come in served order: c1 (+10, 领取) is shown first and s1 (+5, 进行中)
        // second.
        assertEquals(Arrays.asList("累计充值", "累计签到"), rows(screen, R.id.tv_task_name));
        assertEquals(Arrays.asList("+10", "+5"), rows(screen, R.id.tv_score));
        assertEquals(Arrays.asList("领取", "进行中"), rows(screen, R.id.tv_status));
        assertEquals("成就任务", screen.tv_titleName.getText().toString());
        // The score line comes from a separate request, so it gets its own wait for score_remain
        // 120.
        waitFor(() -> "我的积分：120".equals(screen.tv_my_score.getText().toString()));

        // Row 0 is c1, so tapping its 领取 status must claim c1 with its parent code 300000.
        tap(screen.recyclerView.getChildAt(0).findViewById(R.id.tv_status));
        assertEquals("c1", sentTo("api/v7/task/score/claim").param("task_code"));
        assertEquals("300000", sent("api/v7/task/score/claim").param("task_pcode"));
    }

    /** The texts of the views with the id in the task rows that the screen, at its size, shows. */
    private static List<String> rows(AchievementActivity screen, int id) {
        // Idling the main looper first runs pending layout and posted work, so the child views
        // reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        // getChildCount covers only the rows the RecyclerView has attached, not every item in its
        // adapter.
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
            View row = screen.recyclerView.getChildAt(i);
            TextView text = row.findViewById(id);
            // Rows with no height or a hidden text view are skipped. A row that is attached but
            // not laid out therefore adds nothing to the list.
            if (row.getHeight() > 0 && text.isShown()) {
                shown.add(text.getText().toString());
            }
        }
        return shown;
    }
}
