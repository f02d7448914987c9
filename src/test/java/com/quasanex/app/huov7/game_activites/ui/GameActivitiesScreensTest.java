package com.quasanex.app.huov7.game_activites.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderConfirmEvent;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The player club and the recharge order picker, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GameActivitiesScreensTest extends ScreenTestSupport {

    @Test
    public void playerClubShowsTheGamesNews() throws Exception {
        api.put("api/v7/game/officialNews", "{\"list\":[{\"title\":\"开服公告\",\"url\":\"https://example.org/n/1\"},"
                + "{\"title\":\"版本更新\",\"url\":\"https://example.org/n/2\"}]}");
        // as GameDetailCommentTopProvider's community card opens it
        Intent intent = new Intent(host, Game_Player_Club_Activity.class);
        // The extras use the keys "gameid" and "gameName"; the request later sends the id under
        // "gameId".
        intent.putExtra("gameid", "88");
        intent.putExtra("gameName", "星海");
        // The activity is built directly with the intent, the way the community card would start
        // it.
        Game_Player_Club_Activity club = Robolectric.buildActivity(Game_Player_Club_Activity.class, intent).setup().get();
        View root = club.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "版本更新"), 5000);

        // The title bar shows the game name passed in the intent.
        assertEquals("星海", ((TextView) club.findViewById(R.id.tv_titleName)).getText().toString());
        assertTrue(shows(root, "开服公告"));
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/game/officialNews", sent.path);
        assertEquals("88", sent.param("gameId"));
        // The first load asks for page "1".
        assertEquals("1", sent.param("page"));
    }

    @Test
    public void pickARechargeOrder() throws Exception {
        api.put("api/v7/game/activityRechargeOrderList", "{\"list\":["
                + "{\"orderId\":501,\"gameName\":\"星海\",\"amount\":30,\"createTime\":1714550400},"
                + "{\"orderId\":502,\"gameName\":\"星海\",\"amount\":98,\"createTime\":1714557600}]}");
        SingleRechargeOrderActivity orders = open(SingleRechargeOrderActivity.class,
                h -> SingleRechargeOrderActivity.start(h, 7L, 42L, "2024-05-01"));
        View root = orders.getWindow().getDecorView();
        // Amounts are shown as floats with a unit, so 98 becomes "98.0元".
        waitOnMainLooper(() -> shows(root, "98.0元"), 5000);
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/game/activityRechargeOrderList", sent.path);
        // The three arguments given to start become the activityId, mgMemId and date of the
        // request, with the numbers sent as strings.
        assertEquals("7", sent.param("activityId"));
        assertEquals("42", sent.param("mgMemId"));
        assertEquals("2024-05-01", sent.param("date"));

        View confirm = orders.findViewById(com.quasanex.app.huov7.R.id.tv_confirm);
        click(confirm);
        // Confirming with nothing picked shows a toast and does not close the screen.
        assertEquals("请选择充值订单", ShadowToast.getTextOfLatestToast());

        // picking one order, then the other, keeps only the last one
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The picker allows one choice: the second tap replaces the first, so the event carries
        // order 502 with 98, not order 501.
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        click(confirm);
        SingleRechargeOrderConfirmEvent event = (SingleRechargeOrderConfirmEvent) events.stream()
                .filter(e -> e instanceof SingleRechargeOrderConfirmEvent).findFirst().get();
        // The amount is compared as a float with zero tolerance, since 98 is exact in binary.
        assertEquals(98f, event.getAmount(), 0f);
        assertEquals(502L, event.getOrderId());
        // Confirming posts the event and then closes the picker.
        assertTrue(orders.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void activityDetailScrollsToEveryStageAndTheApplyButton() throws Exception {
        // Type 1 with four stages; the last, amount 1000, gives the row text "单日累充满1000元".
        api.put("api/v7/game/gameActivityDetail", "{\"id\":5,\"gameId\":88,\"name\":\"五一累充\",\"type\":1,"
                + "\"showApplyButton\":true,\"startDate\":\"2024/05/01\",\"endDate\":\"2024/05/07\",\"startStatus\":2,"
                + "\"applyTimeType\":1,\"applyRule\":1,\"givenTimeType\":2,\"desc\":\"单日累充达标即可申请\","
                + "\"activityStageList\":[{\"amount\":\"100\",\"prizeContent\":[\"钻石x100\"]},"
                + "{\"amount\":\"300\",\"prizeContent\":[\"钻石x300\"]},{\"amount\":\"500\",\"prizeContent\":[\"钻石x500\"]},"
                + "{\"amount\":\"1000\",\"prizeContent\":[\"钻石x1000\"]}]}");
        api.put("api/v7/game/detail", "{\"gameid\":\"88\",\"gamename\":\"星海\",\"size\":\"1G\",\"icon\":\"\","
                + "\"consultInfo\":{\"answerCount\":0,\"playerCount\":5},\"gameTypeList\":[\"仙侠\"]}");
        // as a row of the apply list and of a game's activities opens it
        Game_apply_detial_Activity detail = open(Game_apply_detial_Activity.class, c -> Game_apply_detial_Activity.start(c, "5"));
        View root = detail.getWindow().getDecorView();
        // The game name comes from the second request and the last stage from the first, so the
        // wait covers both replies.
        waitFor(() -> shows(root, "星海") && shows(root, "单日累充满1000元"));
        // The id passed to start is sent as gameActivityId.
        assertEquals("5", sent("api/v7/game/gameActivityDetail").param("gameActivityId"));

        RecyclerView list = detail.findViewById(R.id.rl_list);
        // All four stages get their own row, and each is checked as seen, together with the apply
        // button and the game link below them.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(seen(list.getChildAt(i)));
        }
        assertTrue(seen(detail.findViewById(R.id.tv_applay)));
        View game = detail.findViewById(R.id.ll_go_game_detail);
        assertTrue(seen(game));
        click(game);
        Intent opened = started(detail);
        assertEquals(com.quasanex.app.huov7.ui.GameDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The game link opens GameDetailActivity with the activity's numeric gameId 88 passed as
        // the String "88".
        assertEquals("88", opened.getStringExtra("gameId"));
    }
}
