/*
 * Covers the goods screens of the deal section: the seller's goods detail, the order detail with
 * paying and leaving the favourites, the buy flow of the goods detail, a game's related goods and
 * the deal notice. GOODS is one canned read answer shared by two detail screens. Each test opens
 * its screen through the screen's start method and waits until the read answer has filled the game
 * name. It then checks texts, visibility, request params, started intents and posted events. R is
 * imported from com.jisheng.yxq, and some ids are taken from the app's own R by full name.
 */
package com.quasanex.app.huov7.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The goods detail screens, a game's goods and the deal notice, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShopScreensTest extends ScreenTestSupport {
    /**
     * Goods 7, status 2, second password pw-1, toPay true and order o-1; the order test reads
     * these back on the password line and in the pay intent.
     */
    private static final String GOODS = "{\"account_deal_id\":7,\"gamename\":\"仙侠\",\"servername\":\"一区\","
            + "\"title\":\"满级号\",\"total_price\":\"88.00\",\"status\":2,\"second_pwd\":\"pw-1\","
            + "\"toPay\":true,\"order_id\":\"o-1\"}";

    /**
     * The cast is unchecked, so the id must name a TextView or the call throws.
     */
    private static String text(View screenView, int id) {
        return ((TextView) screenView.findViewById(id)).getText().toString();
    }

    @Test
    public void myGoodsDetailShowsItsStateAndPhoneTip() throws Exception {
        api.put("api/v8/deal/account/read", GOODS);
        // The goods id is passed as the string 7, and the read request carries it back as its id
        // param.
        AccountDetailActivity detail = open(AccountDetailActivity.class, c -> AccountDetailActivity.start(c, "7", 3, false));
        View root = detail.getWindow().getDecorView();
        waitOnMainLooper(() -> "仙侠".equals(text(root, R.id.tv_game_name)), 5000);
        assertEquals("7", sent("api/v8/deal/account/read").param("id"));
        assertEquals("区服：一区", text(root, R.id.tv_server_name));
        // total_price 88.00 is shown unchanged after a yuan sign.
        assertEquals("¥88.00", text(root, R.id.tv_price));
        // Status 2 in the answer shows as the on-sale status text.
        assertEquals("商品状态：出售中", text(root, com.quasanex.app.huov7.R.id.tv_status));
        assertEquals(View.VISIBLE, root.findViewById(com.quasanex.app.huov7.R.id.tv_phone_tip).getVisibility());
    }

    @Test
    public void orderDetailPaysTheUnpaidOrderAndLeavesTheFavourites() throws Exception {
        api.put("api/v8/deal/account/read", GOODS);
        api.put("api/v7/deal/account/operation_collect", "{}");
        // Order 7 with list type 3, not expired: with these, the pay and cancel-favourite buttons
        // are shown and used.
        OrderAccountDetailActivity detail = open(OrderAccountDetailActivity.class,
                c -> OrderAccountDetailActivity.start(c, 7, "3", false));
        View root = detail.getWindow().getDecorView();
        waitOnMainLooper(() -> "仙侠".equals(text(root, R.id.tv_game_name)), 5000);
        // second_pwd pw-1 appears after the second-password label.
        assertEquals("二级密码：pw-1", text(root, com.quasanex.app.huov7.R.id.tv_second_password));

        // Paying opens the server's pay page for this goods and order.
        click(root.findViewById(R.id.tv_payment));
        // The pay button starts the web charge screen; its url ends with the toPay path, and its
        // params map carries the goods id and order id as strings.
        Intent pay = started(detail);
        assertEquals(ChargeActivityForWap.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("api/v7/account/toPay"));
        HashMap<?, ?> payParams = (HashMap<?, ?>) pay.getSerializableExtra("params");
        assertEquals("7", payParams.get("id"));
        assertEquals("o-1", payParams.get("order_id"));

        // Leaving the favourites sends operation 2 with goods id 7 and posts a
        // ShopListRefreshEvent.
        click(root.findViewById(R.id.tv_cancle_favorite));
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof ShopListRefreshEvent), 5000);
        assertEquals("2", sent("api/v7/deal/account/operation_collect").param("operation"));
        assertEquals("7", sent("api/v7/deal/account/operation_collect").param("id"));

        // An expired order has no pay button; outside the favourites there is nothing to cancel.
        OrderAccountDetailActivity expired = open(OrderAccountDetailActivity.class,
                c -> OrderAccountDetailActivity.start(c, 7, "1", true));
        View expiredRoot = expired.getWindow().getDecorView();
        waitOnMainLooper(() -> "仙侠".equals(text(expiredRoot, R.id.tv_game_name)), 5000);
        // With list type 1 and expired true, the expired label shows, while both buttons are gone.
        assertEquals(View.VISIBLE, expiredRoot.findViewById(com.quasanex.app.huov7.R.id.tv_expired).getVisibility());
        assertEquals(View.GONE, expiredRoot.findViewById(R.id.tv_payment).getVisibility());
        assertEquals(View.GONE, expiredRoot.findViewById(R.id.tv_cancle_favorite).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void buyingAnAccountGoesThroughTheRealNameCheckAndTheBuyerNoticeToThePayPage() throws Exception {
        LoginControl.saveToken("tok-1");
        // enableBuy is true, and the buy button's text comes from statusText; the wait below needs
        // that text on the button.
        api.put("api/v8/deal/account/read", "{\"account_deal_id\":9,\"gamename\":\"仙侠\",\"servername\":\"一区\","
                + "\"title\":\"满级号\",\"nickname\":\"小王\",\"total_price\":\"88.00\",\"status\":2,\"enableBuy\":true,"
                + "\"statusText\":\"立即购买\"}");
        api.put("api/v7/deal/account/unlogin_sellconf", "{\"given_score_percent\":\"5\"}");
        // This user info is what the buy tap asks for first; with it, the flow reaches the buyer
        // notice.
        api.put("api/v7/user/info", "{\"realNameStatus\":3,\"idcard\":\"110101199001011234\"}");
        api.put("api/v7/deal/account/hasUnpaidOrder", "{\"status\":2}");
        // As an account of the deal list opens it.
        GoodsDetailNewActivity detail = open(GoodsDetailNewActivity.class, c -> GoodsDetailNewActivity.start(c, 9, false));
        View root = detail.getWindow().getDecorView();
        // The wait needs both the buy text and the request for the settings without login, so both
        // loads are done before the tap.
        waitFor(() -> "立即购买".equals(text(root, R.id.tv_buy)) && sent("api/v7/deal/account/unlogin_sellconf") != null);
        assertEquals("9", sent("api/v8/deal/account/read").param("id"));
        // On sale: its audit state shows, and its game card holds the game and the server.
        for (int id : new int[] {com.quasanex.app.huov7.R.id.ll_audit_status_container, R.id.cv_container,
                R.id.tv_game_name, R.id.tv_server_name, R.id.tv_buy}) {
            assertTrue(seen(root.findViewById(id)));
        }
        assertTrue(shows(root.findViewById(R.id.cv_container), "区服：一区"));

        tap(root.findViewById(R.id.tv_buy));
        // The user info request carries the saved token.
        assertEquals("tok-1", sentTo("api/v7/user/info").param("user_token"));
        // No unpaid order: the buyer notice, to be ticked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.quasanex.app.huov7.R.id.cb_read) != null);
        // The notice is recognised by its read checkbox, not merely by being the latest dialog.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertNotNull(sent("api/v7/deal/account/hasUnpaidOrder"));
        // The box is ticked before the dialog's buy button; the buy then starts the web charge
        // screen for the buy path with goods id 9.
        click(notice.findViewById(com.quasanex.app.huov7.R.id.cb_read));
        click(notice.findViewById(R.id.tv_buy));
        Intent pay = started(detail);
        assertEquals(ChargeActivityForWap.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("api/v7/account/buy"));
        assertEquals("9", ((HashMap<?, ?>) pay.getSerializableExtra("params")).get("id"));
    }

    @Test
    public void relatedGoodsListsTheGamesGoods() throws Exception {
        // One goods with id 5, given as a bare JSON array.
        api.put("api/v8/deal/account/sellList", "[{\"id\":5,\"gameName\":\"仙侠\",\"title\":\"号一\",\"price\":\"10\","
                + "\"paySum\":\"100\",\"givenScore\":0,\"time\":1700000000}]");
        // Game id 12 and its name; the name comes before the dash in the title.
        RelatedGoodsActivity related = open(RelatedGoodsActivity.class, c -> RelatedGoodsActivity.start(c, "12", "仙侠"));
        View root = related.getWindow().getDecorView();
        assertEquals("仙侠—同类商品", text(root, R.id.tv_titleName));
        waitOnMainLooper(() -> find(root, "号一") != null, 5000);
        assertEquals("12", sent("api/v8/deal/account/sellList").param("gameId"));
        // The first load asks for page 1 of the game's goods.
        assertEquals("1", sent("api/v8/deal/account/sellList").param("page"));

        // A goods opens its detail page.
        View card = find(root, "号一");
        // Climbs from the title text to the RecyclerView's direct child, the item view that
        // handles the click.
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            card = (View) card.getParent();
        }
        click(card);
        Intent goods = started(related);
        assertEquals("com.quasanex.app.huov7.shop.ui.GoodsDetailNewActivity", goods.getComponent().getClassName());
        // The detail is started with the goods id 5 as an int extra.
        assertEquals(5, goods.getIntExtra("id", 0));
    }

    @Test
    public void dealNoticeLoadsTheSellSettings() throws Exception {
        // Only the rate and its least are answered; the test checks the request and that both text
        // views exist, not what they hold.
        api.put("api/v7/deal/account/unlogin_sellconf", "{\"sell_cost_rate\":\"5\",\"sell_cost_least\":\"2\"}");
        DealInfomationActivity notice = open(DealInfomationActivity.class, DealInfomationActivity::start);
        View root = notice.getWindow().getDecorView();
        assertEquals("交易须知", text(root, R.id.tv_titleName));
        waitOnMainLooper(() -> sent("api/v7/deal/account/unlogin_sellconf") != null, 5000);
        assertNotNull(root.findViewById(R.id.tv_desc));
        assertNotNull(root.findViewById(com.quasanex.app.huov7.R.id.tv_buyer_tip_content));
    }
}
