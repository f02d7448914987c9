/*
 * Robolectric tests for each honour VIP privilege page, opened the way the detail screen hosts it.
 * Each test registers a JSON reply on `api` for the page's endpoint. It then checks the texts the
 * page shows, the claim or purchase requests it sends, the events it posts and the toast it ends
 * with. page() opens HonorVipPrivilegeDetailActivity at a level and index and returns the view of
 * the hosted fragment of the wanted type. Claim tests tap the button and wait for a
 * RefreshWelfareCenterEvent before reading the toast. Purchase tests call the pay dialog's bridge
 * with unpaid and paid results and count how often the page's endpoint is requested.
 */
package com.quasanex.app.huov7.honor_vip.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipPrivilegeDetailActivity;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.ui.IdentifyWebActivity;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The honour VIP privilege pages, each opened as the VIP centre opens it: the detail screen at its index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HonorVipPrivilegePagesTest extends ScreenTestSupport {

    /** The page of the given type, on the detail screen opened at index for a user of level. */
    private View page(Class<? extends Fragment> type, int level, int index) {
        // The fragment is found only if the pager has created it, so the index given should be the
        // index of that type's page.
        HonorVipPrivilegeDetailActivity screen = open(HonorVipPrivilegeDetailActivity.class,
                h -> HonorVipPrivilegeDetailActivity.start(h, level, index));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Names the missing type, so a wrong index fails with a clear message rather than a null
        // view.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private boolean posted(Class<?> type) {
        // Looks at every event recorded so far, so an event posted by an earlier step of the same
        // test also counts.
        return events.stream().anyMatch(type::isInstance);
    }

    /** The pay page's bridge in the buy dialog shown last. */
    private static CommonJsForWeb payBridge(Dialog dialog) {
        // Finds the WebView inside the dialog's window and returns the object registered on it
        // under the JavaScript name huosdk; tests call it in place of the pay page.
        return (CommonJsForWeb) shadowOf(webView(dialog.getWindow().getDecorView())).getJavascriptInterface("huosdk");
    }

    @Test
    public void upgradeAwardTakesTheLevelTheButtonNames() throws Exception {
        SdkConstant.isLogin = true;
        // The reply lets the user take the award for level 2 while the current level is 3; the
        // button names buttonShowLevel, and the coupon's withAmount of 30 appears in its condition
        // line.
        api.put("api/v7/gloryVip/upgradeAward", "{\"currentVipLevel\":3,\"canTook\":true,\"buttonShowLevel\":2,"
                + "\"couponInfoList\":[{\"amount\":5,\"withAmount\":30,\"couponType\":2}]}");
        api.put("api/v7/gloryVip/takeUpgradeAward", "{\"status\":1}");
        View page = page(HonorVipUpgradeAwardFragment.class, 3, 0);

        View button = waitForText(page, "领取V2基金");
        assertTrue(shows(page, "恭喜您晋级成为V3"));
        assertTrue(shows(page, "满30元可用"));
        tap(button);
        // The claim sends the button's level, 2, not the current level 3.
        assertEquals("2", sentTo("api/v7/gloryVip/takeUpgradeAward").param("level"));
        // The toast is read only after the refresh event arrives, since both follow the claim
        // reply.
        waitOnMainLooper(() -> posted(RefreshWelfareCenterEvent.class), 5000);
        assertEquals("领取V2奖励成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void birthdayAwardIsTakenOnTheBirthday() throws Exception {
        SdkConstant.isLogin = true;
        // currentDate equals birthday and took is false, so the page offers the claim button.
        api.put("api/v7/gloryVip/birthdayAward", "{\"currentVipLevel\":2,\"realName\":true,\"took\":false,"
                + "\"currentDate\":\"2024-05-09\",\"birthday\":\"2024-05-09\",\"couponInfoList\":[{\"amount\":8,\"couponType\":1}]}");
        api.put("api/v7/gloryVip/takeBirthdayAward", "{\"status\":1}");
        View page = page(HonorVipBirthdayWelfareFragment.class, 2, 1);

        View button = waitForText(page, "领取我的生日红包");
        assertTrue(shows(page, "您过生日我送福利"));
        tap(button);
        // Called only for its check that the claim request was sent.
        sentTo("api/v7/gloryVip/takeBirthdayAward");
        waitOnMainLooper(() -> posted(RefreshWelfareCenterEvent.class), 5000);
        assertEquals("领取生日福利成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPassedBirthdayNamesNextYearsDate() throws Exception {
        SdkConstant.isLogin = true;
        // The birthday's month and day fall before currentDate in the same year, so the page names
        // the birthday one year later and the button is disabled.
        api.put("api/v7/gloryVip/birthdayAward", "{\"currentVipLevel\":2,\"realName\":true,\"took\":false,"
                + "\"currentDate\":\"2024-06-01\",\"birthday\":\"2024-05-09\",\"couponInfoList\":[]}");
        View page = page(HonorVipBirthdayWelfareFragment.class, 2, 1);

        View button = waitForText(page, "2025-05-09可领取生日福利");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aBirthdayAwardWaitingForTheRealNameShowsOnceTheRealNamePageCloses() throws Exception {
        SdkConstant.isLogin = true;
        // realName false with an empty birthday makes the page show the real-name prompt instead
        // of a date; two coupons are listed.
        String award = "{\"currentVipLevel\":2,\"realName\":false,\"took\":false,\"currentDate\":\"2024-05-09\","
                + "\"birthday\":\"\",\"couponInfoList\":[{\"amount\":8,\"couponType\":1},{\"amount\":5,\"couponType\":1}]}";
        api.put("api/v7/gloryVip/birthdayAward", award);
        View page = page(HonorVipBirthdayWelfareFragment.class, 2, 1);
        waitForText(page, "完善实名信息可领");

        tap(find(page, "领取我的生日红包"));
        // Without a real name, the claim tap starts IdentifyWebActivity instead of sending a
        // claim.
        IdentifyWebActivity identify = openStarted(host, IdentifyWebActivity.class);
        // The user gives the real name (with the birthday) and closes the page.
        api.put("api/v7/gloryVip/birthdayAward", award.replace("\"realName\":false", "\"realName\":true")
                .replace("\"birthday\":\"\"", "\"birthday\":\"2024-05-09\""));
        // The identity page is backed out of and its lifecycle run to destroy; the birthday page
        // then reloads and gets the reply registered just above.
        identify.onBackPressed();
        controller.pause().stop().destroy();
        // Seeing the birthday heading proves the reload happened after the identity page closed.
        waitForText(page, "您过生日我送福利");
    }

    @Test
    public void weekendCouponsAreTakenAtTheWeekend() throws Exception {
        SdkConstant.isLogin = true;
        // weekend true and took false make the one-tap claim available; weekPeriodStr goes into
        // the title's brackets and level 4 into the exclusive label.
        api.put("api/v7/gloryVip/weekendAward", "{\"currentVipLevel\":4,\"weekend\":true,\"took\":false,"
                + "\"weekPeriodStr\":\"6.1-6.7\",\"couponInfoList\":[{\"amount\":3,\"couponType\":1}]}");
        api.put("api/v7/gloryVip/takeWeekendAward", "{\"status\":1}");
        View page = page(HonorVipWeekendCouponFragment.class, 4, 4);

        View button = waitForText(page, "一键领取本周红包");
        assertTrue(shows(page, "周周领券(6.1-6.7)"));
        assertTrue(shows(page, "V4专享"));
        tap(button);
        sentTo("api/v7/gloryVip/takeWeekendAward");
        waitOnMainLooper(() -> posted(RefreshWelfareCenterEvent.class), 5000);
        assertEquals("领取本周红包成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDoubleCardIsBoughtOnlyOnceThePayPageReportsItPaid() throws Exception {
        SdkConstant.isLogin = true;
        api.put("api/v7/gloryVip/redoubleCard", "{\"monthlyCardStatus\":1,\"currentVipLevel\":3,"
                + "\"list\":[{\"cardType\":2,\"name\":\"省钱加倍卡\",\"times\":3,\"needLevel\":1,\"price\":\"6\"}]}");
        // Index 5 is the double-card page.
        View page = page(HonorVipDoubleCardFragment.class, 3, 5);
        RecyclerView list = page.findViewById(R.id.rlv_double_card_list);
        waitOnMainLooper(() -> list.getChildCount() > 0, 5000);
        assertTrue(shows(list, "¥6"));

        tap(list.getChildAt(0).findViewById(R.id.ll_container));
        // Read straight after the tap, with no wait, because the buy dialog is shown
        // synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "省钱加倍卡"));
        CommonJsForWeb bridge = payBridge(dialog);
        // Result 0 is an unpaid report: the dialog closes, but the card list is not requested
        // again.
        bridge.payResult(CommonJsForWeb.TYPE_DOUBLE_CARD, 0);
        waitOnMainLooper(() -> !dialog.isShowing(), 5000);
        // One request only, the initial load.
        assertEquals(1, count("api/v7/gloryVip/redoubleCard"));

        tap(list.getChildAt(0).findViewById(R.id.ll_container));
        // Result 1 reports the card paid: the page reloads its cards, making the second request,
        // and the dialog shown last closes.
        payBridge(ShadowDialog.getLatestDialog()).payResult(CommonJsForWeb.TYPE_DOUBLE_CARD, 1);
        waitOnMainLooper(() -> count("api/v7/gloryVip/redoubleCard") == 2, 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void halfPriceCouponsAreBoughtThroughThePayPage() throws Exception {
        SdkConstant.isLogin = true;
        // One purchase left this week and one coupon of 10 off 20; the title carries
        // weekPeriodStr.
        api.put("api/v7/gloryVip/buyCoupon", "{\"currentVipLevel\":5,\"remainBuyCouponTimes\":1,\"weekPeriodStr\":\"6.1-6.7\","
                + "\"couponList\":[{\"amount\":10,\"withAmount\":20,\"couponType\":2}]}");
        View page = page(HonorVipHalfPriceFragment.class, 5, 6);

        View buy = waitForText(page, "立即购买");
        assertTrue(shows(page, "5折购券(6.1-6.7)"));
        tap(buy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A paid report closes the pay dialog, reloads the coupons (at least two requests in all)
        // and opens a separate bought dialog, told apart from the pay dialog by identity.
        payBridge(dialog).payResult(CommonJsForWeb.TYPE_HALF_PRICE_COUPON, 1);
        waitOnMainLooper(() -> count("api/v7/gloryVip/buyCoupon") >= 2, 5000);
        assertFalse(dialog.isShowing());
        // The bought dialog is up.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newGameRebatesShowThreeUntilExpanded() throws Exception {
        // Builds four rebate rows with gameIds 1 to 4 and matching numbered names; four is one
        // more than the collapsed list holds.
        StringBuilder list = new StringBuilder("{\"list\":[");
        for (int i = 1; i <= 4; i++) {
            list.append(i > 1 ? "," : "").append("{\"gameId\":").append(i).append(",\"gameName\":\"游戏").append(i)
                    .append("\",\"totalRechargeAmount\":\"100\",\"rebateAmount\":\"10\",\"endTime\":1700000000}");
        }
        api.put("api/v7/gloryVip/newGameRebate", list.append("]}").toString());
        View page = page(HonorVipNewGameRebateFragment.class, 1, 7);
        RecyclerView rebates = page.findViewById(R.id.rlv_rebate_list);
        View expand = page.findViewById(R.id.iv_show_all_rebate);

        // The expand button becomes visible only once the list has loaded, so its visibility
        // serves as the load signal.
        waitOnMainLooper(() -> expand.getVisibility() == View.VISIBLE, 5000);
        // Collapsed, the adapter holds three of the four rows; each tap on the expand button
        // toggles between four and three.
        assertEquals(3, rebates.getAdapter().getItemCount());
        tap(expand);
        assertEquals(4, rebates.getAdapter().getItemCount());
        tap(expand);
        assertEquals(3, rebates.getAdapter().getItemCount());
    }
}
