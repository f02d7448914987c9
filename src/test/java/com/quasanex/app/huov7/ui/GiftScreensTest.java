/*
 * Runs three gift flows against stubbed API answers. The first opens a game's time-limited gift
 * list, follows a row into the detail screen, takes the gift through a small-account dialog and
 * waits for the code dialog. The second opens the detail screen first by game id and then by log
 * id, and checks that the code, game, gift and account fields show only in the second. The third
 * opens the three-yuan pack screen, opens its pay sheet twice and calls the page bridge with a
 * failed and then a successful result, expecting a success dialog only after the second.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.app.huov7.ui.fragment.TimeLimitGiftFragment;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;


import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game's gift taken with a small account, a taken gift's fields, and the three-yuan gift pack
 * bought on its pay page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GiftScreensTest extends ScreenTestSupport {


    /**
     * The decor view is the root that the tests search for a dialog's texts and WebView.
     */
    private static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void aGiftOfTheGameIsTakenWithTheSmallAccountPicked() throws Exception {
        api.put("api/v7/gameGift/chargeGiftList", "{\"list\":[{\"id\":\"9\",\"type\":3,\"title\":\"Charge\",\"content\":\"c\",\"payAmount\":\"100\"}]}");
        api.put("api/v7/gameGift/detail", "{\"content\":\"100 gems\",\"useDesc\":\"Use in game\",\"conditionText\":\"Pay 100\"}");
        api.put("api/v7/gameGift/smallAccountList", "{\"list\":[{\"nickname\":\"Alt1\",\"smallAccountId\":77,\"isTook\":0}]}");
        api.put("api/v7/gameGift/get", "{\"giftCode\":\"CODE-1\"}");
        // The fragment is hosted for game 42, and that id later shows up as the gameId of the
        // small-account request.
        TimeLimitGiftFragment gifts = show(TimeLimitGiftFragment.newInstance("42"));
        RecyclerView list = gifts.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The first row starts GiftDetailActivity from the host, which openStarted then picks up.
        click(list.getChildAt(0));

        GiftDetailActivity detail = openStarted(host, GiftDetailActivity.class);
        waitFor(() -> "100 gems".contentEquals(detail.tvGiftContent.getText()));
        assertEquals("9", sent("api/v7/gameGift/detail").param("giftId"));
        assertEquals("领取", detail.tv_get_gift.getText().toString());

        tap(detail.tv_get_gift);
        // The gift id 9 from the list row and the game id 42 from the fragment both reach the
        // small-account request.
        assertEquals("42", sentTo("api/v7/gameGift/smallAccountList").param("gameId"));
        assertEquals("9", sent("api/v7/gameGift/smallAccountList").param("giftId"));
        waitFor(() -> find(decor(ShadowDialog.getLatestDialog()), "Alt1") != null);
        Dialog accounts = ShadowDialog.getLatestDialog();
        // The account is picked before confirming. Its id 77 goes out as smallAccountId, and the
        // gift id goes out under the lowercase key giftid.
        click(find(decor(accounts), "Alt1"));
        click(find(decor(accounts), "确定"));
        assertEquals("77", sentTo("api/v7/gameGift/get").param("smallAccountId"));
        assertEquals("9", sent("api/v7/gameGift/get").param("giftid"));
        // The returned code appears in a new dialog, so the latest dialog is looked up again
        // instead of reusing the account dialog.
        waitFor(() -> find(decor(ShadowDialog.getLatestDialog()), "CODE-1") != null);
    }

    @Test
    public void aGiftsCodeGameNameAndAccountShowOnlyForATakenGift() throws Exception {
        api.put("api/v7/gameGift/detail", "{\"content\":\"100 gems\",\"gameName\":\"Isles\",\"giftName\":\"Starter\","
                + "\"nickname\":\"Alt1\",\"giftCode\":\"CODE-1\"}");
        // The same four field ids are checked in order: hidden for the first screen, shown for the
        // second, then by their texts.
        int[] fields = {R.id.tv_gift_number, R.id.tv_gamename, R.id.tv_giftname, R.id.tv_account};
        // A game's gift row opens it to take the gift.
        GiftDetailActivity take = open(GiftDetailActivity.class, c -> GiftDetailActivity.startWithGameId(c, "9", "42"));
        waitFor(() -> "100 gems".contentEquals(take.tvGiftContent.getText()));
        for (int field : fields) {
            assertFalse(take.findViewById(field).isShown());
        }
        assertTrue(take.tv_get_gift.isShown());

        // Opened for a gift taken (its record), it shows the code to copy with the gift's fields.
        GiftDetailActivity taken = open(GiftDetailActivity.class, c -> GiftDetailActivity.startWithLogId(c, "9", 2, 5));
        waitFor(() -> "复制礼包码".contentEquals(taken.tv_get_gift.getText()));
        // Opened by record, the detail request carries the log id 5.
        assertEquals("5", sent("api/v7/gameGift/detail").param("logId"));
        for (int field : fields) {
            assertTrue(taken.findViewById(field).isShown());
        }
        // texts lists the field texts in layout order, matching the stub's code, game name, gift
        // name and nickname.
        assertEquals(Arrays.asList("CODE-1", "Isles", "Starter", "Alt1"), texts(taken.findViewById(R.id.ll_get_gift)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theGiftPackIsBoughtOnlyWhenItsPayPageReportsItPaid() throws Exception {
        // A saved token and an isLogin answer let each buy tap pass the log-in step that buy waits
        // through.
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v8/homepage/welfare/showSanyuanGift", "{\"show\":true,\"tookNum\":12,\"welfareInfo\":{\"title\":\"Pack\","
                + "\"describe\":\"Worth 30\",\"price\":\"3\",\"coupontDay\":7,\"amount\":[{\"amount\":\"10\",\"content\":\"Over 50\"}]}}");
        Specail_Gift_Activity pack = open(Specail_Gift_Activity.class, Specail_Gift_Activity::start);
        View root = pack.getWindow().getDecorView();
        waitFor(() -> shows(root, "已有12人购买"));
        assertTrue(shows(root, "只需3元"));
        assertTrue(shows(root, "Over 50"));
        assertTrue(seen(pack.findViewById(R.id.ll_back)) && shows(pack.findViewById(R.id.ll_back), "返回"));

        Dialog sheet = buy(pack);
        // The pay sheet holds a WebView. The Java object added to it under the name huosdk is
        // taken from the shadow and called directly, in place of page script.
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(webView(decor(sheet))).getJavascriptInterface("huosdk");
        // A result of 0 must close the sheet without any success dialog. The second purchase
        // passes 1 and must show one.
        bridge.payResult(CommonJsForWeb.TYPE_THREE_GIFT, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertNull(find(decor(ShadowDialog.getLatestDialog()), "购买成功"));

        sheet = buy(pack);
        bridge = (CommonJsForWeb) shadowOf(webView(decor(sheet))).getJavascriptInterface("huosdk");
        bridge.payResult(CommonJsForWeb.TYPE_THREE_GIFT, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertNotNull(find(decor(ShadowDialog.getLatestDialog()), "购买成功"));
    }

    /** Taps buy: the log-in is asked, the pack asked again, and its buy sheet opens. */
    private Dialog buy(Specail_Gift_Activity pack) throws Exception {
        // The dialog count taken before the tap lets the wait tell a new sheet from one shown
        // earlier, which matters on the second purchase.
        int shown = ShadowDialog.getShownDialogs().size();
        click(pack.findViewById(R.id.tv_buy));
        // The wait needs both a new dialog and a WebView inside it, since the tap first asks for
        // the log-in and the pack again.
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && webView(decor(ShadowDialog.getLatestDialog())) != null);
        return ShadowDialog.getLatestDialog();
    }
}
