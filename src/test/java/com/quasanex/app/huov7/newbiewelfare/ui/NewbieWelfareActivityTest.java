/*
 * Drives the newbie welfare screen from start to finish under Robolectric. Responses queued with
 * api.put answer the detail, verify and claim paths. The screen is built directly, and the test
 * reads its lists and taps its claim button. The first detail answer fills the coupons, recharge
 * cards and game coupons. The claim request carries the picked card and the saved token. A
 * LOGIN_SUCCESS post on the default EventBus then brings a second detail answer that replaces the
 * coupon list. The token and SdkConstant.isLogin are set before setup because the screen loads
 * with no further trigger.
 */
package com.quasanex.app.huov7.newbiewelfare.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The newbie welfare page, opened directly (no screen of the app opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewbieWelfareActivityTest extends ScreenTestSupport {
    /**
     * Used both to queue the claim answer and to look up what the screen sent to that path.
     */
    private static final String CLAIM = "api/v8/system/welfare/tookChargeCardWelfare";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsTheWelfareAndClaimsThePickedRechargeCard() throws Exception {
        // Of the three given coupons, only type 1 (amount 10) is expected in tv_nolimit_amount,
        // while types 2 and 3 become "¥5" and "¥8" in the coupon list. The two card games make the
        // card list two rows long.
        api.put("api/v7/welfare/welfareDetail", "{"
                + "\"givenCouponInfoList\":[{\"type\":1,\"amount\":10},{\"type\":2,\"amount\":5},{\"type\":3,\"amount\":8}],"
                + "\"isTookCoupon\":false,\"isTookGameCard\":false,\"isBuyThreeGift\":false,"
                + "\"cardGameList\":[{\"cardId\":7,\"gameId\":70,\"gameName\":\"游戏A\"},{\"cardId\":9,\"gameId\":90,\"gameName\":\"游戏B\"}],"
                + "\"couponGameList\":[{\"gameName\":\"游戏C\",\"amount\":20}]}");
        api.put("api/v7/user/isFullVerify", "{\"status\":3}");
        api.put(CLAIM, "{\"isSuccess\":true,\"cdkCode\":\"CDK-1\"}");
        // Set before the screen is built, so the claim below is expected to carry "tok-3" as
        // user_token.
        LoginControl.saveToken("tok-3");
        SdkConstant.isLogin = true;
        NewbieWelfareActivity screen = Robolectric.buildActivity(NewbieWelfareActivity.class).setup().get();

        RecyclerView cards = screen.findViewById(R.id.rlv_recharge_card);
        // The card count reaching 2 shows that the detail answer is bound, and every assertion
        // below reads views that this answer fills.
        waitOnMainLooper(() -> cards.getAdapter().getItemCount() == 2, 5000);
        // The coupon without threshold shows as the amount alone, the others as the list.
        assertEquals("10", ((TextView) screen.findViewById(R.id.tv_nolimit_amount)).getText().toString());
        assertEquals(Arrays.asList("¥5", "¥8"), texts(screen.findViewById(R.id.rlv_newbie_coupons)));
        assertEquals(Arrays.asList("游戏A", "游戏B"), texts(cards));
        List<String> games = texts(screen.findViewById(R.id.rlv_exclusive_game_coupon));
        assertEquals(Arrays.asList("¥20", "游戏C"), games);
        // The gift pack, exclusive coupon and money-card entries are named and can be seen.
        assertTrue(seen(screen.findViewById(R.id.rl_coupon_gift_container))
                && shows(screen.findViewById(R.id.rl_coupon_gift_container), "大礼包"));
        assertTrue(seen(screen.findViewById(R.id.rl_exlusive_coupon_container))
                && shows(screen.findViewById(R.id.rl_exlusive_coupon_container), "专属游戏券"));
        assertTrue(seen(screen.findViewById(R.id.rl_new_coupon_container))
                && shows(screen.findViewById(R.id.rl_new_coupon_container), "省钱卡"));
        TextView get = screen.findViewById(R.id.tv_newbie_recharge_card);
        assertEquals("领取充值卡", get.getText().toString());

        // No card picked: nothing is claimed.
        tap(get);
        waitOnMainLooper(() -> "请先选择一款哦".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Checks the recorded requests rather than any reply: no request to CLAIM exists, so the
        // empty pick stopped before the network.
        assertNull(api.received().stream().filter(r -> r.path.equals(CLAIM)).findFirst().orElse(null));

        // The picked card is claimed; its code shows and the button turns to the user's cards.
        tap(cards.getChildAt(1));
        assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
        tap(get);
        assertEquals("9", sentTo(CLAIM).param("cardId"));
        assertEquals("tok-3", sentTo(CLAIM).param("user_token"));
        waitOnMainLooper(() -> "查看我的充值卡".equals(get.getText().toString()), 5000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The returned cdkCode "CDK-1" is expected among the latest dialog's views, next to the
        // success toast.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("CDK-1"));

        // A reload on login without coupons empties the coupon list.
        api.put("api/v7/welfare/welfareDetail", "{\"isTookCoupon\":true,"
                + "\"cardGameList\":[{\"cardId\":7,\"gameId\":70,\"gameName\":\"游戏A\"},{\"cardId\":9,\"gameId\":90,\"gameName\":\"游戏B\"}],"
                + "\"couponGameList\":[{\"gameName\":\"游戏C\",\"amount\":20}]}");
        // Posting this constant on the default bus is what makes the screen fetch the detail
        // again.
        EventBus.getDefault().post(LoginActivityV1.LOGIN_SUCCESS);
        waitFor(() -> "查看我的优惠券".equals(((TextView) screen.findViewById(R.id.tv_newbie_get)).getText().toString()));
        assertEquals(Arrays.asList(), texts(screen.findViewById(R.id.rlv_newbie_coupons)));
    }
}
