/*
 * Drives the my-gifts screen through its two launch helpers. Each test puts a JSON reply for one
 * API path, calls the helper on the host activity, and lets openStarted build the activity the
 * host started. It then reads that activity's views and the requests recorded in api.received().
 * The first test checks the taken-gift page and its paging parameters. The second opens the
 * exchanged page, taps a row into the gift detail, and checks that the detail's button copies the
 * gift's code to the clipboard.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My gifts: the gifts taken and the gifts exchanged, each from the API; an exchanged gift's detail. */
@RunWith(RobolectricTestRunner.class)
public class MineGiftCouponListActivityNewTest extends ScreenTestSupport {

    @Test
    public void showsTakenGiftsOnTabZero() throws Exception {
        api.put("api/v7/gameGift/memGiftList", "{\"lastId\":9,\"list\":[{\"gameName\":\"Dragon\","
                + "\"giftName\":\"Starter pack\",\"code\":\"AB12\",\"createTime\":1700000000}]}");
        Activity caller = host;
        // The title passed here is the one asserted on tv_titleName below, and 0 is the page the
        // pager must show.
        MineGiftCouponListActivityNew.startWithTypeAndTitle(caller, 0, "礼包");
        MineGiftCouponListActivityNew screen = openStarted(caller, MineGiftCouponListActivityNew.class);
        View root = screen.getWindow().getDecorView();

        assertEquals("礼包", ((TextView) screen.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        waitForText(root, "Starter pack");
        assertTrue(shows(root, "AB12"));
        // The first recorded request starts at lastId 0 with 20 per page, whatever lastId the
        // reply returns (9 here).
        assertEquals("0", api.received().get(0).param("lastId"));
        assertEquals("20", api.received().get(0).param("limit"));
    }

    @Test
    public void exchangedGiftsOnTabOneOpenTheirDetail() throws Exception {
        api.put("api/v7/gift/memGiftCardList", "{\"lastId\":3,\"list\":[{\"gameIcon\":\"\",\"gameName\":\"Dragon\","
                + "\"giftName\":\"Card 10\",\"code\":\"CARD-10\",\"createTime\":1700000000}]}");
        Activity caller = host;
        MineGiftCouponListActivityNew.startAtPosition(caller, 1);
        MineGiftCouponListActivityNew screen = openStarted(caller, MineGiftCouponListActivityNew.class);
        View root = screen.getWindow().getDecorView();

        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // waitForText returns the text view showing the gift name; its parent is the row that
        // takes the click below.
        TextView row = waitForText(root, "Card 10");
        // Checks the last recorded request, so the assertion holds whatever was sent before the
        // gift-card list call.
        assertEquals("api/v7/gift/memGiftCardList", api.received().get(api.received().size() - 1).path);

        ((View) row.getParent()).performClick();
        // The row click starts the detail from the list screen, so the detail is looked up on
        // screen rather than on caller.
        MyExchangeGiftDetailActivity detail = openStarted(screen, MyExchangeGiftDetailActivity.class);
        View detailRoot = detail.getWindow().getDecorView();
        assertTrue(shows(detailRoot, "Card 10"));
        assertTrue(shows(detailRoot, "游戏：Dragon"));
        assertTrue(shows(detailRoot, "CARD-10"));
        // After btn_option is pressed, the clipboard's first item must equal the gift's code from
        // the reply.
        detail.findViewById(R.id.btn_option).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CARD-10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
