/*
 * Opens the month card's purchase-record and receipt-record screens after giving each list path a
 * JSON reply. Each test waits for the rows, then checks the text they show and the paging
 * parameters of the first request. The receipt test also checks that the title bar's back icon
 * closes the screen. Each reply is put before the screen opens, so the first load already finds
 * it.
 */
package com.quasanex.app.huov7.monthcard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The month card's purchase and receipt records, opened from the month card screen's links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MonthCardRecordScreensTest extends ScreenTestSupport {

    @Test
    public void buyRecordsListTheCardsBought() throws Exception {
        // Two purchases: the first has cardtype 2 and days 0, the second cardtype 1 and days 14.
        // The asserts below expect 月卡 with +30天 for the first row, even though its days is 0, and
        // 周卡 with +14天 for the second.
        api.put("api/v7/monthlyCard/buyRecord", "{\"count\":2,\"list\":["
                + "{\"payway\":\"微信\",\"price\":\"30\",\"cardtype\":2,\"days\":0,\"paytime\":1700000000,\"effectivetime\":1702592000},"
                + "{\"payway\":\"支付宝\",\"price\":\"8\",\"cardtype\":1,\"days\":14,\"paytime\":1690000000,\"effectivetime\":1691209600}]}");
        Activity screen = open(MonthCardBuyRecordActivity.class, MonthCardBuyRecordActivity::launch);
        assertEquals("购买记录", ((TextView) screen.findViewById(R.id.tv_titleName)).getText().toString());

        View list = screen.findViewById(android.R.id.content);
        // 周卡 belongs to the second record, so once it appears both rows are bound. The texts are
        // read from the whole content root rather than from a list id.
        waitOnMainLooper(() -> texts(list).contains("周卡"), 5000);
        List<String> shown = texts(list);
        assertTrue(shown.contains("月卡"));
        assertTrue(shown.contains("充值类型：微信"));
        assertTrue(shown.contains("¥30"));
        assertTrue(shown.contains("+30天"));
        assertTrue(shown.contains("+14天"));

        ApiStandIn.Received sent = sentTo("api/v7/monthlyCard/buyRecord");
        // The first load asks for page 1, with 20 rows per page sent as offset.
        assertEquals("1", sent.param("page"));
        assertEquals("20", sent.param("offset"));
    }

    @Test
    public void receiveRecordsListTheCoinsTaken() throws Exception {
        // One record with amount 5, which the row is expected to show as +5 beside the 月卡 label.
        api.put("api/v7/monthlyCard/receiveRecord", "{\"count\":1,\"list\":[{\"receive_time\":1700000000,\"amount\":5}]}");
        Activity screen = open(MonthCardReceiveRecordActivity.class, MonthCardReceiveRecordActivity::launch);
        assertEquals("领取记录", ((TextView) screen.findViewById(R.id.tv_titleName)).getText().toString());

        View list = screen.findViewById(android.R.id.content);
        waitOnMainLooper(() -> texts(list).contains("+5"), 5000);
        assertTrue(texts(list).contains("月卡"));
        assertEquals("1", sentTo("api/v7/monthlyCard/receiveRecord").param("page"));

        // Tapping the title's back icon must finish the screen.
        tap(screen.findViewById(R.id.iv_titleLeft));
        assertTrue(screen.isFinishing());
    }
}
