package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bill details: opened on the tab and sub-tab its caller asks for, each tab's list from the API. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IncomeAndSpendDetailActivityTest extends ScreenTestSupport {


    private boolean asked(String path, String type) {
        // True if any request hit the path; a null type matches any type.
        return api.received().stream().anyMatch(r -> r.path.equals(path) && (type == null || type.equals(r.param("type"))));
    }

    @Test
    public void theScoreMallRecordsOpenOnTheScoresSpentThenTheWalletTab() throws Exception {
        api.put("api/v7/amount/scoreFlowList", "{\"count\":1,\"list\":[{\"create_time\":1700000000,\"score\":30,"
                + "\"remarkDetail\":\"Swapped a gift\"}]}");
        // The score mall's exchange record button: the score tab, its spent page.
        IncomeAndSpendDetailActivity bills = open(IncomeAndSpendDetailActivity.class,
                h -> IncomeAndSpendDetailActivity.launchWithSubPosition(h, 1, 1));
        View root = bills.getWindow().getDecorView();
        waitFor(() -> shows(root, "Swapped a gift"));
        assertEquals(1, bills.viewpager.getCurrentItem());
        assertEquals("账单详情", bills.tvTitleName.getText().toString());
        // The spent page asks with type "2".
        assertTrue(asked("api/v7/amount/scoreFlowList", "2"));
        // A spent score of 30 shows with a minus sign.
        assertTrue(shows(root, "-30"));
        assertTrue(seen(find(root, "Swapped a gift")));
        // The tab strip no code fills takes no room between the entries and the pages.
        assertFalse(seen(bills.tablayout));

        View wallet = bills.findViewById(R.id.ll_wallet_container);
        assertTrue(seen(wallet) && shows(wallet, "钱包明细"));
        click(wallet);
        // The page switches at once; its list request comes later, so that is polled.
        assertEquals(2, bills.viewpager.getCurrentItem());
        waitFor(() -> asked("api/v7/deal/account/incomeMoneyList", null));
    }
}
