/*
 * Covers the small-account recycle and switch screens. Each test queues answers with api.put and
 * opens a screen through its static start method or directly. It then follows one user path:
 * listing games and accounts, sending a recycle, reading recycle and switch records, redeeming
 * through a sheet, trading accounts for points after an SMS code, exchanging points for a gift
 * code, or listing exchange records. The tests read recorded requests back to check the parameters
 * each step sends, and read started intents to check where a row leads. Both bottom sheets are
 * also checked to close when their activity is rebuilt with them open.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.pay.RedeemActivityForWap;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.fragment.SwitchAccountFragment;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.welvivex.application.BaseApplication;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Small-account recycling and switching: the games, a game's accounts to recycle, the records and
 * their redeeming, the switch sheet, the gift detail and the switch record, fed by the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecycleScreensTest extends ScreenTestSupport {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void recycleTheAccountsOfAGame() throws Exception {
        // One game with id 12. The account page is expected to send this id as gameid.
        api.put("api/v7/gameAccount/recycle/access", "{\"list\":[{\"gameId\":12,\"gameName\":\"仙侠\",\"num\":2,"
                + "\"chargeAmountTotal\":\"100\",\"recycleAmountTotal\":\"5\",\"classify\":3}]}");
        // recyclePercent "8" is expected to fill the rate label as "8%".
        api.put("api/v7/gameAccount/recycle/percent", "{\"recyclePercent\":\"8\"}");
        // Two accounts, ids 31 and 32. Only the first is picked, so mg_mem_ids must be "31" alone.
        api.put("api/v7/gameAccount/recycle/accountList", "{\"list\":[{\"mg_mem_id\":31,\"nickname\":\"小号A\",\"charge\":\"50\"},"
                + "{\"mg_mem_id\":32,\"nickname\":\"小号B\",\"charge\":\"20\"}]}");
        api.put("api/v7/gameAccount/recycle/add", "{}");

        SmallAccountRecycleActivity recycle = open(SmallAccountRecycleActivity.class, SmallAccountRecycleActivity::start);
        View root = recycle.getWindow().getDecorView();
        // The second tab is the switching page.
        VpAdapter pages = (VpAdapter) ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter();
        assertEquals("转游", pages.getPageTitle(1));
        assertTrue(pages.getItem(1) instanceof SwitchAccountFragment);

        waitOnMainLooper(() -> find(root, "仙侠") != null, 5000);
        // The rate the server answers fills the label's template.
        waitOnMainLooper(() -> find(root, "回收比例：充值金额的8%") != null, 5000);
        // The game's row names its figures.
        for (String name : new String[]{"可回收小号", "累计充值金额", "回收获得金额"}) {
            assertTrue(name, seen(find(row(find(root, "仙侠")), name)));
        }
        click(row(find(root, "仙侠")));
        Intent select = started(recycle);
        assertEquals(SelectRecycleSmallAccountActivity.class.getName(), select.getComponent().getClassName());

        // The intent started by the game row is replayed into a new activity, so the extras that
        // row set reach the account page.
        SelectRecycleSmallAccountActivity accounts = Robolectric.buildActivity(SelectRecycleSmallAccountActivity.class, select).setup().get();
        View list = accounts.getWindow().getDecorView();
        waitOnMainLooper(() -> find(list, "小号A") != null, 5000);
        assertEquals("12", sent("api/v7/gameAccount/recycle/accountList").param("gameid"));
        // The game's row heads the accounts, its figures named.
        assertTrue(find(list, "仙侠") != null);
        assertTrue(seen(find(row(find(list, "仙侠")), "可回收小号")) && seen(find(row(find(list, "仙侠")), "回收获得金额")));

        // Nothing picked: nothing is sent.
        click(list.findViewById(R.id.tv_commit));
        assertNull(sent("api/v7/gameAccount/recycle/add"));

        click(row(find(list, "小号A")));
        click(list.findViewById(R.id.tv_commit));
        // The RecycleSmallAccountEvent arrives after add answers, and by then the account page
        // must be finishing.
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof RecycleSmallAccountEvent), 5000);
        assertEquals("31", sent("api/v7/gameAccount/recycle/add").param("mg_mem_ids"));
        assertTrue(accounts.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void switchPageShowsThePointsAndHandsThemToTheGame() throws Exception {
        // One game with game_id 7. Its row later leads to the game page with gameId "7".
        api.put("api/v7/TransferGame/gameList", "{\"list\":[{\"game_id\":7,\"gameName\":\"武侠\",\"score\":\"8.6\"}]}");
        // remain "30" fills the points label and is handed on as the "point" extra of the exchange
        // intent.
        api.put("api/v7/TransferGame/memTransferGamePoints", "{\"remain\":\"30\"}");

        SmallAccountRecycleActivity recycle = open(SmallAccountRecycleActivity.class, SmallAccountRecycleActivity::start);
        View root = recycle.getWindow().getDecorView();
        ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitOnMainLooper(() -> find(root, "武侠") != null, 5000);
        assertTrue(find(root, "我的转游点：30") != null);

        click(row(find(root, "武侠")));
        Intent exchange = started(recycle);
        assertEquals(Exchange_Game_Activity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("30", exchange.getStringExtra("point"));

        // The exchange page's entry to the game opens the game's page.
        Exchange_Game_Activity rewards = setUp(Exchange_Game_Activity.class, exchange);
        View toGame = rewards.findViewById(R.id.ll_into_game);
        assertTrue(seen(toGame) && shows(toGame, "前往游戏"));
        click(toGame);
        Intent game = started(rewards);
        assertEquals(com.quasanex.app.huov7.ui.GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("7", game.getStringExtra("gameId"));
    }

    /** The window of the dialog shown last, once it shows the text. */
    private static View dialogWith(String text) throws InterruptedException {
        // Requires the dialog to be showing as well as holding the text, so a dismissed dialog
        // that still holds it does not count.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text), 5000);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recycleRecordsOpenTheRedeemPageOfARecord() throws Exception {
        // One record with recycleId "r-9", which the redeem page must receive in its params map.
        api.put("api/v7/gameAccount/recycle/myRecycle", "{\"list\":[{\"recycleId\":\"r-9\",\"gamename\":\"仙侠\","
                + "\"nickname\":\"小号A\",\"recycleAmount\":\"5\",\"classify\":3,\"createTime\":1700000000}]}");
        // The user centre's small-account page opens the records on the first tab.
        RecycleRecordActivity records = open(RecycleRecordActivity.class, c -> RecycleRecordActivity.start(c, 0));
        View root = records.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "小号A") != null, 5000);
        assertEquals("1", sent("api/v7/gameAccount/recycle/myRecycle").param("type"));
        assertTrue(find(root, "回收成功金额：") != null);

        click(row(find(root, "小号A")).findViewById(R.id.tv_redeem));
        Intent redeem = started(records);
        assertEquals(RedeemActivityForWap.class.getName(), redeem.getComponent().getClassName());
        // Only the end of the URL is checked, so the part before the path is free to vary.
        assertTrue(redeem.getStringExtra("url").endsWith("api/v7/user/account/redeem"));
        assertEquals("r-9", ((HashMap<String, String>) redeem.getSerializableExtra("params")).get("recycleId"));
    }

    @Test
    public void switchRecordsRedeemThroughTheSheetAndReload() throws Exception {
        // Nothing in the app opens the switch record: it is opened here as its start() does.
        api.put("api/v7/TransferGame/transferGameList", "{\"list\":[{\"id\":44,\"gameName\":\"武侠\","
                + "\"nickname\":\"小号B\",\"amount\":\"12\",\"classify\":4,\"createTime\":1700000000}]}");
        api.put("api/v7/TransferGame/transferGameRedeem", "{}");
        RecycleSwitchRecordActivity records = open(RecycleSwitchRecordActivity.class, c -> RecycleSwitchRecordActivity.start(c, 0));
        View root = records.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "小号B") != null, 5000);
        assertEquals("1", sent("api/v7/TransferGame/transferGameList").param("type"));
        assertTrue(find(root, "兑换成功转游点：") != null);

        tap(row(find(root, "小号B")).findViewById(R.id.tv_redeem));
        View sheet = dialogWith("武侠");
        assertTrue(shows(sheet, "12"));
        // Counted before the tap, so the wait below can tell a new load from the first one.
        int loads = (int) api.received().stream().filter(r -> r.path.endsWith("transferGameList")).count();
        tap(sheet.findViewById(R.id.tv_ok));
        assertEquals("44", sentTo("api/v7/TransferGame/transferGameRedeem").param("id"));
        // The sheet closes and the records load again.
        waitOnMainLooper(() -> api.received().stream().filter(r -> r.path.endsWith("transferGameList")).count() > loads, 5000);
        // After the redeem answers, the sheet must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Rebuilt with the sheet open (turned, or back after its process ended): the sheet closes.
        tap(row(find(root, "小号B")).findViewById(R.id.tv_redeem));
        // Rebuilt while the sheet is showing; no RecyclerSwitchBottomSheetDialogFragment may come
        // back among the restored fragments.
        RecycleSwitchRecordActivity rebuilt = (RecycleSwitchRecordActivity) controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rebuilt.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof RecyclerSwitchBottomSheetDialogFragment));
    }

    @Test
    public void switchSheetTradesThePickedAccountsAfterTheSmsCode() throws Exception {
        // Its only opener, the roll-back game row, is in no list: the sheet is shown as that row does.
        api.put("api/v7/TransferGame/gameAccountDetail", "{\"list\":[{\"accountId\":\"a1\",\"amount\":\"3\"},"
                + "{\"accountId\":\"a2\",\"amount\":\"4.5\"}]}");
        api.put("api/v7/user/phone/isBindMobile", "{\"status\":1,\"mobile\":\"13812345678\"}");
        api.put("api/v7/sms/verify", "{}");
        api.put("api/v7/TransferGame/exchangePoints", "{}");
        // A one-element array so the callback lambda can set the flag, which turns true once the
        // trade completes.
        boolean[] done = {false};
        // Game id "9" is expected as game_id in both gameAccountDetail and exchangePoints.
        new SwitchGameBottomSheetDialogFragment("9", "", "仙侠", "2", "100", 3, () -> done[0] = true)
                .show(host.getSupportFragmentManager(), "");
        View sheet = dialogWith("a1");
        assertEquals("9", sent("api/v7/TransferGame/gameAccountDetail").param("game_id"));

        // Nothing picked: nothing is sent.
        tap(sheet.findViewById(R.id.tv_ok));
        assertEquals("未选择小号", ShadowToast.getTextOfLatestToast());
        // isBindMobile is the first call after a valid pick, so no such request shows the empty
        // pick stopped early.
        assertNull(sent("api/v7/user/phone/isBindMobile"));

        RecyclerView accounts = findList(sheet);
        click(row(find(accounts, "a1")).findViewById(R.id.tv_select));
        click(row(find(accounts, "a2")).findViewById(R.id.tv_select));
        // The picked amounts 3 and 4.5 add up to the "7.5" shown as the point total.
        assertEquals("7.5", ((TextView) sheet.findViewById(R.id.game_point)).getText().toString());
        tap(sheet.findViewById(R.id.tv_ok));
        // The bound mobile 13812345678 is expected masked as "138****5678" in the code dialog.
        View verify = dialogWith("138****5678");
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("2468");
        tap(verify.findViewById(R.id.tv_confirm_reply));
        assertEquals("2468", sentTo("api/v7/sms/verify").param("smsCode"));
        // The picked account ids are sent joined by commas, in the order they were picked.
        assertEquals("a1,a2", sentTo("api/v7/TransferGame/exchangePoints").param("ids"));
        assertEquals("9", sent("api/v7/TransferGame/exchangePoints").param("game_id"));
        waitOnMainLooper(() -> done[0], 5000);

        // Rebuilt with the sheet open: the sheet closes.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new SwitchGameBottomSheetDialogFragment("9", "", "仙侠", "2", "100", 3, () -> { })
                .show(screen.get().getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity rebuilt = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rebuilt.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SwitchGameBottomSheetDialogFragment));
    }

    @Test
    public void giftDetailTradesPointsForTheGiftCode() throws Exception {
        // exchange_price "30" is shown as "30转游点" and is reused in the confirm question.
        api.put("api/v7/TransferGame/GiftDetail", "{\"content\":\"元宝x100\",\"use_desc\":\"进游戏领取\",\"exchange_price\":\"30\"}");
        api.put("api/v7/TransferGame/getGift", "{\"giftCode\":\"CODE-77\"}");
        // A gift row of the switch page opens it with the gift's and the game's ids.
        SwitchGiftDetailActivity detail = open(SwitchGiftDetailActivity.class, c -> SwitchGiftDetailActivity.start(c, "5", "7"));
        View root = detail.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "30转游点") != null, 5000);
        assertEquals("5", sent("api/v7/TransferGame/GiftDetail").param("giftId"));
        assertTrue(find(root, "元宝x100") != null);

        tap(root.findViewById(R.id.tv_ok));
        View confirm = dialogWith("是否使用30转游点兑换？");
        tap(confirm.findViewById(R.id.tv_ok));
        assertEquals("5", sentTo("api/v7/TransferGame/getGift").param("giftId"));
        assertEquals("7", sent("api/v7/TransferGame/getGift").param("game_id"));
        // The returned giftCode shows in a success dialog whose check button opens the user's gift
        // and coupon list.
        View success = dialogWith("CODE-77");
        tap(success.findViewById(R.id.tv_check));
        assertEquals(MineGiftCouponListActivityNew.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void ruleAndDetailListTheSwitchRecords() throws Exception {
        // Type 1 rows are account switches shown with a plus, and type 2 rows are gift exchanges
        // shown with a minus, so amounts 6 and 2 become "+6" and "-2".
        api.put("api/v7/TransferGame/transferGameExchangeRecord", "{\"lastId\":88,\"list\":["
                + "{\"type\":1,\"gameName\":\"仙侠\",\"nickname\":\"小号A\",\"amount\":\"6\",\"create_time\":1700000000},"
                + "{\"type\":2,\"giftTitle\":\"新手礼包\",\"giftContent\":\"元宝\",\"amount\":\"2\",\"create_time\":1700000000}]}");
        // The rule link on the switch page's head opens it.
        Switch_game_rule_Activity rules = open(Switch_game_rule_Activity.class, Switch_game_rule_Activity::start);
        View root = rules.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "小号A") != null, 5000);
        // The first page asks with lastId "0"; the answer's lastId of 88 is never requested here.
        assertEquals("0", sent("api/v7/TransferGame/transferGameExchangeRecord").param("lastId"));
        assertTrue(find(root, "+6") != null);
        assertTrue(find(root, "新手礼包") != null);
        assertTrue(find(root, "-2") != null);
    }
}
