package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

/** The main screen's home tab: its 新游 page's trailer block, the returning-user gift after a log-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends ScreenTestSupport {

    @After
    public void noGiftPending() {
        SdkConstant.isShowReturnGiftDialog = false;
    }

    /** Waits for the main screen's pages: it makes them once its icon request has answered. */
    private static void pagesMade(MainActivity main) throws InterruptedException {
        waitFor(() -> ((ViewPager) main.findViewById(R.id.main_vp)).getAdapter() != null);
    }

    @Test
    public void newGamePageShowsTheTrailerBlockUnderItsTitle() throws Exception {
        api.put("api/v7/game/newGameNoticeList", "[{\"id\":301,\"name\":\"Star Sea\",\"icon\":\"\",\"platformIssueTime\":4102444800,\"video\":{}},"
                + "{\"id\":302,\"name\":\"Moon Bay\",\"icon\":\"\",\"platformIssueTime\":4102531200,\"video\":{}}]");
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        View root = main.getWindow().getDecorView();
        pagesMade(main);
        TextView newGames = find(root.findViewById(com.jisheng.yxq.R.id.tablayout), "新游");
        tap(newGames);

        waitFor(() -> shows(root, "新游预告") && shows(root, "Star Sea") && shows(root, "Moon Bay"));
        assertEquals("0", sent("api/v7/game/newGameNoticeList").param("type"));
    }

    @Test
    public void homeTabAfterALogInAsksForTheReturnGiftAndShowsIt() throws Exception {
        MainActivity main = open(MainActivity.class, h -> MainActivity.start(h, 0));
        pagesMade(main);
        LoginControl.saveToken("tok-1");
        EventBus.getDefault().postSticky(LoginActivityV1.LOGIN_SUCCESS);
        tap(main.findViewById(R.id.rl_tab_server));
        api.put("api/v7/UserReturn/userReturnInfo", "{\"days\":40,\"gift\":{\"score\":100,\"coupon\":2}}");
        long asked = count("api/v7/UserReturn/userReturnInfo");

        tap(main.findViewById(R.id.rl_tab_main));
        waitFor(() -> count("api/v7/UserReturn/userReturnInfo") > asked);
        assertEquals("tok-1", sent("api/v7/UserReturn/userReturnInfo").param("user_token"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "40天不见"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
