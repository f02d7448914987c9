package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.HuodongWebActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.NewGameActivity;
import com.quasanex.app.huov7.welfarecenter.ui.WelfareCenterActivity;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The entries of the main screen's home tab: the new-game page's rank entry, the shortcut icons
 * and the rebate messages, each opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeEntriesTest extends ScreenTestSupport {
    /**
     * Set by openHome. Every test calls openHome before it uses main or root, so both stay null
     * until then.
     */
    private MainActivity main;
    private View root;

    /** The home data the start prefetches stays in statics: the home asks for its own here. */
    @Before
    @After
    public void noPrefetchedHome() {
        // These statics outlive any activity. Clearing them on both sides of each test keeps one
        // test's home data from reaching the next.
        SdkConstant.kingkong_icon = null;
        SdkConstant.tjAdTop = null;
        SdkConstant.tjAdText = null;
        // Resetting the index makes the home start on tab 0, whatever tab an earlier test
        // selected.
        HomeFragment.currentTabIndex = 0;
    }

    private void openHome() throws InterruptedException {
        // Starts MainActivity through its own start method with argument 0, then keeps the decor
        // view so that lookups cover the whole window.
        main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        root = main.getWindow().getDecorView();
    }

    /** The list row that holds the text. */
    private View row(String text) {
        // Takes the first view that shows the text and hands it to the inherited row(View), so a
        // tap lands on the row rather than on the label alone. If no view shows the text, the test
        // fails at get(0).
        return row(texts(root, text).get(0));
    }

    @Test
    public void theNewGamePagesRankEntryOpensTheRanks() throws Exception {
        // Two ranked games are fed before the screen opens, so the rank screen's first request is
        // answered with both.
        api.put("api/v8/game/rankList", "[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8.5\",\"ranking\":1},"
                + "{\"gameId\":\"8\",\"name\":\"Eight\",\"score\":\"7\",\"ranking\":2}]");
        openHome();
        // The tab layout exists only once the home's views are made, so this wait guards the
        // lookup and the cast below.
        waitFor(() -> root.findViewById(R.id.tablayout) != null);
        // Tapping title 0 selects the page that holds the rank entry tapped next.
        tap(((SlidingTabLayout) root.findViewById(R.id.tablayout)).getTitleView(0));
        tap(root.findViewById(R.id.ll_rank));

        // Builds the rank screen from the intent the main screen started, so it runs as the entry
        // launched it.
        NewGameActivity ranks = openStarted(main, NewGameActivity.class);
        View page = ranks.getWindow().getDecorView();
        assertTrue(shows(page, "排行榜"));
        waitFor(() -> {
            // The screen's list, laid out tall enough for both games.
            page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 720, 1280);
            return shows(page, "Seven") && shows(page, "Eight");
        });
        // The entry's request asks for rankType 1, and the download title must be the selected one
        // to match it.
        assertEquals("1", sent("api/v8/game/rankList").param("rankType"));
        assertTrue(page.findViewById(R.id.tv_download_rank).isSelected());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void webShortcutsAndMessagesOpenInTheAppsActivityPage() throws Exception {
        // Type "1" carries a full address and type "2" a relative path. The taps below show how
        // each one reaches the web screen.
        api.put("api/v8/homepage/customList", "[{\"icon\":\"\",\"name\":\"夏日活动\",\"target_url_type\":\"1\","
                + "\"target_url\":\"https://example.org/summer.html\"},"
                + "{\"icon\":\"\",\"name\":\"签到有礼\",\"target_url_type\":\"2\",\"target_url\":\"web/sign\"}]");
        // One message has a url and the other only a gameid. Only the message with the url is
        // tapped.
        api.put("api/v8/homepage/rebateMessageList", "{\"list\":[{\"title\":\"返利已到账\","
                + "\"url\":\"https://example.org/rebate.html\"},{\"title\":\"新游上线\",\"gameid\":\"9\"}]}");
        api.put("api/v7/game/serverList", "{\"count\":2,\"list\":[{\"gameId\":7,\"gameName\":\"Dragon\",\"serName\":\"一服\","
                + "\"startTime\":1700000000},{\"gameId\":8,\"gameName\":\"Tiger\",\"serName\":\"二服\",\"startTime\":1700000000}]}");
        openHome();
        // The answers come from three separate requests, so all three texts must show before any
        // tap is made.
        waitFor(() -> shows(root, "夏日活动") && shows(root, "返利已到账") && shows(root, "二服"), 15000);
        // The next servers: two cards side by side, their coloured container holding the texts.
        for (String server : new String[] {"一服", "二服"}) {
            assertTrue(seen(find(root, server)));
            assertEquals(R.id.ll_container, ((View) find(root, server).getParent()).getId());
        }

        tap(row("夏日活动"));
        // Each tap's intent is read right after the tap, before the next tap, so each intent
        // belongs to its own entry.
        Intent outer = started(main);
        assertEquals(HuodongWebActivity.class.getName(), outer.getComponent().getClassName());
        assertEquals("https://example.org/summer.html", outer.getStringExtra("url"));
        // The default of false makes this check fail unless the extra is present and true.
        assertTrue(outer.getBooleanExtra("outerUrl", false));

        tap(row("签到有礼"));
        Intent own = started(main);
        assertEquals(HuodongWebActivity.class.getName(), own.getComponent().getClassName());
        // A type "2" path is expanded with AppApi.buildUrl. Its outerUrl must be false; the
        // default of true makes the check fail if the extra is missing.
        assertEquals(AppApi.buildUrl("web/sign"), own.getStringExtra("url"));
        assertFalse(own.getBooleanExtra("outerUrl", true));

        // The message is tapped on its text view itself, not on a row found by row().
        tap(texts(root, "返利已到账").get(0));
        Intent message = started(main);
        assertEquals(HuodongWebActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("https://example.org/rebate.html", message.getStringExtra("url"));
    }

    @Test
    public void theWelfareShortcutOpensTheCentreForTheLoggedInUser() throws Exception {
        // The saved token plus an empty isLogin answer make the home treat the user as logged in.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        // Type "3" carries an activity class name, and the shortcut opens that class.
        api.put("api/v8/homepage/customList", "[{\"icon\":\"\",\"name\":\"福利中心\",\"target_url_type\":\"3\","
                + "\"target_url\":\"" + WelfareCenterActivity.class.getName() + "\"},"
                + "{\"icon\":\"\",\"name\":\"夏日活动\",\"target_url_type\":\"1\",\"target_url\":\"https://example.org/a.html\"}]");
        api.put("api/v7/WelfareCenter/couponList", "[]");
        api.put("api/v7/WelfareCenter/detail", "{\"freshmanGift\":{\"showAccess\":false},\"totalScore\":80,\"score\":[],"
                + "\"todayWelfare\":[{\"title\":\"每日签到\",\"content\":\"签到领积分\",\"type\":1,\"status\":0}]}");
        openHome();
        waitFor(() -> shows(root, "福利中心"), 15000);

        tap(row("福利中心"));
        // peekNextStartedActivity leaves the intent queued, so openStarted below can still take
        // it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).peekNextStartedActivity();
        assertTrue(opened.getBooleanExtra("isLogin", false));
        WelfareCenterActivity centre = openStarted(main, WelfareCenterActivity.class);
        // The token saved above must reach the centre's detail request as user_token.
        assertEquals("tok-1", sentTo("api/v7/WelfareCenter/detail").param("user_token"));
        waitForText(centre.getWindow().getDecorView(), "每日签到");
    }
}
