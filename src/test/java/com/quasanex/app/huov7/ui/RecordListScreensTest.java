/*
 * Opens three record screens against JSON replies put per API path and checks what each draws and
 * what it requests. The redeem records are started through their start helper from the host. The
 * award and card-coupon screens are built directly with Robolectric. The award test also swaps the
 * reply and taps the empty row, checking that this requests the list again and shows the newer
 * reply's award.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The record lists: redeemed codes, awards won, the card and coupon kinds; each from the API. */
@RunWith(RobolectricTestRunner.class)
public class RecordListScreensTest extends ScreenTestSupport {

    @Test
    public void redeemRecordsPageThroughTheApi() throws Exception {
        api.put("api/v7/user/vip/newExchangeList", "{\"count\":1,\"list\":[{\"code\":\"VIP888\","
                + "\"content\":\"VIP 7 days\",\"createTime\":1700000000}]}");
        Activity caller = host;
        Redeem_records_Activity.start(caller);
        View root = openStarted(caller, Redeem_records_Activity.class).getWindow().getDecorView();

        waitForText(root, "兑换码：VIP888");
        assertTrue(shows(root, "VIP 7 days"));
        assertTrue(shows(root, "兑换记录"));
        // The first request asks for page 1 with an offset of 20.
        assertEquals("1", api.received().get(0).param("page"));
        assertEquals("20", api.received().get(0).param("offset"));
    }

    @Test
    public void awardRecordsShowTheEmptyRowWithoutAwards() throws Exception {
        // count 0 with an empty list must make the screen show its empty-row text.
        api.put("api/v7/user/award/list", "{\"count\":0,\"list\":[]}");
        AwardRecordActivity screen = Robolectric.buildActivity(AwardRecordActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        waitForText(root, "亲，您还没有获奖记录哦");
        assertEquals("获奖记录", screen.tvTitleName.getText().toString());

        // The reply is replaced before the tap on the empty text's parent, the tappable empty row,
        // so the reload receives the one-award list.
        api.put("api/v7/user/award/list", "{\"count\":1,\"list\":[{\"name\":\"Gold medal\",\"content\":\"100 points\","
                + "\"createTime\":1700000000}]}");
        ((View) texts(root, "亲，您还没有获奖记录哦").get(0).getParent()).performClick();
        waitForText(root, "Gold medal");
        // Exactly two requests: the first load and the reload from the empty row.
        assertEquals(2, api.received().size());
        screen.findViewById(R.id.iv_titleLeft).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cardCouponIntroduceListsTheKinds() throws Exception {
        api.put("api/v7/coupon/introduce", "{\"list\":[{\"name\":\"Cash coupon\",\"content\":\"Off a recharge\"}]}");
        CardCouponIntroduceActivity screen = Robolectric.buildActivity(CardCouponIntroduceActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        waitForText(root, "Cash coupon");
        assertTrue(shows(root, "Off a recharge"));
        assertEquals("api/v7/coupon/introduce", api.received().get(0).path);
    }
}
