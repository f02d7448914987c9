package com.quasanex.app.huov7.weekWelfare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.weekWelfare.model.ReceiveWelfareEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page's weekly welfare tab, shown as the home pager makes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WeekWelfareFragmentTest extends ScreenTestSupport {

    /**
     * today is the day number the detail reports and honourLevel the level the honour centre
     * answers; every status is 0, so each award is still open to take.
     */
    private View showOn(int today, int honourLevel) throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/DailyWelfare/dailyWelfareDetail", "{\"today\":" + today + ",\"info\":{\"vip\":{\"vipStatus\":0},"
                + "\"monthlyCard\":{\"monthlyCardStatus\":0,\"ptbStatus\":0},\"gloryVip\":{\"couponStatus\":0}}}");
        api.put("api/v7/gloryVip/center", "{\"memVipInfo\":{\"level\":" + honourLevel + "}}");
        return show(WeekWelfareFragment.newInstance()).getView();
    }

    @Test
    public void onMondayTheVipDayIsShownAndItsTrialTaken() throws Exception {
        api.put("api/v7/DailyWelfare/receiveVip", "{\"status\":1}");
        View page = showOn(1, 0);
        // The day's description names the award too: the button is the one with just its name.
        waitOnMainLooper(() -> find(page, "领取2天VIP会员") != null, 5000);
        View receive = find(page, "领取2天VIP会员");
        assertTrue(shows(page, "VIP会员日"));
        assertTrue(seen(receive));
        assertTrue(seen(find(page, "每日任务")));

        // Taking the award sends the receive request, then the detail is loaded a second time, a
        // ReceiveWelfareEvent is posted, and a dialog is showing.
        tap(receive);
        sentTo("api/v7/DailyWelfare/receiveVip");
        waitOnMainLooper(() -> count("api/v7/DailyWelfare/dailyWelfareDetail") >= 2, 5000);
        assertTrue(events.stream().anyMatch(e -> e instanceof ReceiveWelfareEvent));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The reload's honour level comes back before the page goes.
        waitOnMainLooper(() -> count("api/v7/gloryVip/center") >= 2, 5000);
        // The sleep and idle let the second honour answer be handled on the main looper before the
        // test ends.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFridayCouponNeedsHonourLevelTwo() throws Exception {
        View page = showOn(5, 1);
        waitOnMainLooper(() -> find(page, "领取3元无门槛券") != null, 5000);
        View coupon = find(page, "领取3元无门槛券");
        assertTrue(shows(page, "荣誉会员日"));

        // Level 1 is below the needed 2: the login check still goes out, then a toast refuses and
        // no take request is sent.
        tap(coupon);
        sentTo("api/v7/user/isLogin");
        waitOnMainLooper(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("V2及以上用户才能领取哦", ShadowToast.getTextOfLatestToast());
        assertNull(sent("api/v7/DailyWelfare/takeGloryVipWelfare"));
    }
}
