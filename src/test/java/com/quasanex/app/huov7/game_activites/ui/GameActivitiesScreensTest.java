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
        intent.putExtra("gameid", "88");
        intent.putExtra("gameName", "星海");
        Game_Player_Club_Activity club = Robolectric.buildActivity(Game_Player_Club_Activity.class, intent).setup().get();
        View root = club.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(root, "版本更新"), 5000);

        assertEquals("星海", ((TextView) club.findViewById(R.id.tv_titleName)).getText().toString());
        assertTrue(shows(root, "开服公告"));
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/game/officialNews", sent.path);
        assertEquals("88", sent.param("gameId"));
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
        waitOnMainLooper(() -> shows(root, "98.0元"), 5000);
        ApiStandIn.Received sent = lastSent();
        assertEquals("api/v7/game/activityRechargeOrderList", sent.path);
        assertEquals("7", sent.param("activityId"));
        assertEquals("42", sent.param("mgMemId"));
        assertEquals("2024-05-01", sent.param("date"));

        View confirm = orders.findViewById(com.quasanex.app.huov7.R.id.tv_confirm);
        click(confirm);
        assertEquals("请选择充值订单", ShadowToast.getTextOfLatestToast());

        // picking one order, then the other, keeps only the last one
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        click(list.getChildAt(0));
        click(list.getChildAt(1));
        click(confirm);
        SingleRechargeOrderConfirmEvent event = (SingleRechargeOrderConfirmEvent) events.stream()
                .filter(e -> e instanceof SingleRechargeOrderConfirmEvent).findFirst().get();
        assertEquals(98f, event.getAmount(), 0f);
        assertEquals(502L, event.getOrderId());
        assertTrue(orders.isFinishing());
    }
}
