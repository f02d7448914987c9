/*
 * Opens the main screen, waits until its pager has an adapter, and checks pages reached through
 * its tabs against stubbed answers. Three tests tap the 新游 tab and, after a draw, compare
 * on-screen rectangles of the trailer cards, the first-release rows and the recommendation dots.
 * The fourth saves a token, posts the sticky log-in event, switches to another tab and back, and
 * expects the return-user request with that token and its dialog. After each test the static
 * return-gift flag is reset so it cannot carry into the next test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's home tab: its 新游 page's trailer block, first releases and carousel dots, the returning-user gift after a log-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends ScreenTestSupport {

    @After
    public void noGiftPending() {
        // The flag is a static field and outlives each test, so it is cleared after every one.
        SdkConstant.isShowReturnGiftDialog = false;
    }

    /** Waits for the main screen's pages: it makes them once its icon request has answered. */
    private static void pagesMade(MainActivity main) throws InterruptedException {
        waitFor(() -> ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter() != null);
    }

    /** Opens the main screen and taps its 新游 tab. */
    private View newGameTab() throws InterruptedException {
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        View root = main.getWindow().getDecorView();
        pagesMade(main);
        tap(find(root.findViewById(com.jisheng.yxq.R.id.tablayout), "新游"));
        return root;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newGamePageShowsTheTrailerBlockUnderItsTitle() throws Exception {
        api.put("api/v7/game/newGameNoticeList", "[{\"id\":301,\"name\":\"Star Sea\",\"icon\":\"\",\"platformIssueTime\":4102444800,\"video\":{}},"
                + "{\"id\":302,\"name\":\"Moon Bay\",\"icon\":\"\",\"platformIssueTime\":4102531200,\"video\":{}}]");
        View root = newGameTab();

        waitFor(() -> shows(root, "新游预告") && shows(root, "Star Sea") && shows(root, "Moon Bay"));
        assertEquals("0", sent("api/v7/game/newGameNoticeList").param("type"));
        // A card's cover fills its video box, the name under it.
        drawn(root);
        View card = row(find(root, "Star Sea"));
        assertTrue(seen(find(card, "Star Sea")));
        assertEquals(onScreen(card.findViewById(R.id.fl_video_container)), onScreen(card.findViewById(R.id.iv_cover)));
        assertTrue(onScreen(card.findViewById(R.id.iv_cover)).bottom <= onScreen(find(card, "Star Sea")).top);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newGamePageShowsTwoFirstReleasesAtOnce() throws Exception {
        api.put("api/v7/game/newsGameList", "[{\"id\":\"1\",\"name\":\"Today One\",\"gameIssueTime\":1700000000,\"video\":{\"videoUrl\":\"\"}},"
                + "{\"id\":\"2\",\"name\":\"Today Two\",\"gameIssueTime\":1700003600,\"video\":{\"videoUrl\":\"\"}}]");
        View root = newGameTab();

        waitFor(() -> shows(root, "Today Two"));
        drawn(root);
        assertTrue(seen(find(root, "Today One")) && seen(find(root, "Today Two")));
        // The icon beside the name; the cover fills the video box under them.
        View row = row(find(root, "Today One"));
        // right <= left means the icon ends before the name starts, with any gap allowed.
        assertTrue(onScreen(row.findViewById(R.id.iv_game_icon)).right <= onScreen(find(row, "Today One")).left);
        assertEquals(onScreen(row.findViewById(R.id.fl_video_container)), onScreen(row.findViewById(R.id.iv_cover)));
    }

    @Test
    public void newGamePageShowsADotForEachRecommendedGameInOneRow() throws Exception {
        api.put("api/v7/game/newGameRecommend", "[{\"id\":11,\"name\":\"Red Fox\"},{\"id\":12,\"name\":\"Blue Owl\"},{\"id\":13,\"name\":\"Gray Elk\"}]");
        View root = newGameTab();

        waitFor(() -> shows(root, "Red Fox"));
        drawn(root);
        ViewGroup dots = row(find(root, "Red Fox")).findViewById(com.jisheng.yxq.R.id.ll_indicators);
        assertEquals(3, dots.getChildCount());
        // For 3 games, dots 1 and 2 are each compared with dot 0 for the same top, and with the
        // dot before them so that each starts at or after that dot's right edge. Together these
        // place them in one horizontal row.
        for (int i = 1; i < 3; i++) {
            Rect dot = onScreen(dots.getChildAt(i));
            assertEquals(onScreen(dots.getChildAt(0)).top, dot.top);
            assertTrue(onScreen(dots.getChildAt(i - 1)).right <= dot.left);
        }
    }

    @Test
    public void homeTabAfterALogInAsksForTheReturnGiftAndShowsIt() throws Exception {
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        pagesMade(main);
        // The token is saved after the pages exist, and the log-in event is posted sticky, so
        // subscribers that register later still receive it.
        LoginControl.saveToken("tok-1");
        EventBus.getDefault().postSticky(LoginActivityV1.LOGIN_SUCCESS);
        // Switching to the server tab first makes the later tap on the main tab a real change back
        // to home.
        tap(main.findViewById(R.id.rl_tab_server));
        // The stub and the request count are both set before returning to home, so the wait below
        // only passes on a request made by that tap.
        api.put("api/v7/UserReturn/userReturnInfo", "{\"days\":40,\"gift\":{\"score\":100,\"coupon\":2}}");
        long asked = count("api/v7/UserReturn/userReturnInfo");

        tap(main.findViewById(R.id.rl_tab_main));
        waitFor(() -> count("api/v7/UserReturn/userReturnInfo") > asked);
        assertEquals("tok-1", sent("api/v7/UserReturn/userReturnInfo").param("user_token"));
        // The dialog text checked contains the days value 40 from the stub.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "40天不见"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
