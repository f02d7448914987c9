/*
 * Robolectric tests for the honour VIP record, privilege detail and centre screens. Each test
 * first registers on `api` a JSON reply for the endpoint the screen calls, then opens the activity
 * through its own start or launch helper. It waits on the main looper until the reply's text
 * appears, because the reply is handled after the screen has opened. The detail tests also check
 * the indicator strip, which mirrors the ViewPager and switches it when tapped. The centre test
 * follows a grid tap into the detail screen's intent extras and its strip.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.honor_vip.model.HonorVipCenterUpdateEvent;
import com.welvivex.application.BaseApplication;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The honour VIP record and privilege screens, opened as the VIP centre and the welfare pages do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HonorVipScreensTest extends ScreenTestSupport {

    @Test
    public void expRecordListsTheHonourValueChanges() throws Exception {
        // Registered before open, so the request the screen makes while it starts gets this reply.
        api.put("api/v7/gloryVip/experienceRecord",
                "{\"count\":1,\"list\":[{\"content\":\"+30\",\"remark\":\"充值30元\",\"createTime\":1700000000}]}");
        HonorVipExpRecordActivity screen = open(HonorVipExpRecordActivity.class, HonorVipExpRecordActivity::start);

        View list = screen.findViewById(android.R.id.content);
        // Waits up to 5000 ms for the row text, since the list fills only after the reply is
        // handled; the remark check below relies on the same row being bound.
        waitOnMainLooper(() -> texts(list).contains("+30"), 5000);
        assertTrue(texts(list).contains("充值30元"));
        // The first load asks for page 1 with 20 rows, the row count sent under the parameter
        // named offset.
        assertEquals("1", sentTo("api/v7/gloryVip/experienceRecord").param("page"));
        assertEquals("20", sentTo("api/v7/gloryVip/experienceRecord").param("offset"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void privilegeDetailOpensAtThePrivilegeAndSwitchesFromTheStrip() throws Exception {
        // The double-card page of the detail screen loads this endpoint; a single card priced 6 is
        // enough for its price to show.
        api.put("api/v7/gloryVip/redoubleCard", "{\"monthlyCardStatus\":1,\"currentVipLevel\":3,"
                + "\"list\":[{\"cardType\":1,\"name\":\"省钱加倍卡\",\"times\":3,\"needLevel\":1,\"price\":\"6\"}]}");
        // start(host, 3, 5) opens the detail screen for level 3 at privilege index 5, the
        // double-card page.
        HonorVipPrivilegeDetailActivity screen = open(HonorVipPrivilegeDetailActivity.class,
                host -> HonorVipPrivilegeDetailActivity.start(host, 3, 5));

        // The header shows the level given to start, prefixed as in the expected text.
        assertEquals("荣誉V3", ((TextView) screen.findViewById(R.id.tv_honor_vip_level)).getText().toString());
        ViewPager pager = screen.findViewById(R.id.vp_privilege);
        // The pager opens at the index passed to start, so the privilege page shows without a
        // swipe.
        assertEquals(5, pager.getCurrentItem());
        RecyclerView strip = screen.findViewById(R.id.rv_privilege_indicator);
        assertTrue(texts(strip).contains("双倍卡"));
        // The page's heading reads 省钱加倍卡 before the answer: wait for the card's price.
        waitOnMainLooper(() -> texts(pager).contains("¥6"), 5000);
        assertTrue(texts(pager).contains("省钱加倍卡"));

        // Until the strip lays out position 0, findViewHolderForAdapterPosition returns null, so
        // it is scrolled into view and waited for before the tap.
        strip.scrollToPosition(0);
        waitOnMainLooper(() -> strip.findViewHolderForAdapterPosition(0) != null, 5000);
        tap(strip.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a strip cell moves the pager to that cell's position at once, with no wait.
        assertEquals(0, pager.getCurrentItem());
        // The selected name stands level with the next one: one icon shows in one place, with no placeholder.
        View selected = strip.findViewHolderForAdapterPosition(0).itemView;
        View next = strip.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(seen(selected.findViewById(R.id.tv_explain)) && seen(next.findViewById(R.id.tv_explain)));
        // Compares top edges in screen coordinates, so the selected cell's label sits on the same
        // line as its neighbour's.
        assertEquals(onScreen(selected.findViewById(R.id.tv_explain)).top, onScreen(next.findViewById(R.id.tv_explain)).top);
        // Neither icon view has a drawable set as its image; the strip paints its icons as
        // backgrounds, which icon() below reads.
        assertNull(((ImageView) selected.findViewById(R.id.iv_select_icon)).getDrawable());
        assertNull(((ImageView) next.findViewById(R.id.iv_default_icon)).getDrawable());
        // Called only for its check that the upgrade-award endpoint was requested once page 0 is
        // shown.
        sentTo("api/v7/gloryVip/upgradeAward");
    }

    @Test
    public void dailyLotteryShowsTheDrawnPrize() throws Exception {
        // Logged in and at level 4 before the screen opens; launch takes no level, so the header
        // reads the level stored through the centre activity's companion.
        SdkConstant.isLogin = true;
        HonorVipCenterActivity.Companion.setHonorVipLevel(4);
        api.put("api/v7/gloryVip/dayLottery", "{\"type\":1,\"image\":\"\",\"gameName\":\"限定皮肤\"}");
        // launch(host, 8) opens at privilege index 8, the page holding the lottery button.
        HonorVipPrivilegeDetailActivity screen = open(HonorVipPrivilegeDetailActivity.class,
                host -> HonorVipPrivilegeDetailActivity.launch(host, 8));
        // The result dialog shows only while this screen is on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(screen, HonorVipPrivilegeDetailActivity.class);
        // A task whose top activity is this screen, set on the shadow ActivityManager, lets the
        // screen's on-top check pass so the result dialog is shown.
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        assertEquals("荣誉V4", ((TextView) screen.findViewById(R.id.tv_honor_vip_level)).getText().toString());
        tap(screen.findViewById(R.id.tv_lottery));
        // Waits until the latest dialog exists and carries the prize name from the reply, since
        // the draw's result arrives after the tap.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("限定皮肤"), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("恭喜您抽中"));
        assertEquals("api/v7/gloryVip/dayLottery", sentTo("api/v7/gloryVip/dayLottery").path);

        tap(dialog.findViewById(R.id.tv_cancel));
        // Cancelling the result dialog must post a HonorVipCenterUpdateEvent among the events
        // recorded during the test.
        assertTrue(events.stream().anyMatch(e -> e instanceof HonorVipCenterUpdateEvent));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCentreGridOpensThePrivilege() throws Exception {
        // Level 2 with 30 of 120 experience, and the upgrade-award badge switched on so its grid
        // cell shows the badge text.
        api.put("api/v7/gloryVip/center", "{\"memVipInfo\":{\"level\":2,\"experienceValue\":30,\"nextLevelExperienceValue\":120},"
                + "\"privilegeBadgeIsShow\":{\"upgradeAward\":true}}");
        HonorVipCenterActivity centre = open(HonorVipCenterActivity.class, HonorVipCenterActivity::start);
        RecyclerView grid = centre.findViewById(R.id.vip_privilege_recyclerView);
        // More than five children means the double-card cell at index 5 is laid out.
        waitFor(() -> grid.getChildCount() > 5);
        assertTrue(seen(centre.findViewById(R.id.tv_process_des)));
        View upgradeAward = grid.getChildAt(0);
        // The upgrade-award cell at index 0 lists the badge text before its name, because
        // privilegeBadgeIsShow.upgradeAward is true.
        assertEquals(Arrays.asList("可领取", "升级奖励"), texts(upgradeAward));
        View doubleCard = grid.getChildAt(5);
        assertTrue(seen(doubleCard));

        tap(doubleCard);
        HonorVipPrivilegeDetailActivity detail = openStarted(centre, HonorVipPrivilegeDetailActivity.class);
        // The started detail screen carries index 5 for the tapped cell and level 2 from the
        // centre's reply.
        assertEquals(5, detail.getIntent().getIntExtra("index", -1));
        assertEquals(2, detail.getIntent().getIntExtra("level", -1));

        // The strip marks the privilege shown: its icon takes the selected image, the others the default one.
        RecyclerView strip = detail.findViewById(R.id.rv_privilege_indicator);
        // Position 6 is the next tap target, so the wait is for it; position 5 is checked on the
        // same pass.
        waitOnMainLooper(() -> strip.findViewHolderForAdapterPosition(6) != null, 5000);
        // icon() returns the background resource id of a visible icon, so the cell being shown has
        // the select image.
        assertEquals(R.drawable.honor_vip_indicator_select, icon(strip, 5, R.id.iv_select_icon));
        tap(strip.findViewHolderForAdapterPosition(6).itemView);
        assertEquals(6, ((ViewPager) detail.findViewById(R.id.vp_privilege)).getCurrentItem());
        assertEquals(R.drawable.honor_vip_indicator_select, icon(strip, 6, R.id.iv_select_icon));
        // After the tap the selection moves: cell 6 takes the select image and cell 5 falls back
        // to its default icon view.
        assertEquals(R.drawable.honor_vip_indicator_default, icon(strip, 5, R.id.iv_default_icon));
    }

    /** The image a shown icon of the strip's cell at position paints, -1 when it shows none. */
    private static int icon(RecyclerView strip, int position, int iconId) {
        // Throws a NullPointerException when the position has no bound holder, so callers wait for
        // the holder first.
        ImageView icon = strip.findViewHolderForAdapterPosition(position).itemView.findViewById(iconId);
        // getCreatedFromResId on the background's shadow gives the drawable resource it came from;
        // a hidden icon or one with no background yields -1, which fails any equality with a
        // drawable id.
        return seen(icon) && icon.getBackground() != null ? shadowOf(icon.getBackground()).getCreatedFromResId() : -1;
    }
}
