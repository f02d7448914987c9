/*
 * Saves a log-in token, stubs the platform-welfare answer, opens the welfare page through its
 * start method and taps the take button. The test then checks three things: a
 * ShowFirstRechargeEvent was posted, SdkConstant.isShowWeal became 2, and the latest dialog shows
 * the exchange code from the answer.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The first-charge welfare page, opened as the home page's gift icon opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WealActivityTest extends ScreenTestSupport {

    @Test
    public void theWelfareIsTakenAndItsExchangeCodeShown() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/system/welfare/getPlatformWelfare", "{\"status\":1,\"vipExchangeCode\":\"VIP-7788\"}");
        WealActivity weal = open(WealActivity.class, h -> WealActivity.start(h, "http://v/intro.mp4"));

        tap(weal.findViewById(R.id.tv_get_weal));
        sentTo("api/v7/system/welfare/getPlatformWelfare");
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof ShowFirstRechargeEvent), 5000);
        assertEquals(2, SdkConstant.isShowWeal);
        // isShowWeal is a static that lives for the whole test process, so it goes back to 0
        // straight after the check, or later tests would start with 2.
        SdkConstant.isShowWeal = 0;
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "VIP-7788"));
    }
}
