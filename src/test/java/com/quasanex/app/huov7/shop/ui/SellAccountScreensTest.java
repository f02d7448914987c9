/*
 * Exercises selling an account end to end. The deal screen's sell entry and fee dialog come first.
 * The sell form follows, from its pickers' events to the add request, along with its phone-binding
 * redirect. The seller notice, the buyer notice and the game and small-account pickers are opened
 * on their own. Each test registers canned JSON answers with api.put and opens a screen. It then
 * checks the views, toasts, dialogs, started intents and the params recorded for each request
 * path. The form gets CONF twice: through the deal screen's sellconf answer and through conf() as
 * its start argument, so its least price and fee agree in every test. The pickers hand their
 * results on as EventBus events, which the form receives and the tests read back from events.
 */
package com.quasanex.app.huov7.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The deal screen's sell entry, the sell form and its notices and pickers, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellAccountScreensTest extends ScreenTestSupport {
    /**
     * Sell settings shared by the form tests: least price 6, rate 5 with least 1, VIP rate 3 with
     * least 1, current rate 5 with least 1, and can_sell true.
     */
    private static final String CONF = "{\"sell_amount_least\":\"6\",\"sell_cost_rate\":\"5\",\"sell_cost_least\":\"1\","
            + "\"vip_sell_cost_rate\":\"3\",\"vip_sell_cost_least\":\"1\",\"current_sell_cost_rate\":\"5\","
            + "\"current_sell_cost_least\":\"1\",\"sell_account_limit\":{\"can_sell\":true}}";

    /**
     * Parses CONF with the app's Gson into the bean that the form's start method takes, so form
     * tests get the settings without a request.
     */
    private SellConfBean.DataBean conf() {
        return com.game.sdk.util.GsonUtil.getGson().fromJson(CONF, SellConfBean.DataBean.class);
    }

    /** The screen that from started, waiting for it. */
    private static Intent waitStarted(Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals; the assignment inside the condition both records the intent
        // and tests it for null.
        Intent[] got = new Intent[1];
        waitOnMainLooper(() -> (got[0] = started(from)) != null, 5000);
        return got[0];
    }

    /**
     * The cast is unchecked, so the id must name a TextView or the call throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dealScreenOpensTheSellFormWithTheSellSettings() throws Exception {
        // The saved token is the value that the sellconf request is expected to carry as
        // user_token below.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/deal/account/sellconf", CONF);
        DealNewActivity deal = open(DealNewActivity.class, DealNewActivity::launch);
        assertEquals("交易", text(deal, R.id.tv_titleName));
        View sell = deal.findViewById(R.id.ll_sell_account);
        // seen checks that the entry is visible; shows checks that it carries the sell label.
        assertTrue(seen(sell) && shows(sell, "我要卖号"));
        tap(sell);
        Intent form = waitStarted(deal);
        assertEquals(SellSmallAccountNewActivity.class.getName(), form.getComponent().getClassName());
        // The settings reach the form as the serializable costData extra; reading
        // sell_amount_least back as 6 shows that the sellconf answer was passed along.
        assertEquals("6", ((SellConfBean.DataBean) form.getSerializableExtra("costData")).getSell_amount_least());
        assertEquals("tok-1", sent("api/v7/deal/account/sellconf").param("user_token"));
    }

    @Test
    public void dealScreenInfoShowsTheFeesAndScoresOfTheSettings() throws Exception {
        // The settings without login carry every number the fee dialog formats: 5 and 1, 3 and 2,
        // and the score percentages 10, 20 and 30.
        api.put("api/v7/deal/account/unlogin_sellconf", "{\"sell_cost_rate\":\"5\",\"sell_cost_least\":\"1\","
                + "\"vip_sell_cost_rate\":\"3\",\"vip_sell_cost_least\":\"2\",\"given_score_percent\":\"10\","
                + "\"vip_given_score_percent\":\"20\",\"yearVip_given_score_percent\":\"30\"}");
        DealNewActivity deal = open(DealNewActivity.class, DealNewActivity::launch);
        // getSellConfData is polled inside a try; any RuntimeException from it counts as not
        // loaded yet, and the poll goes on.
        waitOnMainLooper(() -> {
            try {
                return deal.getSellConfData() != null;
            } catch (RuntimeException notYet) {
                return false;
            }
        }, 5000);
        // The info icon opens a dialog, and its texts are read from the dialog window's decor
        // view, not from the activity.
        tap(deal.findViewById(R.id.iv_deal_infomation));
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each answer field fills its own place in the text; for example, vip_sell_cost_least 2
        // becomes the VIP minimum of 2 yuan.
        assertEquals("普通用户：手续费5%（最低1元）\nVIP用户：手续费3%（最低2元）",
                ((TextView) info.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("买家购买后获赠积分：普通用户10%，VIP用户20%，年费会员30%",
                ((TextView) info.findViewById(R.id.tv_buyer_tip_content)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sellFormPutsTheAccountOnSale() throws Exception {
        // A non-empty mobile lets the commit go on to selling instead of the bind-phone path
        // checked in the next test.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/info", "{\"mobile\":\"13812345678\"}");
        api.put("api/v7/deal/account/add", "{}");
        SellSmallAccountNewActivity form = open(SellSmallAccountNewActivity.class,
                c -> SellSmallAccountNewActivity.start(c, 0, -1, conf()));
        // The fee label is built from the 5 percent rate in conf().
        assertEquals("手续费5%", text(form, R.id.tv_cost_rate));
        // A new account's form loads nothing: no spinner over it.
        assertFalse(form.findViewById(R.id.loadview).isShown());
        // An account picked under another game is let go when the game changes.
        EventBus.getDefault().post(new SelectGameEvent("11", "武侠", ""));
        // Account 77 is picked under game 11; the change to game 12 on the next line must drop it.
        EventBus.getDefault().post(new SelectLittleAccountEvent("77", "小号0", "300", Arrays.asList("二区")));
        EventBus.getDefault().post(new SelectGameEvent("12", "仙侠", ""));
        // The commit right after the game change is refused with the pick-an-account toast, which
        // proves account 77 was cleared.
        tap(form.findViewById(R.id.tv_commit));
        waitOnMainLooper(() -> "请选择要交易的账号".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Account 88 is picked under game 12, and the server event fills the server card; both
        // come back as mg_mem_id and servername in the add request.
        EventBus.getDefault().post(new SelectLittleAccountEvent("88", "小号1", "300", Arrays.asList("一区")));
        EventBus.getDefault().post(new SelectServerEvent("一区"));
        // The picked game, account and server show in their cards; the price, the fee and the
        // commit button are reached by scrolling.
        for (int id : new int[] {R.id.tv_game_name, R.id.tv_account_name, R.id.tv_server_name,
                R.id.et_price, R.id.tv_cost_rate, R.id.tv_commit}) {
            assertTrue(seen(form.findViewById(id)));
        }
        // The price and what the seller gets stand beside their names.
        assertTrue(find((View) form.findViewById(R.id.et_price).getParent(), "售价") != null);
        assertTrue(find((View) form.findViewById(R.id.tv_coin).getParent(), "实收") != null);
        assertEquals("一区", text(form, R.id.tv_server_name));
        assertEquals("提交", text(form, R.id.tv_commit));
        ((EditText) form.findViewById(R.id.et_goods_name)).setText("满级号");
        // Four 20 by 20 PNG files are written to the temporary folder and added to the image box
        // before either commit.
        ZzImageBox box = form.findViewById(R.id.imagebox);
        for (int i = 0; i < 4; i++) {
            File shot = folder.newFile("shot" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            box.addImage(shot.getPath());
        }
        // Below the least price nothing is put on sale.
        ((EditText) form.findViewById(R.id.et_price)).setText("5");
        // The dialog that is latest at this point, the seller notice, is kept so that later checks
        // can tell whether a new dialog opened.
        Dialog notice = ShadowDialog.getLatestDialog();
        tap(form.findViewById(R.id.tv_commit));
        waitOnMainLooper(() -> "售价不能低于6元".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A price of 5 is under the least price of 6, so the commit stops at the toast and no new
        // dialog opens.
        assertTrue(ShadowDialog.getLatestDialog() == notice);

        ((EditText) form.findViewById(R.id.et_price)).setText("100");
        // 5% of 100 is above the least fee of 1: the seller gets 95.
        assertEquals("95.0", text(form, R.id.tv_coin));
        // Past the seller notice, committing asks for the SMS code before it sells.
        tap(form.findViewById(R.id.tv_commit));
        // With a valid price, the commit opens the confirmation dialog, which is captured once the
        // latest dialog is no longer the notice.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != notice, 5000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog shows both amounts with two decimals, 100.00 and 95.00, while the request
        // below carries them as 100.0 and 95.0.
        assertTrue(shows(confirm.getWindow().getDecorView(), "售价：¥100.00"));
        assertTrue(shows(confirm.getWindow().getDecorView(), "到账：¥95.00"));
        // The SMS code goes into the first EditText found depth-first in the dialog.
        editText(confirm.getWindow().getDecorView()).setText("1234");
        // Two views in the dialog carry this label, and the second one found, at index 1, is the
        // one clicked.
        click(texts(confirm.getWindow().getDecorView(), "确定出售").get(1));
        Intent deals = waitStarted(form);
        assertEquals(DealNewActivity.class.getName(), deals.getComponent().getClassName());
        // After selling, the form starts the deal screen with 2 in its position extra.
        assertEquals(2, deals.getIntExtra("position", 0));
        com.jisheng.yxq.stub.ApiStandIn.Received add = sent("api/v7/deal/account/add");
        assertEquals("12", add.param("gameid"));
        assertEquals("88", add.param("mg_mem_id"));
        assertEquals("一区", add.param("servername"));
        // The typed 100 is sent as 100.0, and 100 minus the 5 percent fee of 5 is sent as
        // real_price 95.0.
        assertEquals("100.0", add.param("price"));
        assertEquals("95.0", add.param("real_price"));
        assertEquals("满级号", add.param("title"));
    }

    @Test
    public void sellFormSendsAnUnboundSellerToBindAPhone() throws Exception {
        LoginControl.saveToken("tok-1");
        // An empty mobile sends the seller to account management instead of selling.
        api.put("api/v7/user/info", "{\"mobile\":\"\"}");
        SellSmallAccountNewActivity form = open(SellSmallAccountNewActivity.class,
                c -> SellSmallAccountNewActivity.start(c, 0, -1, conf()));
        // Nothing has been picked, yet the redirect happens, so the phone check runs before the
        // pick check.
        tap(form.findViewById(R.id.tv_commit));
        Intent bind = waitStarted(form);
        assertEquals(com.quasanex.app.huov7.ui.AccountManageActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("交易前前请先绑定手机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellerNoticeShowsTheFeesOfTheSellSettings() {
        SellSmallAccountNewActivity form = open(SellSmallAccountNewActivity.class,
                c -> SellSmallAccountNewActivity.start(c, 0, -1, conf()));
        // The right-hand title button opens the seller notice.
        tap(form.findViewById(R.id.tv_titleRight));
        SellerNoticeActivity notice = openStarted(form, SellerNoticeActivity.class);
        assertEquals("卖家须知", text(notice, R.id.tv_titleName));
        String shown = text(notice, R.id.tv_notice);
        // The notice text must hold both the 5 percent rate and the least fee of 1 from conf();
        // the full text is the message shown when the check fails.
        assertTrue(shown, shown.contains("5%") && shown.contains("最低1元"));
    }

    @Test
    public void gamePickerHandsThePickedGameOn() throws Exception {
        LoginControl.saveToken("tok-1");
        // A single game with id 12; its real_amount_sum of 300 is the total shown in the row.
        api.put("api/v7/deal/account/get_games", "{\"list\":[{\"id\":12,\"gamename\":\"仙侠\",\"icon\":\"\",\"real_amount_sum\":\"300\"}]}");
        // Nothing in the app opens this picker (the sell form uses ChooseSaleGameDialogUtil): opened directly.
        ChooseSaleGameActivity picker = setUp(ChooseSaleGameActivity.class, new Intent(app, ChooseSaleGameActivity.class));
        View root = picker.getWindow().getDecorView();
        TextView game = waitForText(root, "仙侠");
        assertTrue(shows(root, "300"));
        // The recharge label must be visible inside the same list row as the game name.
        assertTrue(seen(find(row(game), "累计充值金额")));
        assertEquals("tok-1", sent("api/v7/deal/account/get_games").param("user_token"));
        // Clicking the row finishes the picker and posts a SelectGameEvent whose id is the string
        // 12, taken from the numeric id.
        click(row(game));
        assertTrue(picker.isFinishing());
        assertTrue(events.stream().anyMatch(e -> e instanceof SelectGameEvent
                && "12".equals(((SelectGameEvent) e).getGameId()) && "仙侠".equals(((SelectGameEvent) e).getGameName())));
    }

    @Test
    public void accountPickerHandsThePickedAccountAndItsServersOn() throws Exception {
        LoginControl.saveToken("tok-1");
        // One account with id 88 and two servers; its row shows the servers on one line, and the
        // event hands them on as a list.
        api.put("api/v7/deal/account/get_accounts", "{\"list\":[{\"mg_mem_id\":88,\"nickname\":\"小号1\",\"charge\":\"300\","
                + "\"role_info\":[{\"servername\":\"一区\"},{\"servername\":\"二区\"}]}]}");
        // Nothing in the app opens this picker (the sell form uses ChooseSmallAccountDialogUtil): opened directly.
        Intent intent = new Intent(app, ChooseSmallAccountActivity.class).putExtra("gameid", "12").putExtra("gameName", "仙侠");
        ChooseSmallAccountActivity picker = setUp(ChooseSmallAccountActivity.class, intent);
        View root = picker.getWindow().getDecorView();
        TextView account = waitForText(root, "小号1");
        assertEquals("12", sent("api/v7/deal/account/get_accounts").param("gameid"));
        // The two server names follow the server label, joined by the enumeration comma.
        assertTrue(shows(root, "区服：一区、二区"));
        // With no account picked, nothing is handed on.
        tap(root.findViewById(R.id.tv_commit));
        // A commit with no account selected only shows a toast.
        assertEquals("请您选择要出售的小号", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().noneMatch(e -> e instanceof SelectLittleAccountEvent));
        // The row is clicked before the commit, so the event carries account 88.
        click(row(account));
        tap(root.findViewById(R.id.tv_commit));
        SelectLittleAccountEvent picked = (SelectLittleAccountEvent) events.stream()
                .filter(e -> e instanceof SelectLittleAccountEvent).findFirst().get();
        assertEquals("88", picked.getMgMemId());
        assertEquals(Arrays.asList("一区", "二区"), picked.getServerNameList());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void buyerNoticeShowsItsTitleAndCloses() {
        // Nothing in the app opens the buyer notice: opened by its own start.
        BuyerNoticeActivity notice = open(BuyerNoticeActivity.class, BuyerNoticeActivity::start);
        assertEquals("买家须知", text(notice, R.id.tv_titleName));
        // The left-hand title icon finishes the notice.
        click(notice.findViewById(R.id.iv_titleLeft));
        assertTrue(notice.isFinishing());
    }

    /**
     * Searches depth-first, the root included, and returns the first EditText; returns null when
     * the tree holds none.
     */
    private static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
