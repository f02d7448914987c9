/*
 * Tests the activity gift bag screen. The screen renders one row for each entry in the game
 * recharge card list reply, and a placeholder row when the list is empty.
 */
package com.quasanex.app.huov7.activitesGiftBag.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The activity gift bags, opened as the welfare centre's gift bag cards open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ActivitesGiftBagActivityTest extends ScreenTestSupport {

    @Test
    public void showsEveryGamesGiftBag() throws Exception {
        // The reply holds two entries: the first has two classify tags, the second has none.
        api.put("api/v7/WelfareCenter/gameRechargeCardList", "[{\"gameName\":\"星海\",\"cardName\":\"648充值卡\","
                + "\"content\":\"首充返利\",\"gameClassifyList\":[\"角色\",\"仙侠\"],\"playerCount\":12},"
                + "{\"gameName\":\"风云\",\"cardName\":\"328充值卡\",\"content\":\"登录即领\",\"gameClassifyList\":[],\"playerCount\":3}]");
        ActivitesGiftBagActivity screen = open(ActivitesGiftBagActivity.class, ActivitesGiftBagActivity::start);
        View root = screen.getWindow().getDecorView();
        // The wait is on the second entry's game name, because once it appears both rows have been
        // bound.
        waitOnMainLooper(() -> shows(root, "风云"), 5000);

        assertTrue(shows(root, "648充值卡"));
        assertTrue(shows(root, "首充返利"));
        // The classify tags are joined with a middle dot, so ["角色","仙侠"] is shown as "角色·仙侠".
        assertTrue(shows(root, "角色·仙侠"));
        assertTrue(shows(root, "328充值卡"));
        assertEquals("api/v7/WelfareCenter/gameRechargeCardList", lastSent().path);
    }

    @Test
    public void noGiftBagsShowsTheEmptyRow() throws Exception {
        // An empty array gives no rows, and the screen shows its empty-row text in their place.
        api.put("api/v7/WelfareCenter/gameRechargeCardList", "[]");
        ActivitesGiftBagActivity screen = open(ActivitesGiftBagActivity.class, ActivitesGiftBagActivity::start);
        waitOnMainLooper(() -> shows(screen.getWindow().getDecorView(), "暂无活动礼包"), 5000);
    }
}
