/*
 * A Robolectric test of buying the month card. The card screen loads the user and the card list,
 * the buy button starts the web pay page, and the page's JavaScript bridge reports the result.
 * listStatus() reads the status parameter of the latest card-list request, which follows whether
 * the screen treats the card as bought. An unpaid report reloads with status 0 and leaves the pay
 * page open; a paid one reloads with status 1 and finishes it.
 */
package com.quasanex.app.huov7.monthcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Buying the month card: the buy button opens the server's pay page, which reports the payment
 * through its bridge; nothing is bought until the page (here the test) reports it paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class MonthCardBuyTest extends ScreenTestSupport {

    /**
     * Walks the received requests in order and keeps the last card-list status, or returns null
     * before any card-list request.
     */
    private String listStatus() {
        String status = null;
        for (ApiStandIn.Received r : api.received()) {
            if (r.path.equals("api/v7/monthlyCard/list")) {
                status = r.param("status");
            }
        }
        return status;
    }

    @Test
    public void theCardIsInUseOnlyOnceThePayPageReportsItPaid() throws Exception {
        LoginControl.saveToken("tok-5");
        api.put("api/v7/user/isLogin", "{}");
        // User detail with card status 0: not bought, so the buyer count shows and the claim
        // button stays hidden.
        api.put("api/v7/user/detail", "{\"nickname\":\"小明\",\"monthlycard\":{\"status\":0}}");
        api.put("api/v7/monthlyCard/list", "{\"count\":\"88\",\"list\":[]}");
        MonthCardActivity card = open(MonthCardActivity.class, h -> MonthCardActivity.launch(h, 0));
        // Waits up to 15 s for the first card-list request.
        waitOnMainLooper(() -> listStatus() != null, 15000);
        // Not bought yet: the buyers so far show, today's claim does not.
        assertTrue(seen(waitForText(card.findViewById(android.R.id.content), "已有88人购买")));
        assertFalse(card.findViewById(R.id.tv_get).isShown());

        tap(card.findViewById(R.id.tv_buy_monthcard));
        // peek leaves the intent queued; getNextStartedActivity below takes it.
        waitOnMainLooper(() -> shadowOf(card).peekNextStartedActivity() != null, 15000);
        Intent payIntent = shadowOf(card).getNextStartedActivity();
        assertEquals(ChargeActivityForWap.class.getName(), payIntent.getComponent().getClassName());
        assertTrue(payIntent.getStringExtra("url").endsWith("api/v7/monthlyCard/buy"));

        // Builds the pay activity from the started intent and runs it through setup, the usual
        // create, start and resume steps.
        ChargeActivityForWap pay = Robolectric.buildActivity(ChargeActivityForWap.class, payIntent).setup().get();
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(webView(pay.getWindow().getDecorView())).getJavascriptInterface("huosdk");
        // The unpaid reload reaches the stand-in before the paid one is asked for.
        long lists = count("api/v7/monthlyCard/list");
        bridge.payResult(CommonJsForWeb.TYPE_MONTH_CARD, 0);
        waitOnMainLooper(() -> count("api/v7/monthlyCard/list") > lists, 15000);
        assertEquals("0", listStatus());
        assertFalse(pay.isFinishing());

        bridge.payResult(CommonJsForWeb.TYPE_MONTH_CARD, 1);
        // Paid: the next reload asks with status 1 and the pay page finishes.
        waitOnMainLooper(() -> "1".equals(listStatus()), 15000);
        assertTrue(pay.isFinishing());
    }
}
