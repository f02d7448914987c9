/*
 * Robolectric tests for the lucky-buy screen. They cover the account list filtered by price area
 * and the buy dialog, which needs the rules accepted. They also cover the web pay page, whose
 * bridge reports paid or unpaid, the unpaid-order banner, and the game search that filters the
 * list. Replies are registered on `api` per endpoint, and requests are checked through sent(),
 * count() and the intents the screen starts. Rows appear only after layOut measures and lays out
 * the window, so each wait for a row lays the window out again on every poll.
 */
package com.quasanex.app.huov7.luckybuy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Lucky buy: the accounts by price area, buying one (paid or not, as the pay page reports it), the
 * unpaid order, and searching a game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LuckyBuyActivityTest extends ScreenTestSupport {

    /**
     * One account with id 31 on the first server; the id and server name reappear in the pay
     * page's params.
     */
    private static final String ACCOUNTS = "{\"list\":[{\"id\":31,\"gameName\":\"仙侠\",\"gameType\":\"角色\","
            + "\"serverName\":\"一区\",\"totalRecharge\":\"100\",\"price\":\"6\"}]}";

    /** Lays the screen out, so that its lists make their rows. */
    private static void layOut(View root) {
        // Exact 720 by 1280 specs give the lists a size, so they bind their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Opens the lucky buy as the user centre does, with its accounts shown. */
    private LuckyBuyActivity openWithAccounts() throws Exception {
        api.put("api/v7/luckyBuy/accountList", ACCOUNTS);
        // Polls until the row's server line is found, laying out again each time because new data
        // alone does not produce rows here.
        LuckyBuyActivity buy = open(LuckyBuyActivity.class, LuckyBuyActivity::start);
        View root = buy.getWindow().getDecorView();
        waitOnMainLooper(() -> {
            layOut(root);
            return find(root, "区服：一区") != null;
        }, 5000);
        return buy;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, String> params(Intent page) {
        // The pay intent carries its form fields as a serializable HashMap under params; the cast
        // is unchecked.
        return (HashMap<String, String>) page.getSerializableExtra("params");
    }

    @Test
    public void accountsByPriceAreaAreBoughtAfterAgreeingToTheRulesOnceThePayPageReportsThemPaid() throws Exception {
        // Logs in with a saved token and answers the isLogin request before the screen opens.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        LuckyBuyActivity buy = openWithAccounts();
        View root = buy.getWindow().getDecorView();
        assertTrue(find(root, "累计充值100元") != null);
        // The first area loaded spans 10 to 99, sent as minPrice and maxPrice.
        assertEquals("10", sent("api/v7/luckyBuy/accountList").param("minPrice"));
        assertEquals("99", sent("api/v7/luckyBuy/accountList").param("maxPrice"));

        click(find(root, "100~199元区"));
        // Clicking the next area reloads with 100 to 199; waiting on maxPrice makes sure the last
        // accountList request is the new one.
        waitOnMainLooper(() -> "199".equals(sent("api/v7/luckyBuy/accountList").param("maxPrice")), 5000);
        assertEquals("100", sent("api/v7/luckyBuy/accountList").param("minPrice"));

        waitOnMainLooper(() -> find(root, "仙侠") != null, 5000);
        // row() climbs from the name text to its list row; that row's buy button opens the confirm
        // dialog.
        tap(row(find(root, "仙侠")).findViewById(R.id.tv_buy));
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cb_agree_rule) != null, 5000);
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Not agreed: nothing opens.
        click(confirm.findViewById(R.id.tv_confirm));
        // With the rules box unchecked, the confirm click starts nothing.
        assertEquals(null, started(buy));
        ((CheckBox) confirm.findViewById(R.id.cb_agree_rule)).setChecked(true);
        click(confirm.findViewById(R.id.tv_confirm));
        Intent pay = started(buy);
        assertEquals(ChargeActivityForWap.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("api/v7/luckyBuy/buy"));
        // The account id 31 goes as number and the server name as servicename.
        assertEquals("31", params(pay).get("number"));
        assertEquals("一区", params(pay).get("servicename"));

        // The pay page is brought up from the very intent the screen started, so the bridge below
        // is that page's.
        ChargeActivityForWap page = setUp(ChargeActivityForWap.class, pay);
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("huosdk");
        // Not paid: the unpaid order is asked for again, the page stays and the accounts stay.
        int orderChecks = count("api/v7/luckyBuy/unPayOrder");
        bridge.payResult(CommonJsForWeb.TYPE_LUCKY_BUY, 0);
        waitOnMainLooper(() -> count("api/v7/luckyBuy/unPayOrder") > orderChecks, 5000);
        assertFalse(page.isFinishing());
        assertNull(started(buy));
        // After the unpaid report the list still shows the first account.
        waitOnMainLooper(() -> {
            layOut(root);
            return find(root, "区服：一区") != null;
        }, 5000);

        // Paid: the page closes, the records open and the list reloads without the account bought.
        api.put("api/v7/luckyBuy/accountList", "{\"list\":[{\"id\":32,\"gameName\":\"剑侠\",\"serverName\":\"二区\","
                + "\"totalRecharge\":\"200\",\"price\":\"9\"},{\"id\":33,\"gameName\":\"剑侠\",\"serverName\":\"三区\","
                + "\"totalRecharge\":\"300\",\"price\":\"12\"}]}");
        int unpaidChecks = count("api/v7/luckyBuy/unPayOrder");
        // Result 1 finishes the pay page at once, with no wait, and the screen starts the records
        // activity.
        bridge.payResult(CommonJsForWeb.TYPE_LUCKY_BUY, 1);
        assertTrue(page.isFinishing());
        assertEquals(LuckyBuyRecordActivity.class.getName(), started(buy).getComponent().getClassName());
        waitOnMainLooper(() -> {
            layOut(root);
            return find(root, "区服：三区") != null;
        }, 5000);
        assertTrue(find(root, "区服：二区") != null);
        // The first server's row is gone, so the list reloaded with the new reply.
        assertNull(find(root, "区服：一区"));
        // A paid report also makes the screen ask again for the unpaid order.
        waitOnMainLooper(() -> count("api/v7/luckyBuy/unPayOrder") > unpaidChecks, 5000);
    }

    @Test
    public void anUnpaidOrderShowsItsTimeLeftAndIsPaid() throws Exception {
        // An unpaid order with 125 seconds left: 125 is 2 minutes and 5 seconds, so the countdown
        // text begins with 2 minutes.
        api.put("api/v7/luckyBuy/unPayOrder", "{\"hasUnPayOrder\":true,\"orderId\":\"o-5\",\"remainTime\":125}");
        LuckyBuyActivity buy = openWithAccounts();
        // The order banner becomes visible only once the reply is handled.
        waitOnMainLooper(() -> buy.binding.container.getVisibility() == View.VISIBLE, 5000);
        assertTrue(buy.binding.countDown.getText().toString().startsWith("(剩余：2分"));

        click(buy.binding.pay);
        Intent pay = started(buy);
        // Paying from the banner opens the pay page at the toPay URL with order_id o-5.
        assertTrue(pay.getStringExtra("url").endsWith("api/v7/luckyBuy/toPay"));
        assertEquals("o-5", params(pay).get("order_id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSearchedGameFiltersTheAccounts() throws Exception {
        // The search reply is a top-level array with one game, id 15.
        api.put("api/v8/search/index", "[{\"id\":\"15\",\"name\":\"武侠\",\"score\":\"8.5\"}]");
        LuckyBuyActivity buy = openWithAccounts();
        assertTrue(seen(buy.binding.search));
        click(buy.binding.search);
        LuckyBuySearchActivity search = openStarted(buy, LuckyBuySearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText input = root.findViewById(R.id.et_search);
        RecyclerView results = root.findViewById(R.id.rcy_search_result);
        // Typing searches at once; the games found are offered under the box.
        input.setText("武侠");
        // Typing alone triggers the search, with no submit; the window is laid out on each poll so
        // the result rows exist.
        waitOnMainLooper(() -> {
            layOut(root);
            return shows(results, "武侠");
        }, 5000);
        assertEquals("武侠", sent("api/v8/search/index").param("keyword"));

        // Picking the result closes the search page and reloads the accounts with gameId 15, and
        // the game name lands in the lucky-buy header.
        click(row(texts(results, "武侠").get(0)));
        assertTrue(search.isFinishing());
        waitOnMainLooper(() -> "15".equals(sent("api/v7/luckyBuy/accountList").param("gameId")), 5000);
        assertEquals("武侠", buy.binding.gameName.getText().toString());
    }
}
