/*
 * Drives the treasure-purchase success screen through its share sheet twice and checks the share
 * reports recorded for each path. The share button is tapped only after the screen holds the share
 * data. Each share then goes through the sheet. With the static Platform.sharesFinish flag false,
 * the share fails; with it true, the share finishes. The flag is class-wide state, so the @After
 * method puts it back to false for every later test. allSent picks recorded requests by exact
 * path.
 */
package com.quasanex.app.huov7.share.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.snatchtreasure.ui.BuyTreasureSuccessActivity;
import com.welvivex.application.BaseApplication;

import java.util.List;
import java.util.stream.Collectors;

import cn.sharesdk.framework.Platform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet of a bought treasure: a finished share reports its share id to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShareToMakeMoneyDialogTest extends ScreenTestSupport {

    /**
     * Runs after each test so a finished-share mode set by one test never leaks into the next one
     * run in the same process.
     */
    @After
    public void noShareService() {
        Platform.sharesFinish = false;
    }

    @Test
    public void onlyAFinishedShareIsReportedWithItsShareId() throws Exception {
        api.put("api/v7/share/detail", "{\"shareid\":\"s17\",\"title\":\"邀请好友\","
                + "\"sharetext\":\"来玩\",\"url\":\"http://example.invalid/invite\"}");
        BuyTreasureSuccessActivity screen = open(BuyTreasureSuccessActivity.class,
                host -> BuyTreasureSuccessActivity.Companion.start(host, 21L, 3L, 10));
        // Waits until the share detail answered above is held by the screen, so the later share
        // taps act on the s17 data.
        waitOnMainLooper(() -> screen.getShareData() != null, 5000);

        // No share service: the share fails and nothing is reported; the sheet closes.
        click(screen.findViewById(R.id.tv_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.ll_wx));
        // The sheet is gone right after the platform tap, before the share's outcome is known.
        assertFalse(sheet.isShowing());
        // A failed share still leaves exactly one notifyNew request; the exact path match keeps it
        // apart from share/notify.
        waitOnMainLooper(() -> allSent("share/notifyNew").size() == 1, 5000);

        // A finished share reports its share id.
        Platform.sharesFinish = true;
        click(screen.findViewById(R.id.tv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq));
        // Because allSent compares whole paths, the earlier notifyNew request never satisfies this
        // wait.
        waitOnMainLooper(() -> !allSent("share/notify").isEmpty(), 5000);
        List<ApiStandIn.Received> notify = allSent("share/notify");
        // The wait ends at the first notify request; the size check then rules out a second report
        // of the same share.
        assertEquals(1, notify.size());
        assertEquals("POST", notify.get(0).method);
        // The reported id is the shareid field of the detail answer, so the report is tied to the
        // loaded data.
        assertEquals("s17", notify.get(0).param("shareid"));
    }

    /**
     * Returns, in recorded order, every request whose path equals api/v7/ plus the suffix; a path
     * that only starts with it does not match.
     */
    private List<ApiStandIn.Received> allSent(String path) {
        return api.received().stream().filter(r -> r.path.equals("api/v7/" + path)).collect(Collectors.toList());
    }
}
