package com.quasanex.app.huov7.vip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.PayResultEvent;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The VIP centre and the screens it opens: buying, the buy records, the growth notes and details.
 * A buy that fails, from the start: StartPathTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class VipScreensTest extends ScreenTestSupport {

    /**
     * Base member answer that tests edit with String.replace: vipStatus 2, level 3, 300 of 500
     * experience toward the next level, and three daily tasks worth 5 each. Tests swap the
     * vipStatus pair or the expiry value to make a lapsed or renewed member, so those substrings
     * must stay spelled exactly as here or replace silently changes nothing.
     */
    private static final String MEMBER = "{\"nickname\":\"小明\",\"vipRecycleAccountText\":\"回收加成\",\"vipDealCostTextNew\":\"手续费减免\","
            + "\"vipStatus\":2,\"level\":3,\"expireTime\":\"2024-12-31\","
            + "\"extraScore\":\"10\",\"saveMoney\":\"5\",\"experienceValue\":300,\"nextExperienceLevelVal\":500,"
            + "\"dayTaskData\":[{\"task_code\":\"200005\",\"score\":5},{\"task_code\":\"200008\",\"score\":5},"
            + "{\"task_code\":\"200004\",\"score\":5}]}";

    /**
     * Saves the token and puts the login-check and VIP info answers before the screen opens, so
     * its first requests find them.
     */
    private VipCenterNewActivity centre(String info) throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/user/vip/info", info);
        VipCenterNewActivity centre = open(VipCenterNewActivity.class, VipCenterNewActivity::start);
        // Waiting for the nickname means the info answer has reached the screen before any check
        // reads it.
        waitForText(centre.findViewById(android.R.id.content), "小明");
        return centre;
    }

    /** Taps the view, and gives the screen the tap started once it is started. */
    private static Intent tapAndWaitForStart(Activity screen, View view) throws Exception {
        tap(view);
        // peekNextStartedActivity waits without taking the intent off the queue;
        // getNextStartedActivity then removes it, so a later call sees the next start.
        waitOnMainLooper(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Text of a TextView found by id in the screen, as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static CommonJsForWeb bridge(Activity page) {
        // The first web view in the page's window, and the object it registered under "huosdk".
        return (CommonJsForWeb) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("huosdk");
    }

    @Test
    public void theCentreShowsTheMemberAndBuysThroughThePayPageOnceTheRulesAreAgreedAndReloadsOncePaid() throws Exception {
        // A member whose VIP has run out renews it.
        VipCenterNewActivity centre = centre(MEMBER.replace("\"vipStatus\":2", "\"vipStatus\":1"));
        // With vipStatus 1 the current-level label is hidden, and the next level shown is level
        // plus one: level 3 gives VIP4.
        assertFalse(centre.findViewById(R.id.tv_cur_vip_level).isShown());
        assertEquals("VIP4", text(centre, R.id.tv_next_vip_level));
        assertEquals("2024-12-31", text(centre, R.id.tv_vip_validity_date));
        assertEquals("立即续费", text(centre, R.id.tv_open_or_renew_vip));
        assertTrue(seen(centre.findViewById(R.id.iv_current_vip_level)));
        assertTrue(seen(centre.findViewById(R.id.tv_vip_validity_date)));
        // The snatch treasure task is left out.
        RecyclerView tasks = centre.findViewById(R.id.rv_daily_task);
        // MEMBER sends three tasks, but only two rows are shown.
        assertEquals(Arrays.asList("每日登录", "参与评论"), texts(tasks, R.id.tv_task_name));
        assertTrue(seen(tasks.getChildAt(1)));

        // Tapping before the rule box is checked only shows a toast and sends no login check, so
        // buying starts only after agreement.
        tap(centre.findViewById(R.id.tv_open_or_renew_vip));
        assertEquals("请您阅读《游戏圈VIP服务协议》", ShadowToast.getTextOfLatestToast());
        assertNull(sent("api/v7/user/isLogin"));

        ((CheckBox) centre.findViewById(R.id.cb_rule)).setChecked(true);
        Intent buy = tapAndWaitForStart(centre, centre.findViewById(R.id.tv_open_or_renew_vip));
        assertEquals(VipBuyWebActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("url").endsWith("api/v7/user/vip/buy"));
        VipBuyWebActivity page = setUp(VipBuyWebActivity.class, buy);
        assertEquals("游戏圈会员", text(page, R.id.tv_titleName));
        // The page reports the buy: unpaid, the centre stays as it was; paid, it shows the renewed member.
        api.put("api/v7/user/vip/info", MEMBER.replace("2024-12-31", "2025-01-31"));
        // Info loads counted before the unpaid report; the count must not grow after it.
        int loads = count("api/v7/user/vip/info");
        bridge(page).payResult(CommonJsForWeb.TYPE_VIP, 0);
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof PayResultEvent), 5000);
        // The sleep and the extra waitFor give any reload the unpaid event might start time to go
        // out, so an unchanged count means no reload rather than a slow one.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(loads, count("api/v7/user/vip/info"));
        assertEquals("2024-12-31", text(centre, R.id.tv_vip_validity_date));

        // Status 1 makes the centre load the info again; the new answer has vipStatus 2, so the
        // current level shows as Lv3 beside the new expiry.
        bridge(page).payResult(CommonJsForWeb.TYPE_VIP, 1);
        waitFor(() -> "2025-01-31".equals(text(centre, R.id.tv_vip_validity_date)));
        assertEquals("Lv3", text(centre, R.id.tv_cur_vip_level));
        assertTrue(seen(centre.findViewById(R.id.tv_cur_vip_level)) && seen(centre.findViewById(R.id.tv_end)));
    }

    @Test
    public void eachPrivilegeOpensItsIntroduction() throws Exception {
        VipCenterNewActivity centre = centre(MEMBER);
        int[] privileges = {R.id.ll_task_bonus_container, R.id.ll_recycler_value_add_container, R.id.ll_sign_bonus_container,
                R.id.ll_privilege_container, R.id.ll_cost_relief_container, R.id.ll_vip_task_container};
        // All six privilege boxes must be visible on the centre.
        for (int id : privileges) {
            assertTrue(seen(centre.findViewById(id)));
        }
        tap(centre.findViewById(R.id.ll_recycler_value_add_container));
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(page, "回收加成"));
        // The dialog is as tall as its pages: the six dots stand whole just under the text.
        View tip = texts(page, "回收加成").get(0);
        // The dot row is reached by position: the second child of the content view's first child,
        // so a change to the dialog's nesting breaks this path.
        ViewGroup dots = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertEquals(6, dots.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertTrue(seen(dots.getChildAt(i)) && dots.getChildAt(i).getWidth() == dots.getChildAt(0).getWidth());
        }
        // Gap in pixels from the text's bottom to the dots' top; the bound is 100 dp, which at the
        // xhdpi density of 2 is 200 px.
        int gap = onScreen(dots).top - onScreen(tip).bottom;
        assertTrue(String.valueOf(gap), seen(tip) && gap >= 0 && gap < 100 * page.getResources().getDisplayMetrics().density);
    }

    @Test
    public void buyRecordsOpenFromTheCentre() throws Exception {
        // One record of 31 days, so its row shows +31天, with the card type and expiry written into
        // labelled lines.
        api.put("api/v7/user/vip/buyList", "{\"lastId\":9,\"list\":[{\"realPrice\":\"30\",\"days\":31,\"paywayText\":\"微信\","
                + "\"vipCardTypeText\":\"月卡\",\"buyTime\":\"2024-05-01\",\"expireTime\":\"2024-06-01\"}]}");
        VipCenterNewActivity centre = centre(MEMBER);
        Intent next = tapAndWaitForStart(centre, centre.findViewById(R.id.tv_vip_buy_record));
        assertEquals(VipBuyRecordActivity.class.getName(), next.getComponent().getClassName());

        VipBuyRecordActivity records = setUp(VipBuyRecordActivity.class, next);
        View list = records.recyclerView;
        waitForText(list, "会员套餐：月卡");
        assertTrue(shows(list, "+31天"));
        assertTrue(shows(list, "有效期至：2024-06-01"));
        // The first page is asked for with lastId 0 and pageSize 20.
        assertEquals("0", sent("api/v7/user/vip/buyList").param("lastId"));
        assertEquals("20", sent("api/v7/user/vip/buyList").param("pageSize"));
    }

    @Test
    public void growthNotesOpenFromTheCentreAndCloseOnBack() throws Exception {
        VipCenterNewActivity centre = centre(MEMBER);
        Intent next = tapAndWaitForStart(centre, centre.findViewById(R.id.tv_growth_system_des));
        assertEquals(VipLevelDetailWebActivity.class.getName(), next.getComponent().getClassName());
        // The notes page loads the notes path as its url.
        assertTrue(next.getStringExtra("url").endsWith("api/v7/user/vip/notes"));

        VipLevelDetailWebActivity notes = setUp(VipLevelDetailWebActivity.class, next);
        // The notes page registers the same "huosdk" bridge as the buy page.
        assertTrue(bridge(notes) != null);
        tap(notes.findViewById(R.id.iv_titleLeft));
        assertTrue(notes.isFinishing());
    }

    @Test
    public void growthDetailsListTheExperienceGained() throws Exception {
        // Nothing in the app opens this screen.
        api.put("api/v7/user/vip/experienceList", "{\"lastId\":4,\"list\":[{\"growTime\":\"2024-05-01 10:00\","
                + "\"experience\":20,\"remark\":\"每日登录\"}]}");
        // Opened through its own start method, with no login set up.
        VipGrowthDetailActivity details = open(VipGrowthDetailActivity.class, VipGrowthDetailActivity::start);
        View list = details.recyclerView;
        waitForText(list, "+20");
        assertTrue(shows(list, "每日登录"));
        assertEquals("0", sent("api/v7/user/vip/experienceList").param("lastId"));
    }
}
