/*
 * Opens the invite-to-earn share page, its income record, the invited-users list and two
 * title-only pages, each against JSON replies put per path. The share-page tests follow a tap
 * through the login check to the share sheet, into the clipboard, and on to the record screen. The
 * list tests check how names and times from the reply are reshaped for display. Back taps must
 * finish each screen; on the share page, leaving also posts NewTaskEvent.
 */
package com.quasanex.app.huov7.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite-to-earn screens: the share page, its earnings record, the invited users, and two title-only pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MakeMoneyScreensTest extends ScreenTestSupport {

    @Test
    public void sharePageShowsTheEarningsAndInvitesThroughTheShareSheet() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        // sharetotal 35 and memcnt 4 are the figures the page shows; url is the link that the copy
        // row puts on the clipboard.
        api.put("api/v7/share/detail", "{\"shareid\":\"s1\",\"title\":\"邀请\",\"sharetext\":\"来玩\","
                + "\"url\":\"http://example.invalid/i\",\"shareRegulation\":\"在示例平台邀请好友\","
                + "\"sharetotal\":\"35\",\"memcnt\":\"4\"}");
        // The mine tab's "earn coins" entry opens the share page.
        MakeMoneyActivity screen = open(MakeMoneyActivity.class, MakeMoneyActivity::start);
        View root = screen.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "35") != null, 5000);
        // The detail request sends the app's own HS_APPID as gameid.
        assertEquals(SdkConstant.HS_APPID, sent("api/v7/share/detail").param("gameid"));
        assertNotNull(find(root, "4"));
        // The regulation text is expected to name this app, with BaseAppUtil.getAppName standing
        // where the reply's text named a platform.
        assertNotNull(find(root, "在" + BaseAppUtil.getAppName(screen) + "邀请好友"));

        // Inviting checks the login, then opens the share sheet.
        tap(root.findViewById(R.id.tv_invite));
        // Inviting first asks isLogin, and only then shows the share sheet as the latest dialog.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertNotNull(sent("api/v7/user/isLogin"));
        // Each row names what it does, in the order the sheet binds them.
        View rows = sheet.getWindow().getDecorView();
        // The sheet's texts, read in view order, must be exactly these five labels, with 朋友圈
        // inside ll_wx_circle and QQ空间 inside ll_qzone.
        assertEquals(Arrays.asList("复制链接", "微信", "朋友圈", "QQ", "QQ空间"), texts(rows));
        assertNotNull(find(sheet.findViewById(R.id.ll_wx_circle), "朋友圈"));
        assertNotNull(find(sheet.findViewById(R.id.ll_qzone), "QQ空间"));
        // Copy shows this toast and leaves the reply's url as the clipboard's first item.
        click(sheet.findViewById(R.id.ll_copy));
        assertEquals("链接已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        assertEquals("http://example.invalid/i", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharePageTitleOpensTheIncomeRecordAndLeavingTellsTheTasks() {
        MakeMoneyActivity screen = open(MakeMoneyActivity.class, MakeMoneyActivity::start);
        // The title's right button opens CommRecordActivity with type 1, which the next test shows
        // is the income record.
        click(screen.findViewById(com.jisheng.yxq.R.id.tv_titleRight));
        Intent record = started(screen);
        assertEquals(CommRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("type", 0));

        // Back finishes the page and posts NewTaskEvent.
        click(screen.findViewById(com.jisheng.yxq.R.id.iv_titleLeft));
        assertTrue(screen.isFinishing());
        assertTrue(events.stream().anyMatch(e -> e instanceof NewTaskEvent));
    }

    @Test
    public void incomeRecordListsTheRewardsOfInvitedFriends() throws Exception {
        api.put("api/v7/user/income/list", "{\"count\":1,\"list\":[{\"pay_time\":\"2024-01-02 10:30\","
                + "\"username\":\"abcdef\",\"gm_num\":\"5\"}]}");
        CommRecordActivity screen = open(CommRecordActivity.class, c -> CommRecordActivity.start(c, 1));
        View root = screen.getWindow().getDecorView();
        // Username abcdef is masked as ab****ef: the first two and last two characters are kept,
        // and the four between become stars.
        waitOnMainLooper(() -> find(root, "ab****ef") != null, 5000);
        assertEquals("收入记录", text(screen, com.jisheng.yxq.R.id.tv_titleName));
        // gm_num 5 is shown as 5平台币, and only the date part of pay_time is asserted.
        assertNotNull(find(root, "5平台币"));
        assertNotNull(find(root, "2024-01-02"));
        assertEquals("1", sent("api/v7/user/income/list").param("page"));
        assertEquals("20", sent("api/v7/user/income/list").param("offset"));
    }

    @Test
    public void invitedUsersListShowsEachFriendAndGame() throws Exception {
        api.put("api/v7/share/list", "{\"count\":1,\"list\":[{\"username\":\"friend7\",\"gamename\":\"仙侠\","
                + "\"time\":\"2024-03-04 08:15\"}]}");
        // The mine tab's "invitations" entry opens the list.
        ShareUserListActivity screen = open(ShareUserListActivity.class, ShareUserListActivity::start);
        View root = screen.getWindow().getDecorView();
        // The time value is split: its date part and its hour-minute part are each found as a
        // separate text.
        waitOnMainLooper(() -> find(root, "friend7") != null, 5000);
        assertNotNull(find(root, "仙侠"));
        assertNotNull(find(root, "2024-03-04"));
        assertNotNull(find(root, "08:15"));
        assertEquals("1", sent("api/v7/share/list").param("page"));
    }

    @Test
    public void goldExchangePageShowsItsTitleAndCloses() {
        // Nothing in the app opens it.
        GoldExchangeActivity screen = open(GoldExchangeActivity.class, GoldExchangeActivity::start);
        // The page only needs to show its title and close on back.
        assertEquals("金币兑换", text(screen, com.jisheng.yxq.R.id.tv_titleName));
        click(screen.findViewById(com.jisheng.yxq.R.id.iv_titleLeft));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void incomeDetailPageShowsItsTitleAndCloses() {
        // Nothing in the app opens it.
        CoinIncomeDetailActivity screen = open(CoinIncomeDetailActivity.class, c -> CoinIncomeDetailActivity.start(c, 9));
        // The 9 passed to start changes nothing this test checks; only the title and the back tap
        // are checked.
        assertEquals("收入详情", text(screen, com.jisheng.yxq.R.id.tv_titleName));
        click(screen.findViewById(com.jisheng.yxq.R.id.iv_titleLeft));
        assertTrue(screen.isFinishing());
    }

    /**
     * Reads a view's text as a String; the view at id must be a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
