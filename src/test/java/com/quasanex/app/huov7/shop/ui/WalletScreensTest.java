/*
 * Tests two wallet screens: the wallet tab of the bill details, which lists income records, and
 * the transform screen, which turns the balance into platform coins. Each test saves a token,
 * registers a canned answer and opens its screen. It then checks the row or toast shown and the
 * params recorded for the request. For the transform, it also checks the TransfromEnent posted and
 * that the screen finishes.
 */
package com.quasanex.app.huov7.shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.TransfromEnent;
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wallet: its income records in the bill details, and turning the balance into platform coins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletScreensTest extends ScreenTestSupport {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the tab's list gets its height
    public void billDetailsWalletTabListsTheIncome() throws Exception {
        LoginControl.saveToken("tok-1");
        // One income of 12.50 from a sale; its row shows the amount with a plus sign.
        api.put("api/v7/deal/account/incomeMoneyList", "{\"count\":1,\"incomeList\":[{\"create_time\":1600000000,"
                + "\"amount\":\"12.50\",\"sourceMode\":\"出售小号\"}]}");
        // The bill details open on their wallet tab (position 2).
        IncomeAndSpendDetailActivity screen = open(IncomeAndSpendDetailActivity.class,
                c -> IncomeAndSpendDetailActivity.launch(c, 2));
        View root = screen.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "+12.50") != null, 5000);
        assertTrue(seen(find(root, "出售小号")));
        // The first load asks for page 1 with an offset param of 20.
        assertEquals("1", sent("api/v7/deal/account/incomeMoneyList").param("page"));
        assertEquals("20", sent("api/v7/deal/account/incomeMoneyList").param("offset"));
    }

    @Test
    public void transformSendsTheWholeBalanceAndCloses() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/deal/account/transferPtb", "{}");
        // Nothing in the app opens it: opened as its "amount" extra says.
        TransformActivity screen = setUp(TransformActivity.class,
                new Intent(host, TransformActivity.class).putExtra("amount", "12.50"));

        // No amount: nothing is sent.
        click(screen.findViewById(R.id.tv_confirm));
        // With the field empty, the confirm button stops at the toast, and no transfer request is
        // recorded.
        assertEquals("请输入转换金额", ShadowToast.getTextOfLatestToast());
        assertNull(sent("api/v7/deal/account/transferPtb"));

        // The transfer-all button fills the field with the amount extra exactly as given, 12.50.
        click(screen.findViewById(com.quasanex.app.huov7.R.id.tv_all_transform));
        assertEquals("12.50", ((EditText) screen.findViewById(com.quasanex.app.huov7.R.id.et_number)).getText().toString());
        click(screen.findViewById(R.id.tv_confirm));
        // The field shows 12.50, but the request carries 12.5, so the amount is sent in numeric
        // form without the trailing zero.
        assertEquals("12.5", sentTo("api/v7/deal/account/transferPtb").param("amount"));
        // The screen finishes once the answer is handled; only then are the success toast and the
        // posted event checked.
        waitOnMainLooper(screen::isFinishing, 5000);
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.stream().anyMatch(e -> e instanceof TransfromEnent));
    }
}
