/*
 * Checks the treasure list screen against one served product: the row texts built from its fields,
 * the paging parameters of the list request, and the three screens that its buttons start. The
 * screen is opened once and all clicks go through its decor view, so each started intent is read
 * from the same activity in click order.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.R;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The treasures, their detail pages, the rules and my records, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SnatchTreasureMainActivityTest extends ScreenTestSupport {

    @Test
    public void treasuresOpenTheirDetailAndTheTitleTheRulesAndRecords() throws Exception {
        // One product is served. Its id, price and progress are the values that the later
        // assertions expect in the row texts and in the detail intent.
        api.put("api/v7/cloud/productList", "[{\"id\":21,\"name\":\"皮肤\",\"ticket_price\":10,"
                + "\"totalTicket\":50,\"remainTicket\":5,\"buyProcess\":\"90%\"}]");
        SnatchTreasureMainActivity main = open(SnatchTreasureMainActivity.class, SnatchTreasureMainActivity::start);
        View root = main.getWindow().getDecorView();
        // The list loads after the screen opens, so this waits up to 5000 ms for the product name
        // before any row text is checked.
        waitOnMainLooper(() -> find(root, "皮肤") != null, 5000);
        // The price reads as ticket_price 10 with 积分 after it, and the progress as 开奖进度 followed
        // by buyProcess "90%" unchanged.
        assertNotNull(find(root, "10积分"));
        assertNotNull(find(root, "开奖进度90%"));
        // The first request asks for page "1" with offset "20", both as strings, because request
        // parameters are compared as text.
        assertEquals("1", sent("api/v7/cloud/productList").param("page"));
        assertEquals("20", sent("api/v7/cloud/productList").param("offset"));

        // findViewById on the decor view returns the first match, which here is the button in the
        // single product row.
        click(root.findViewById(R.id.tv_goto_snatch_treasure));
        Intent detail = started(main);
        assertEquals("com.quasanex.app.huov7.snatchtreasure.ui.TreasureDetailActivity", detail.getComponent().getClassName());
        // The id goes as a long extra. The default of 0 makes a missing extra fail against 21
        // instead of passing.
        assertEquals(21L, detail.getLongExtra("id", 0));

        click(root.findViewById(R.id.tv_rule));
        Intent rules = started(main);
        assertEquals(SnatchTreasureRuleActivity.class.getName(), rules.getComponent().getClassName());
        // Only the end of the rule URL is checked, so any host in front of the cloud index path
        // passes.
        assertTrue(rules.getStringExtra("url").endsWith("api/v7/cloud/index"));

        click(root.findViewById(R.id.tv_record));
        assertEquals("com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRecordActivity",
                started(main).getComponent().getClassName());
    }
}
