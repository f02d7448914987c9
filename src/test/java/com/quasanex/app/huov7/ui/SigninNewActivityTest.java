/*
 * Opens the daily sign-in screen once for a VIP and once for a non-VIP, by setting
 * SdkConstant.vipInfo and the replies for the sign-in and balance calls. The VIP case checks the
 * level's score range, today's entry, the re-sign and pending marks, the day's score, the balance
 * and the retroactive count. The non-VIP case checks the week award and the VIP offer. It then
 * follows the score-mall entry and checks the mall's top-to-bottom order and its tab colors.
 * vipInfo is a shared static, so it is reset after each test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.game.sdk.SdkConstant;
import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.welvivex.application.BaseApplication;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The daily sign-in, as the mine tab's 每日签到 opens it, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SigninNewActivityTest extends ScreenTestSupport {

    @After
    public void forgetTheVip() {
        // Clearing the static keeps one test's VIP state from reaching the next test.
        SdkConstant.vipInfo = null;
    }

    @Test
    public void aVipSeesTheSignDaysAndTheScoreRangeOfTheirLevel() throws Exception {
        // The mine tab keeps the VIP state the server gave it.
        SdkConstant.vipInfo = GsonUtil.getGson().fromJson("{\"vipStatus\":2,\"vipLevel\":3}", ExtentionVipInfo.class);
        // score_remain is the balance later expected in tv_score.
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":120}");
        // The server lists today first.
        api.put("api/v7/sign/access", "{\"signInfo\":{\"serialDay\":1,\"totalDay\":9,\"vipStatus\":2,\"vipLevel\":3,"
                + "\"remain_resign_num\":4,\"signScoreMin\":10,\"signScoreMax\":60,\"canGainScore\":10,\"vipResignNum\":5,"
                + "\"signList\":[{\"date\":\"2024-01-02\",\"score\":10,\"status\":0},"
                + "{\"date\":\"2024-01-01\",\"score\":5,\"status\":1},{\"date\":\"2023-12-31\",\"score\":5,\"status\":0}]}}");
        SigninNewActivity signin = open(SigninNewActivity.class, SigninNewActivity::launch);
        View root = signin.getWindow().getDecorView();
        // The headline joins vipLevel 3 with signScoreMin 10 and signScoreMax 60: VIP3 and +10~60.
        waitOnMainLooper(() -> find(root, "当前是VIP3，每日签到+10~60积分") != null, 5000);
        assertNotNull(find(root, "今天"));
        // The second listed date must appear as its month and day joined by a dot.
        assertTrue(seen(find(root, "01.01")));
        assertTrue(seen(find(root, "补签")));
        assertTrue(seen(find(root, "待签")));
        assertTrue(seen(signin.findViewById(R.id.iv_signin)));
        // canGainScore 10 gives the 今日+10 line.
        assertNotNull(find(root, "今日+10"));
        assertEquals("120", signin.tv_score.getText().toString());
        // A VIP is offered no VIP, and sees the retroactive signs of the month instead.
        assertFalse(signin.findViewById(R.id.tv_goto_vip).isShown());
        // For a VIP, the VIP offer is not shown while the retroactive count is on screen.
        assertTrue(seen(signin.findViewById(R.id.tv_retroactive_count)));
    }

    @Test
    public void aNonVipIsOfferedTheVipAndReachesTheScoreMall() throws Exception {
        // Only the fields this case needs. vipStatus 0 marks a non-VIP, and one 3-day week award
        // must show as 本周3天 and +20积分.
        api.put("api/v7/sign/access", "{\"signInfo\":{\"vipStatus\":0,\"canGainScore\":5,"
                + "\"weekSignAward\":[{\"days\":3,\"award\":\"+20积分\",\"status\":1}],"
                + "\"signList\":[{\"date\":\"2024-01-02\",\"score\":5,\"status\":0}]}}");
        SigninNewActivity signin = open(SigninNewActivity.class, SigninNewActivity::launch);
        View root = signin.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "本周3天") != null, 5000);
        assertTrue(seen(find(root, "+20积分")));
        assertFalse(signin.findViewById(R.id.tv_retroactive_count).isShown());

        View vip = find(root, "开通会员");
        assertTrue(seen(vip));
        tap(vip);
        // started() reads the intent the screen launched, which must target the VIP center.
        assertEquals(VipCenterNewActivity.class.getName(), started(signin).getComponent().getClassName());
        View mall = signin.findViewById(R.id.ll_score_mall);
        assertTrue(seen(mall) && find(mall, "积分商城") != null);
        // The balance reply is swapped before the mall opens, so seeing 1249 on the mall page
        // shows the mall's own request was answered.
        api.put("api/v7/amount/userAmountInfo", "{\"score_remain\":1249}");
        tap(mall);
        ScoreMallNewActivity shop = openStarted(signin, ScoreMallNewActivity.class);
        // From the top: the title, the score under its label, the entries, the tabs, the goods.
        View page = shop.getWindow().getDecorView();
        waitForText(page, "1249");
        // above holds the previous view's top and starts at -1, so a first view at top 0 still
        // passes. Each later view must lie strictly lower than the one before.
        int above = -1;
        for (View view : Arrays.<View>asList(find(page, "积分商城"), find(page, "我的积分"), shop.findViewById(R.id.tv_my_score),
                shop.findViewById(R.id.tv_exchange_record), shop.findViewById(R.id.tablayout), shop.findViewById(R.id.vp_score_goods))) {
            assertTrue(seen(view) && onScreen(view).top > above);
            above = onScreen(view).top;
        }
        // The selected tab's title dark and opaque, the others gray.
        int selected = find(shop.findViewById(R.id.tablayout), "平台币").getCurrentTextColor();
        // Alpha 0xFF is fully opaque. A smaller red channel than the unselected tab's title marks
        // the selected title as the darker one.
        assertEquals(0xFF, Color.alpha(selected));
        assertTrue(Color.red(selected) < Color.red(find(shop.findViewById(R.id.tablayout), "游戏礼包").getCurrentTextColor()));
    }
}
