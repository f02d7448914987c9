/*
 * Drives the new-user big-gift screen, its record list and message page, and the welfare row that
 * opens the recharge-card picker, all against JSON replies put per path. Each test opens a screen,
 * waits on the main looper until the replies are bound, then checks layout, the request parameters
 * and what a tap starts, posts or shows. Screens reached by a click are picked up from the
 * activity that started them with openStarted. Two tests save a token before opening, and two fix
 * the screen size so that the position checks give the same result each run.
 */
package com.quasanex.app.huov7.newusergift.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.LoadingFinshEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The new-user big gift, the gift records and their message, and the 648 recharge cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewUserGiftScreensTest extends ScreenTestSupport {

    /**
     * The qualifiers give a 360x640dp xhdpi screen, so the seen() and bottom-edge checks below run
     * against one known size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bigGiftShowsItsProgressAndTakesATasksPoints() throws Exception {
        LoginControl.saveToken("tok-1");
        // took is false, percent is 40, and one of five tasks is done; totalTaskList and
        // dayTaskList hold two rows each.
        api.put("api/v7/freshman/giftTaskDetail", "{\"took\":false,\"percent\":40,\"score\":120,"
                + "\"taskCountCompleted\":1,\"taskCount\":5,\"remainTime\":3600,"
                + "\"totalTaskList\":[{\"taskKey\":\"play_1\",\"title\":\"累计玩游戏\",\"score\":30,\"status\":0},"
                + "{\"taskKey\":\"pay_1\",\"title\":\"累计充值\",\"score\":50,\"status\":0}],"
                + "\"dayTaskList\":[{\"taskKey\":\"sign_1\",\"title\":\"每日签到\",\"score\":10,\"status\":1},"
                + "{\"taskKey\":\"share_1\",\"title\":\"每日分享\",\"score\":10,\"status\":0}]}");
        api.put("api/v7/freshman/getGiftTaskScore", "{\"score\":10,\"upPercent\":5}");
        // as the welfare centre and the new-user page open it
        NewUserBigGiftActivity gift = open(NewUserBigGiftActivity.class, NewUserBigGiftActivity::start);
        View root = gift.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "每日签到"), 5000);
        // 1/5 is taskCountCompleted over taskCount, and percent 40 is expected as 40.0%. With took
        // false, the big-gift button stays GONE.
        assertEquals("1/5", ((android.widget.TextView) gift.findViewById(R.id.tv_mission_num)).getText().toString());
        assertTrue(shows(root, "40.0%"));
        assertEquals(View.GONE, gift.findViewById(R.id.tv_get_big_gift).getVisibility());
        // The progress, the entries and every row of both task lists can be seen (the page scrolls).
        for (int id : new int[]{R.id.ll_back, R.id.ll_record, R.id.ll_progress_view, R.id.ll_gift, R.id.ll_content}) {
            assertTrue(seen(gift.findViewById(id)));
        }
        assertTrue(shows(gift.findViewById(R.id.ll_record), "领取记录"));
        // Both lists must bind exactly their two JSON rows, and each row must end inside the list,
        // so neither list is cut short.
        for (int list : new int[]{R.id.rl_list, R.id.rl_list_more}) {
            RecyclerView tasks = gift.findViewById(list);
            assertEquals(2, tasks.getChildCount());
            for (int i = 0; i < 2; i++) {
                // each row whole: the list is as tall as its rows
                assertTrue(seen(tasks.getChildAt(i)) && tasks.getChildAt(i).getBottom() <= tasks.getHeight());
            }
        }

        // Row 0 of rl_list claims sign_1, the first daily task, which shows that rl_list is fed
        // from dayTaskList.
        click(((RecyclerView) gift.findViewById(R.id.rl_list)).getChildAt(0).findViewById(R.id.tv_get_gift));
        assertEquals("sign_1", sentTo("api/v7/freshman/getGiftTaskScore").param("taskKey"));
        // A second giftTaskDetail request shows the page reloads after a claim. The dialog is read
        // only once that reload has been sent.
        waitOnMainLooper(() -> count("api/v7/freshman/giftTaskDetail") == 2, 5000);
        Dialog points = ShadowDialog.getLatestDialog();
        // The dialog shows score 10 from the getGiftTaskScore reply, and its upPercent 5 as 5%.
        waitOnMainLooper(() -> shows(points.getWindow().getDecorView(), "恭喜获得10积分"), 5000);
        assertTrue(shows(points.getWindow().getDecorView(), "5%"));
    }

    @Test
    public void recordsOpenTheirMessage() throws Exception {
        api.put("api/v7/freshman/giftTookList", "{\"lastId\":12,\"list\":[{\"title\":\"VIP体验卡\","
                + "\"content\":\"已发放到账户\",\"createTime\":1714550400}]}");
        NewUserBigGiftActivity gift = open(NewUserBigGiftActivity.class, NewUserBigGiftActivity::start);
        click(gift.findViewById(R.id.ll_record));
        NewUserGiftRecordMainActivity records = openStarted(gift, NewUserGiftRecordMainActivity.class);
        View root = records.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "VIP体验卡"), 5000);
        // The first page of records is asked from lastId 0, with 20 per page.
        assertEquals("0", sent("api/v7/freshman/giftTookList").param("lastId"));
        assertEquals("20", sent("api/v7/freshman/giftTookList").param("pageSize"));

        // Tapping a record opens the message screen, filled from that record: its title, its
        // content and its createTime shown as a date.
        click(findList(root).getChildAt(0));
        NewUserMsgActivity msg = openStarted(records, NewUserMsgActivity.class);
        View page = msg.getWindow().getDecorView();
        assertEquals("VIP体验卡", ((android.widget.TextView) msg.findViewById(R.id.tv_title_inside)).getText().toString());
        assertEquals("已发放到账户", ((android.widget.TextView) msg.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(shows(page, "2024-05-01"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cardTaskOpensTheCardsAndTakesOne() throws Exception {
        LoginControl.saveToken("tok-1");
        // One welfare row with took 0, so its take button leads to the card picker rather than a
        // claimed state.
        api.put("api/v7/freshman/welfareList", "{\"list\":[{\"view_type\":0,\"code\":\"G_100001\","
                + "\"title\":\"648充值卡\",\"content\":\"任选一款\",\"took\":0}]}");
        api.put("api/v7/freshman/reChargeList", "{\"list\":[{\"card_code\":\"C648\",\"card_name\":\"648元充值卡\","
                + "\"gameid\":\"88\",\"gamename\":\"星海\",\"icon\":\"\"}]}");
        api.put("api/v7/freshman/takeWelfare", "{}");
        // The fragment is shown in the support's host with a fresh ViewPager at position 0.
        NewUserGiftFragment day = show(new NewUserGiftFragment(new ViewPager(host), 0, true));
        // LoadingFinshEvent marks the welfare list as loaded. layOut then places its rows so that
        // row 0's button can be tapped.
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof LoadingFinshEvent), 5000);
        layOut();
        tap(findList(day.getView()).getChildAt(0).findViewById(R.id.tv_get_gift));
        NewUsergiftCardActivity cards = openStarted(host, NewUsergiftCardActivity.class);
        View root = cards.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "648元充值卡"), 5000);

        TextView take = ((RecyclerView) cards.findViewById(R.id.rl_list)).getChildAt(0).findViewById(R.id.tv_get_gift);
        // The card's button must be visible and read 领取 before it is tapped.
        assertTrue(seen(take) && "领取".contentEquals(take.getText()));
        tap(take);
        // Taking a card finishes the picker. The request carries both the welfare code G_100001
        // from the task row and the card_code C648 of the chosen card.
        waitOnMainLooper(cards::isFinishing, 5000);
        assertEquals("G_100001", sent("api/v7/freshman/takeWelfare").param("code"));
        assertEquals("C648", sent("api/v7/freshman/takeWelfare").param("card_code"));
        // Success shows this toast and posts GetGiftSuccessEvent, which is presumably what lets
        // the gift page refresh.
        assertEquals("领取成功，请去领取记录查看", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof GetGiftSuccessEvent));
    }
}
