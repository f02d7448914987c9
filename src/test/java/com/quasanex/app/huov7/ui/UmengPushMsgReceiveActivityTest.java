package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bbs.BbsWebActivity;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.http.AppApi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The screen a push notification opens (the push service opens it; nothing in the app does): like
 * the start screen it asks which page comes first and goes on there.
 */
@RunWith(RobolectricTestRunner.class)
public class UmengPushMsgReceiveActivityTest extends ScreenTestSupport {

    /** Opens the screen as a tapped push does, and gives what it goes on to. */
    private Intent openedFromAPush() throws InterruptedException {
        Intent push = new Intent(app, UmengPushMsgReceiveActivity.class).putExtra("body", "{\"msg_id\":\"m1\"}");
        UmengPushMsgReceiveActivity screen = setUp(UmengPushMsgReceiveActivity.class, push);
        // It waits a second before it asks.
        waitOnMainLooper(() -> {
            // Each pass moves the main looper's clock 200 ms on, so the one-second delay runs out
            // well inside the 5000 ms wait; without this the delayed request never runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(screen).peekNextStartedActivity() != null;
        }, 5000);
        // The push screen ends itself once it has started the next one.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aPushOpensTheMainScreenWhenTheServerSaysSo() throws Exception {
        api.put("api/v7/system/appbbs", "\"1\"");
        Intent next = openedFromAPush();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With the switch page "1" it asked for boot-screen ads, and with none went straight on.
        assertNotNull(sent("api/v7/bootScreenImage/list"));
    }

    @Test
    public void anyOtherSwitchPageOpensTheForum() throws Exception {
        api.put("api/v7/system/appbbs", "\"2\"");
        Intent next = openedFromAPush();
        assertEquals(BbsWebActivity.class.getName(), next.getComponent().getClassName());
        // The forum is opened at the API's base URL, handed over under "url".
        assertEquals(AppApi.baseUrl, next.getStringExtra("url"));
    }
}
