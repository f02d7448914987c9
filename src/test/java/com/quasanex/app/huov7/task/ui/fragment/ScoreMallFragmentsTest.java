/*
 * Robolectric tests for the score-mall pages, each shown as a fragment in a host activity and fed
 * canned JSON by endpoint path. Each test checks the goods a page lists and the request for its
 * first page. It then walks the exchange flow: tapping exchange, confirming in a dialog found by
 * its text, and checking the exchange request's id plus the visible outcome (a login redirect, a
 * toast, posted bus events, or a disabled button). The last test opens the income-and-spending
 * screen on its score tab and checks the spending rows and the request that filled them.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.game.sdk.SdkConstant;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.welvivex.application.BaseApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The score mall's platform coin, bargain gift and game gift pages: their goods, and exchanging
 * one; and the score's income and spending that the mall's record link opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScoreMallFragmentsTest extends ScreenTestSupport {

    /**
     * `ShadowDialog` tracks only the newest dialog, so this polls up to 5000 ms until the newest
     * one contains the text. This lets a test follow chained dialogs: each call returns whichever
     * dialog replaced the previous one.
     */
    private static Dialog waitForDialogWith(String text) throws InterruptedException {
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void coinGoodsAreExchangedAfterLogIn() throws Exception {
        // One coin item: it costs 100 score (`price`) and yields 10 platform coins (`ptbPrice`),
        // and both values are expected in the list.
        api.put("api/v7/score/goodsList", "{\"count\":1,\"list\":[{\"id\":7,\"price\":100,\"ptbPrice\":10}]}");
        FragmentActivity mall = show(ExchangeCoinFragment.newInstance()).requireActivity();
        View list = mall.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("10平台币"), 5000);
        assertTrue(texts(list).contains("100积分"));
        assertEquals("1", sentTo("api/v7/score/goodsList").param("page"));

        // Without a login, exchange sends the user to the login screen. `getNextStartedActivity`
        // takes that intent off the queue, so it does not leak into later checks.
        tap(mall.findViewById(R.id.tv_exchange));
        assertEquals(LoginActivityV1.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        // `SdkConstant.isLogin` is static, so setting it changes the login check for the second
        // tap, which now opens the confirm dialog instead.
        SdkConstant.isLogin = true;
        tap(mall.findViewById(R.id.tv_exchange));
        Dialog dialog = waitForDialogWith("您确认要使用100积分");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("兑换10平台币"));
        // The buy answer is registered only now, just before confirming, which is the only point
        // where it is requested.
        api.put("api/v7/score/buy", "{}");
        tap(dialog.findViewById(R.id.tv_confirm));
        // The exchange sends the goods `id` (7), not its price.
        assertEquals("7", sentTo("api/v7/score/buy").param("id"));
    }

    @Test
    public void bargainGiftsAreExchanged() throws Exception {
        SdkConstant.isLogin = true;
        // Here the gift `id` and `score` arrive as strings, and the id is sent back unchanged in
        // the exchange request.
        api.put("api/v7/score/bargainGiftList", "{\"count\":1,\"list\":[{\"id\":\"vip30\",\"content\":\"月度VIP\",\"score\":\"500\"}]}");
        // The `msg` of this answer is expected as the latest toast once the exchange succeeds.
        api.put("api/v7/score/exchangeVip", "{\"status\":2,\"msg\":\"兑换成功\"}");
        FragmentActivity mall = show(ExchangeBargainGiftFragment.newInstance()).requireActivity();
        View list = mall.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("月度VIP"), 5000);
        assertTrue(texts(list).contains("500积分"));

        tap(mall.findViewById(R.id.tv_exchange));
        Dialog dialog = waitForDialogWith("您确认要使用500积分");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("兑换月度VIP"));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("vip30", sentTo("api/v7/score/exchangeVip").param("id"));
        waitOnMainLooper(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // `events` collects what was posted to the event bus. A successful exchange must post both
        // a score update and a task-hall update.
        List<Object> posted = events;
        assertTrue(posted.stream().anyMatch(e -> e instanceof UpdateScoreEvent));
        assertTrue(posted.stream().anyMatch(e -> e instanceof TaskHallUpdateEvent));
    }

    @Test
    public void gameGiftsAreExchangedOnce() throws Exception {
        // `isTook` 0 marks a gift not yet taken; `remain` 3 is shown as its stock.
        api.put("api/v7/score/gamePropList", "{\"list\":[{\"goodsId\":15,\"goodsName\":\"神兵礼包\",\"gameName\":\"仙侠\","
                + "\"price\":50,\"remain\":3,\"isTook\":0}]}");
        // The exchange answers with a bare JSON string rather than an object.
        api.put("api/v7/score/exchangeGameProp", "\"ok\"");
        FragmentActivity mall = show(ExchangeGameGiftFragment.newInstance()).requireActivity();
        View list = mall.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("神兵礼包"), 5000);
        assertTrue(texts(list).contains("游戏：仙侠"));
        assertTrue(texts(list).contains("库存：3"));
        assertEquals("1", sent("api/v7/score/gamePropList").param("page"));

        // The exchange button in the row itself opens the confirm dialog.
        tap(find(list, "前往兑换"));
        Dialog dialog = waitForDialogWith("您将消耗50积分");
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals("15", sentTo("api/v7/score/exchangeGameProp").param("goodsId"));
        // After the exchange, the row's button reads 已兑换 and is disabled, so the same gift cannot
        // be exchanged a second time.
        waitOnMainLooper(() -> texts(list).contains("已兑换"), 5000);
        assertTrue(!find(list, "已兑换").isEnabled());
    }

    @Test
    public void aGameGiftExchangedFromItsDetailShowsExchanged() throws Exception {
        api.put("api/v7/score/gamePropList", "{\"list\":[{\"goodsId\":15,\"goodsName\":\"神兵礼包\",\"price\":50,\"remain\":3,\"isTook\":0}]}");
        api.put("api/v7/score/exchangeGameProp", "\"ok\"");
        FragmentActivity mall = show(ExchangeGameGiftFragment.newInstance()).requireActivity();
        View list = mall.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("神兵礼包"), 5000);
        // Tapping the row, rather than its button, opens the gift's detail dialog.
        tap(row(find(list, "神兵礼包")));
        tap(waitForDialogWith("50积分兑换").findViewById(R.id.tv_goto_exchange));
        // The detail dialog's button leads to the same confirm dialog that the row's button opens.
        tap(waitForDialogWith("您将消耗50积分").findViewById(R.id.tv_confirm));
        // After confirming, the newest dialog that shows 已兑换 has its exchange button disabled, and
        // the list row must change as well.
        assertTrue(!waitForDialogWith("已兑换").findViewById(R.id.tv_goto_exchange).isEnabled());
        waitOnMainLooper(() -> texts(list).contains("已兑换"), 5000);
    }

    @Test
    public void theRecordLinkOpensTheScoreSpending() throws Exception {
        api.put("api/v7/amount/scoreFlowList", "{\"count\":1,\"list\":[{\"create_time\":1700000000,\"score\":8,"
                + "\"remarkDetail\":\"兑换礼包\"}]}");
        // The new score mall's record link opens the bills on the score tab, spending first.
        IncomeAndSpendDetailActivity.launchWithSubPosition(host, 1, 1);
        // `setUp` builds the bills screen from the intent that the launch helper queued on `host`.
        IncomeAndSpendDetailActivity bills = setUp(IncomeAndSpendDetailActivity.class, shadowOf(host).getNextStartedActivity());
        View root = bills.getWindow().getDecorView();
        waitOnMainLooper(() -> {
            // The rows come with a layout pass of the screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            // A spending of 8 is shown with a minus sign.
            return find(root, "-8") != null;
        }, 5000);
        assertTrue(find(root, "兑换礼包") != null);
        // `anyMatch` over all received requests tolerates other `scoreFlowList` requests. The test
        // passes if one of them asked for type 2, page 1.
        assertTrue(api.received().stream().anyMatch(r -> r.path.equals("api/v7/amount/scoreFlowList")
                && "2".equals(r.param("type")) && "1".equals(r.param("page"))));
    }
}
