/*
 * Drives the coupon detail screen against stubbed API answers. Each test opens the screen through
 * open() with couponId c7, then waits until the loading view is gone before it reads any field.
 * One test loads a full detail and exchanges points for the coupon. Another loads a detail that
 * carries a fail hint, which leaves the exchange button disabled. The last stubs nothing for the
 * first load, so it fails, and expects the retry view to load the detail once an answer is
 * stubbed.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A coupon's detail from the API, and exchanging points for it. */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailActivityTest extends ScreenTestSupport {

    /**
     * Builds the activity with the couponId extra and takes it through setup, so the detail
     * request goes out while the screen starts.
     */
    private CouponDetailActivity open() {
        Intent intent = new Intent(app, CouponDetailActivity.class).putExtra("couponId", "c7");
        return Robolectric.buildActivity(CouponDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCouponAndExchangesIt() throws Exception {
        api.put("api/v7/coupon/detail", "{\"name\":\"10 off 100\",\"amount\":\"¥10\",\"exchangeScore\":500,"
                + "\"percent\":40,\"endTime\":1700000000,\"scope\":\"All games\",\"func\":\"On recharge\",\"myScore\":800}");
        CouponDetailActivity screen = open();
        waitOnMainLooper(() -> screen.loadview.getVisibility() == View.GONE, 5000);

        assertEquals("10 off 100", screen.tvCouponeName.getText().toString());
        assertEquals("500积分", screen.tvExchangeScore.getText().toString());
        assertEquals(40, screen.pbProgressBar.getProgress());
        assertEquals("我的积分：800", screen.tvMyScore.getText().toString());
        assertTrue(screen.btnExchange.isEnabled());
        // received() keeps requests in the order they were sent, so index 0 is the detail request
        // and index 1 further down is the exchange.
        assertEquals("c7", api.received().get(0).param("couponId"));

        // The exchange answer carries no data. The success toast is the only sign that the click
        // reached the exchange call, so the test polls for it before reading the second request.
        api.put("api/v7/score/exchangeCoupon", "null");
        screen.btnExchange.performClick();
        waitOnMainLooper(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("api/v7/score/exchangeCoupon", api.received().get(1).path);
        assertEquals("c7", api.received().get(1).param("couponId"));
    }

    @Test
    public void aCouponThatCannotBeExchangedSaysWhy() throws Exception {
        api.put("api/v7/coupon/detail", "{\"name\":\"Gone\",\"failHint\":\"Not enough points\"}");
        CouponDetailActivity screen = open();
        waitOnMainLooper(() -> screen.loadview.getVisibility() == View.GONE, 5000);

        assertEquals("Not enough points", screen.tvFailHint.getText().toString());
        assertFalse(screen.btnExchange.isEnabled());
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        CouponDetailActivity screen = open();
        // No detail is stubbed yet, so the first and only request fails. The loading view's child
        // at index 1 is the retry view, and it is expected visible only after that request.
        // Stubbing the answer before the click lets the retry succeed.
        waitOnMainLooper(() -> api.received().size() == 1 && screen.loadview.getChildAt(1).getVisibility() == View.VISIBLE, 5000);
        api.put("api/v7/coupon/detail", "{\"name\":\"Back\"}");
        screen.loadview.getChildAt(1).performClick();
        waitOnMainLooper(() -> "Back".equals(screen.tvCouponeName.getText().toString()), 5000);
    }
}
