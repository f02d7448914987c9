/*
 * Drives the score mall opened by its class: it serves the score, one goods item and passing
 * identity and phone checks, then exchanges the item. The goods' price and ptbPrice flow into the
 * list text and the confirm dialog, and the test follows the confirm tap to the buy request, the
 * toast, the closed dialog and the two posted events.
 */
package com.quasanex.app.huov7.task.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.ScoreExchangeEvent;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old score mall: the score, the goods, and exchanging one after the identity and phone checks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScoreMallActivityTest extends ScreenTestSupport {

    @Test
    public void goodsAreExchangedAfterTheIdentityAndPhoneChecks() throws Exception {
        // The identity and phone checks are both served status 1, so neither blocks the exchange
        // that follows.
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":120}");
        api.put("api/v7/score/goodsList", "{\"count\":1,\"list\":[{\"id\":7,\"price\":100,\"ptbPrice\":10}]}");
        api.put("api/v7/user/identity/isIdentify", "{\"status\":1}");
        api.put("api/v7/user/phone/isBindMobile", "{\"status\":1}");
        api.put("api/v7/score/buy", "{\"status\":1}");
        // Nothing in the app opens this screen (the new score mall took its place): opened by its class.
        ScoreMallActivity mall = setUp(ScoreMallActivity.class, new Intent(host, ScoreMallActivity.class));
        View root = mall.getWindow().getDecorView();
        // The score and the goods come from separate requests, so the wait covers both. "10平台币" is
        // built from ptbPrice 10.
        waitOnMainLooper(() -> find(root, "我的积分：120") != null && find(root, "10平台币") != null, 5000);
        assertEquals("1", sent("api/v7/score/goodsList").param("page"));

        tap(root.findViewById(R.id.tv_exchange));
        // The dialog appears asynchronously. It counts as shown once its text carries price 100 as
        // the points to be spent.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您将消耗100积分"), 5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The same dialog also names the 10 platform coins from ptbPrice.
        assertTrue(shows(dialog.getWindow().getDecorView(), "兑换10个平台币"));
        tap(dialog.findViewById(R.id.tv_confirm_exchange));
        // The buy request carries the goods id 7 as the string "7".
        assertEquals("7", sentTo("api/v7/score/buy").param("id"));
        waitOnMainLooper(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the success toast, the confirm dialog must already be dismissed.
        assertTrue(!dialog.isShowing());
        // A successful exchange posts both a ScoreExchangeEvent and a TaskHallUpdateEvent, so
        // other screens can refresh.
        assertTrue(events.stream().anyMatch(e -> e instanceof ScoreExchangeEvent));
        assertTrue(events.stream().anyMatch(e -> e instanceof TaskHallUpdateEvent));
    }
}
