/*
 * A Robolectric test that loads the logged-in user's lucky-buy records and checks that tapping a
 * record opens its game. The token saved first is sent as user_token on the page-1 request. The
 * record's gameId, a number in the reply, reaches the detail intent as a string extra.
 */
package com.quasanex.app.huov7.luckybuy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;


import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's lucky-buy records, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LuckyBuyRecordActivityTest extends ScreenTestSupport {

    @Test
    public void recordsOfTheUserOpenTheirGame() throws Exception {
        LoginControl.saveToken("tok-2");
        // The reply is a bare array; mg_mem_id appears behind its label on the row.
        api.put("api/v7/luckyBuy/buyList", "[{\"gameId\":15,\"gameName\":\"仙侠\",\"serverName\":\"一区\","
                + "\"mg_mem_id\":\"m-8\",\"price\":\"¥6\",\"createTime\":1700000000,\"classify\":3}]");
        LuckyBuyRecordActivity records = open(LuckyBuyRecordActivity.class, LuckyBuyRecordActivity::start);
        View root = records.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "仙侠") != null, 5000);
        assertNotNull(find(root, "区服：一区"));
        assertNotNull(find(root, "小号ID：m-8"));
        assertEquals("tok-2", sent("api/v7/luckyBuy/buyList").param("user_token"));
        assertEquals("1", sent("api/v7/luckyBuy/buyList").param("page"));

        click(row(find(root, "仙侠")));
        // started() gives the intent the records screen started on the click.
        Intent game = started(records);
        assertEquals("com.quasanex.app.huov7.ui.GameDetailActivity", game.getComponent().getClassName());
        assertEquals("15", game.getStringExtra("gameId"));
    }
}
