/*
 * Starts the start-server screen from the host with one server-list reply and checks both pages.
 * The first page's three games and their server names must all be on screen at the size configured
 * on the test. Its request must carry serverType 2 and DateUtil's date for offset 1. Moving the
 * pager to item 1 must send a second request, with serverType 3 and the date for offset -1.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start-server table: upcoming servers by day, and past ones on the second tab. */
@RunWith(RobolectricTestRunner.class)
public class StartServerNewActivityTest extends ScreenTestSupport {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void upcomingThenPastServers() throws Exception {
        api.put("api/v7/game/serverList", "{\"count\":3,\"list\":[{\"gameId\":7,\"gameName\":\"Dragon\",\"icon\":\"\","
                + "\"gameClassifyList\":[\"RPG\"],\"serName\":\"S1\",\"startTime\":1700000000},"
                + "{\"gameId\":8,\"gameName\":\"Tiger\",\"icon\":\"\",\"gameClassifyList\":[\"RPG\"],"
                + "\"serName\":\"S2\",\"startTime\":1700000000},{\"gameId\":9,\"gameName\":\"Lion\",\"icon\":\"\","
                + "\"gameClassifyList\":[\"RPG\"],\"serName\":\"S3\",\"startTime\":1700000000}]}");
        Activity caller = host;
        StartServerNewActivity.start(caller);
        StartServerNewActivity screen = openStarted(caller, StartServerNewActivity.class);
        View root = screen.getWindow().getDecorView();

        // The first name shows that the list has been bound before the visibility loop runs.
        waitForText(root, "Dragon");
        // Servers one under another, three to a screen, each with its server's name.
        for (String game : new String[]{"Dragon", "Tiger", "Lion", "S1", "S2", "S3"}) {
            // waitForText returns the view and seen checks it lies on screen, so all six texts
            // must fit within the 640dp height.
            assertTrue(seen(waitForText(root, game)));
        }
        assertTrue(shows(root, "即将开服"));
        assertTrue(shows(root, "PS:即将开服"));
        // The first recorded request belongs to the page shown on open.
        ApiStandIn.Received upcoming = api.received().get(0);
        assertEquals("2", upcoming.param("serverType"));
        assertEquals(DateUtil.getDate(1, "yyyy-MM-dd"), upcoming.param("date"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The tab switch is the only step that adds a request, so a count of 2 means the second
        // page has asked for its list.
        waitOnMainLooper(() -> api.received().size() == 2, 5000);
        ApiStandIn.Received past = api.received().get(1);
        assertEquals("3", past.param("serverType"));
        assertEquals(DateUtil.getDate(-1, "yyyy-MM-dd"), past.param("date"));
    }
}
