/*
 * Opens the rebate games list, the explanation tab, the application records and the charge-order
 * picker, each against JSON replies put per path. Each test checks what the rows show, where they
 * sit on screen, which parameters the requests carry, and what taps start, post or finish. The
 * order list screen is reached two ways: from an application record to view its orders, and with
 * game, server, role and date to pick orders for a new application. Only the picking way is
 * expected to show a total line.
 */
package com.quasanex.app.huov7.rebate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;


import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.task.model.NewTaskEvent;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rebate pages: the games list, the explanation, the applications and their orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RebateScreensTest extends ScreenTestSupport {
    /**
     * Two orders of one game with real_amount 30.5 and 19.5, which sum to the 50.0 total the
     * picking screen shows; 62 is the second order's id.
     */
    private static final String ORDERS = "{\"count\":2,\"list\":["
            + "{\"id\":61,\"gamename\":\"星海\",\"payname\":\"微信\",\"real_amount\":30.5,\"create_time\":1714550400},"
            + "{\"id\":62,\"gamename\":\"星海\",\"payname\":\"支付宝\",\"real_amount\":19.5,\"create_time\":1714557600}]}";

    /**
     * The fixed 360x640dp xhdpi screen keeps the on-screen position checks below stable.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void gamesListFeedsTheAdStripAndOpensTheApplication() throws Exception {
        api.put("api/v7/user/rebate/list", "{\"count\":1,\"list\":[{\"gameid\":\"88\",\"gamename\":\"星海\","
                + "\"condition\":\"100\",\"amount\":5,\"pay_date\":\"2024-05-02\",\"score\":\"4.5\"}]}");
        RebateActivity screen = open(RebateActivity.class, RebateActivity::start);
        View root = screen.getWindow().getDecorView();
        // The row's sentence joins gamename 星海 and condition 100, and pay_date is reshown as month
        // and day.
        waitOnMainLooper(() -> shows(root, "《星海》单日充值满100元，即可申请返利"), 5000);
        // The games list asks for page 1, with 20 rows sent as offset.
        assertEquals("1", sent("api/v7/user/rebate/list").param("page"));
        assertEquals("20", sent("api/v7/user/rebate/list").param("offset"));
        assertTrue(shows(root, "05月02日"));
        // The amount stands right of its label; the empty ll_rebate_money takes no room.
        View amount = root.findViewById(R.id.tv_rebate_money);
        // The amount view is waited on until laid out, because its on-screen left edge is compared
        // with the label's right edge.
        waitFor(() -> seen(amount));
        assertTrue(seen(find(root, "充值金额")) && onScreen(find(root, "充值金额")).right <= onScreen(amount).left);
        // ll_rebate_money is checked by height, which must be 0 so that it pushes nothing down.
        assertEquals(0, root.findViewById(R.id.ll_rebate_money).getHeight());
        // A game without tags: its date stands right under its name.
        assertEquals(onScreen(root.findViewById(R.id.tv_game_name)).bottom, onScreen(root.findViewById(R.id.tv_pay_date)).top);

        // Applying starts ApplyRebateActivity with the row's gameid and its pay_date unchanged as
        // payDate.
        click(root.findViewById(R.id.tv_rebate));
        Intent apply = started(screen);
        assertEquals(ApplyRebateActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("88", apply.getStringExtra("gameid"));
        assertEquals("2024-05-02", apply.getStringExtra("payDate"));
    }

    @Test
    public void explanationTabShowsThePageAndReportsTheTask() throws Exception {
        api.put("api/v7/task/dayTask/rebateExplainCompleted", "{}");
        RebateActivity screen = open(RebateActivity.class, RebateActivity::start);
        // Opening the explanation tab reports the day task to the server, then NewTaskEvent is
        // posted.
        click(screen.findViewById(R.id.tv_introduction));
        sentTo("api/v7/task/dayTask/rebateExplainCompleted");
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof NewTaskEvent), 5000);
        WebView page = screen.findViewById(com.jisheng.yxq.R.id.webView);
        // The web view loads the explanation path under the same base URL the API replies come
        // from.
        assertEquals(api.baseUrl() + "api/v7/rebate/explain", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void applicationRecordsOpenTheirOrders() throws Exception {
        api.put("api/v7/user/rebate/rlist", "{\"count\":1,\"list\":[{\"id\":61,\"gamename\":\"星海\","
                + "\"amount\":12.5,\"create_time\":1714550400,\"status\":\"2\"}]}");
        api.put("api/v7/user/rebate/orderdetail", ORDERS);
        ApplyRecordActivity records = open(ApplyRecordActivity.class, ApplyRecordActivity::start);
        View root = records.getWindow().getDecorView();
        // Status "2" is expected as 状态：已审核，等待发放, and the amount 12.5 is shown as given.
        waitOnMainLooper(() -> shows(root, "状态：已审核，等待发放"), 5000);
        assertTrue(shows(root, "12.5"));
        // This list pages by 10 rather than the 20 the other lists use.
        assertEquals("10", sent("api/v7/user/rebate/rlist").param("offset"));

        // The query link opens the order list for application 61, sent as the id param. That view
        // carries the 申请订单查询 title and shows no total line.
        click(root.findViewById(R.id.tv_quary));
        UserChargeOrderListActivity orders = openStarted(records, UserChargeOrderListActivity.class);
        View list = orders.getWindow().getDecorView();
        waitOnMainLooper(() -> shows(list, "支付宝"), 5000);
        assertEquals("61", sent("api/v7/user/rebate/orderdetail").param("id"));
        assertTrue(shows(list, "申请订单查询"));
        assertTrue(texts(list, "合计金额").isEmpty());
    }

    @Test
    public void pickingOrdersHandsThemAllBack() throws Exception {
        // The start arguments map to the request as game_id 88, server_id s1, role_id r9 and the
        // date.
        api.put("api/v7/user/rebate/orderlist", ORDERS);
        // as the rebate application opens it once a server and role are chosen
        UserChargeOrderListActivity orders = open(UserChargeOrderListActivity.class,
                c -> UserChargeOrderListActivity.start(c, "88", "s1", "r9", "2024-05-02", null, true));
        View root = orders.getWindow().getDecorView();
        // The total line sums real_amount over the rows: 30.5 + 19.5 = 50.0.
        waitOnMainLooper(() -> shows(root, "合计金额：50.0元"), 5000);
        assertEquals("88", sent("api/v7/user/rebate/orderlist").param("game_id"));
        assertEquals("s1", sent("api/v7/user/rebate/orderlist").param("server_id"));
        assertEquals("r9", sent("api/v7/user/rebate/orderlist").param("role_id"));
        assertEquals("2024-05-02", sent("api/v7/user/rebate/orderlist").param("date"));

        // OK posts a single SelectOrderEvent holding both orders in reply order, then finishes the
        // screen.
        click(orders.findViewById(R.id.btn_ok));
        SelectOrderEvent picked = (SelectOrderEvent) events.stream()
                .filter(e -> e instanceof SelectOrderEvent).findFirst().get();
        assertEquals(2, picked.listBeen.size());
        assertEquals(62, picked.listBeen.get(1).getId());
        assertTrue(orders.isFinishing());
    }
}
