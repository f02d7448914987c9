package com.quasanex.app.huov7.coupon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.coupon.model.CouponCountEvent;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The coupon screens, opened as the user centre and the newbie welfare page open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CouponScreensTest extends ScreenTestSupport {

    @Test
    public void myCouponsWithTheirCounts() throws Exception {
        // The reply gives counts for both tabs together with the first page of usable coupons.
        api.put("api/v7/coupon/myAvailableListV2", "{\"lastId\":9,\"availableCount\":3,\"unavailableCount\":1,"
                + "\"list\":[{\"name\":\"新人券\",\"amount\":\"10\",\"withAmount\":\"100\",\"endTime\":1700000000}]}");
        CouponActivity coupons = open(CouponActivity.class, CouponActivity::start);
        // Tab titles are built from the counts, for example availableCount 3 gives "可使用(3)" and
        // unavailableCount 1 gives "不可使用(1)".
        waitOnMainLooper(() -> coupons.tablayout.getTitleView(0).getText().toString().equals("可使用(3)"), 5000);

        assertEquals("不可使用(1)", coupons.tablayout.getTitleView(1).getText().toString());
        View page = coupons.viewpager.getChildAt(0);
        waitOnMainLooper(() -> shows(page, "新人券"), 5000);
        // The withAmount "100" becomes the threshold text "满100元可用".
        assertTrue(shows(page, "满100元可用"));
        ApiStandIn.Received sent = api.received().get(0);
        assertEquals("api/v7/coupon/myAvailableListV2", sent.path);
        // The first page is requested with lastId "0" and pageSize "20". The lastId 9 in the reply
        // matters only for a later page.
        assertEquals("0", sent.param("lastId"));
        assertEquals("20", sent.param("pageSize"));
        // Loading the list also posts a CouponCountEvent.
        assertTrue(events.stream().anyMatch(e -> e instanceof CouponCountEvent));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void snatchCouponsBookAndTake() throws Exception {
        // The start or end time is in epoch seconds, two days and 600 s ahead, so both coupons
        // fall well inside a future window however long the test takes.
        long inTwoDays = System.currentTimeMillis() / 1000 + 2 * 86400 + 600;
        api.put("api/v7/coupon/snatch/list", "{\"couponList\":["
                + "{\"activityCouponId\":11,\"amount\":5,\"couponType\":1,\"status\":1,\"prebookCount\":8,\"startTime\":" + inTwoDays + ",\"validType\":2,\"validDays\":7},"
                + "{\"activityCouponId\":12,\"amount\":20,\"couponType\":2,\"withAmount\":200,\"status\":2,\"takePercent\":40,\"endTime\":" + inTwoDays + ",\"validType\":2,\"validDays\":3}],"
                + "\"gameList\":[{\"gameName\":\"星海\",\"playerCount\":120,\"couponCounts\":2,\"sumAmount\":25}]}");
        SnatchCouponActivity snatch = open(SnatchCouponActivity.class, SnatchCouponActivity::start);
        View root = snatch.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "星海"), 5000);

        // Coupon 11 (status 1) is a coming one and shows its prebook count, while coupon 12
        // (status 2) is running and shows its withAmount threshold and the taken share "已领40%".
        assertTrue(shows(root, "8人预约"));
        assertTrue(shows(root, "满200可用"));
        assertTrue(shows(root, "已领40%"));
        // The game row shows its coupon count as "游戏代金券*2".
        assertTrue(shows(root, "游戏代金券*2"));

        // the running coupon is taken, and then shows the way to use it
        api.put("api/v7/coupon/snatch/take", "{}");
        // Only the running coupon has this take button, so the tap lands on coupon 12.
        tap(find(root, "立即领券"));
        // After a successful take, the row's button switches to the way to use the coupon.
        waitOnMainLooper(() -> shows(root, "去使用"), 5000);
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/coupon/snatch/take", sent.path);
        assertEquals("12", sent.param("activityCouponId"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        // the coming one books a reminder
        api.put("api/v7/coupon/snatch/prebook", "{}");
        // The first row is the coming coupon: its reminder container is visible with the prebook
        // count, and it shows no taken share.
        View remind = snatch.rclv_coupons.getChildAt(0).findViewById(com.quasanex.app.huov7.R.id.ll_remind_container);
        assertTrue(seen(remind) && shows(remind, "8人预约"));
        assertFalse(shows(snatch.rclv_coupons.getChildAt(0), "已领"));
        tap(remind);
        // Booking turns the reminder into a cancel option, and the request names coupon 11.
        waitOnMainLooper(() -> shows(root, "取消提醒"), 5000);
        assertEquals("11", lastSent().param("activityCouponId"));
    }

    @Test
    public void theUnusableTab() throws Exception {
        api.put("api/v7/coupon/myAvailableListV2", "{\"lastId\":0,\"availableCount\":0,\"unavailableCount\":1,\"list\":[]}");
        api.put("api/v7/coupon/myUnavailableListV2", "{\"lastId\":6,\"list\":[{\"name\":\"过期券\",\"amount\":\"5\","
                + "\"withAmount\":\"0\",\"endTime\":1600000000}]}");
        CouponActivity coupons = open(CouponActivity.class, CouponActivity::start);
        // Selecting the second page is what sends the unusable-list request, so its reply must be
        // registered before this line.
        coupons.viewpager.setCurrentItem(1);
        View page = coupons.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(page, "过期券"), 5000);

        // A withAmount of "0" is shown as "无门槛" instead of a threshold.
        assertTrue(shows(page, "无门槛"));
        // The unusable list starts from lastId "0" with pageSize "20", the same paging as the
        // usable list.
        ApiStandIn.Received sent = sent("api/v7/coupon/myUnavailableListV2");
        assertEquals("0", sent.param("lastId"));
        assertEquals("20", sent.param("pageSize"));
    }
}
