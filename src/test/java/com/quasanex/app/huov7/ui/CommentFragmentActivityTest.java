/*
 * Opens the single-fragment screen with 2 and null as its start arguments, and checks it against
 * one stubbed activity-list entry. It waits for that entry's title, then checks the screen title,
 * the tab label and that page 1 was requested. It then posts the plain String finish event on the
 * default EventBus and expects the screen to be finishing.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The one-fragment screen, opened as the user centre opens its activity centre. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommentFragmentActivityTest extends ScreenTestSupport {

    @Test
    public void theActivityCentreAndItsClosing() throws Exception {
        api.put("api/v7/news/activityNewsList", "{\"count\":1,\"list\":[{\"title\":\"五一充值返利\",\"image\":\"\",\"url\":\"\"}]}");
        CommentFragmentActivity screen = open(CommentFragmentActivity.class, h -> CommentFragmentActivity.start(h, 2, null));
        View root = screen.getWindow().getDecorView();
        waitForText(root, "五一充值返利");

        assertEquals("活动中心", screen.tvTitleName.getText().toString());
        assertTrue(shows(root, "APP活动"));
        assertEquals("1", sent("api/v7/news/activityNewsList").param("page"));

        // The finish signal is a bare String event. The main looper is idled next so that work
        // posted to it runs before isFinishing is read.
        EventBus.getDefault().post("CommentFragmentActivityFinish");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
