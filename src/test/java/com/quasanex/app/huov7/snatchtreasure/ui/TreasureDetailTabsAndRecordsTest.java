/*
 * Robolectric tests that drive the treasure detail screen and the my-records screen against canned
 * JSON answers registered on `api` by endpoint path. Each test registers its answers first, opens
 * the screen through its Companion `start` helper, and polls the main looper until the expected
 * text appears, because the screens load asynchronously. Afterwards the requests each screen sent
 * are looked up by path, and their parameters are checked against the ids the screen was opened
 * with or was given in an earlier answer.
 */
package com.quasanex.app.huov7.snatchtreasure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A treasure's tabs (this draw's buyers, past winners, rules) and my records, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TreasureDetailTabsAndRecordsTest extends ScreenTestSupport {

    @Test
    public void detailTabsListThisDrawsBuyersThePastWinnersAndTheRules() throws Exception {
        // The detail answer supplies `periodId` 301, which the participant request must echo,
        // since the screen is opened by product id only. It also supplies `ticketPrice` 10, so 5
        // of the 50 tickets remain.
        api.put("api/v7/cloud/productDetail", "{\"id\":21,\"periodId\":301,\"period\":7,\"name\":\"皮肤\",\"status\":0,"
                + "\"icon\":\"\",\"image\":[\"\"],\"ticketPrice\":10,\"totalTicket\":50,\"remainTicket\":5,\"ticketList\":[]}");
        // One buyer, buying 3 tickets. Its `buyTime` is later found as two separate texts, a date
        // part and a time part, so the row shows them in split form.
        api.put("api/v7/cloud/participantList", "{\"lastId\":9,\"list\":[{\"nickname\":\"阿强\",\"ticketCount\":3,"
                + "\"buyTime\":\"2024-01-02 10:30\"}]}");
        api.put("api/v7/cloud/participantHistoryList", "{\"lastId\":4,\"list\":[{\"nickname\":\"小美\",\"period\":6,"
                + "\"lotteryTicket\":\"10086\",\"ticketCount\":2,\"lotteryTime\":1700000000}]}");
        // The treasure list opens a treasure by its id alone.
        TreasureDetailActivity detail = open(TreasureDetailActivity.class, c -> TreasureDetailActivity.Companion.start(c, 21L));
        View root = detail.getWindow().getDecorView();
        // The buyer's nickname appearing within 5000 ms shows that the first tab has loaded.
        waitOnMainLooper(() -> find(root, "阿强") != null, 5000);
        // This draw is the one the detail named.
        assertEquals("21", sent("api/v7/cloud/participantList").param("id"));
        // The period id came from the detail answer, not from the intent, so the participant list
        // can only load after the detail has arrived.
        assertEquals("301", sent("api/v7/cloud/participantList").param("periodId"));
        // The first page is asked for with `lastId` 0, even though the answer hands back `lastId`
        // 9 for the next page.
        assertEquals("0", sent("api/v7/cloud/participantList").param("lastId"));
        assertNotNull(find(root, "2024-01-02"));
        assertNotNull(find(root, "10:30"));

        ViewPager pages = root.findViewById(R.id.viewpager);
        // Moving the pager to page 1 makes the past-winners tab load its own list.
        pages.setCurrentItem(1);
        waitOnMainLooper(() -> find(root, "获奖用户：小美") != null, 5000);
        assertNotNull(find(root, "获奖号码：10086"));
        assertEquals("21", sent("api/v7/cloud/participantHistoryList").param("id"));
        // The history list is requested 15 rows at a time.
        assertEquals("15", sent("api/v7/cloud/participantHistoryList").param("limit"));

        pages.setCurrentItem(2);
        // A layout pass runs before polling for the rules heading on the third page.
        layOut();
        waitOnMainLooper(() -> find(root, "中奖规则") != null, 5000);
    }

    @Test
    public void joiningTheDrawBuysTheCountTyped() throws Exception {
        // `scoreRemain` 100 and `limitNum` 5 are given here so that the buy dialog has a balance
        // and a limit. A `ticketPrice` of 10 is expected to show as the dialog's price text.
        api.put("api/v7/cloud/productDetail", "{\"id\":21,\"periodId\":301,\"period\":7,\"name\":\"皮肤\",\"status\":0,"
                + "\"icon\":\"\",\"image\":[\"\"],\"ticketPrice\":10,\"totalTicket\":50,\"remainTicket\":5,"
                + "\"scoreRemain\":100,\"limitNum\":5,\"ticketList\":[]}");
        // The login and verification checks are answered before the tap, so that tapping the join
        // button can reach the buy dialog.
        api.put("api/v7/user/isLogin", "{}");
        api.put("api/v7/user/isFullVerify", "{\"status\":3}");
        api.put("api/v7/cloud/buy", "{\"status\":1}");
        TreasureDetailActivity detail = open(TreasureDetailActivity.class, c -> TreasureDetailActivity.Companion.start(c, 21L));
        View root = detail.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "立即夺宝") != null, 5000);
        tap(find(root, "立即夺宝"));
        // The dialog opens asynchronously, so the test waits for `ShadowDialog` to record it.
        waitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog buy = ShadowDialog.getLatestDialog();
        // The count starts at one code, and takes digits only.
        EditText count = buy.findViewById(R.id.et_count);
        assertEquals("1", count.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, count.getInputType());
        assertNotNull(find(buy.getWindow().getDecorView(), "10积分"));
        // The count of 3 replaces the default of 1, and the buy request must carry the typed
        // value.
        count.setText("3");
        // The buy button's id comes from the `com.jisheng.yxq` resources, not from the app's own
        // R.
        click(buy.findViewById(com.jisheng.yxq.R.id.tv_buy));
        assertEquals("3", sentTo("api/v7/cloud/buy").param("count"));
        assertEquals("21", sent("api/v7/cloud/buy").param("id"));
        assertEquals("301", sent("api/v7/cloud/buy").param("periodId"));
        // Once the buy answer is handled, the screen starts the success screen; the test polls
        // until a start is queued.
        waitOnMainLooper(() -> shadowOf(detail).peekNextStartedActivity() != null, 5000);
        assertEquals(BuyTreasureSuccessActivity.class.getName(), started(detail).getComponent().getClassName());
    }

    @Test
    public void recordsOpenTheTreasureAtTheirDraw() throws Exception {
        // A record row for draw 7 of product 21, with `buyProcess` given as a ready-made
        // percentage text.
        api.put("api/v7/cloud/myList", "{\"lastId\":3,\"list\":[{\"productId\":21,\"periodId\":301,\"name\":\"皮肤\","
                + "\"period\":7,\"ticketCount\":2,\"statusText\":\"进行中\",\"status\":0,\"totalTicket\":50,"
                + "\"remainTicket\":5,\"buyProcess\":\"90%\"}]}");
        // The treasure list's record link opens it.
        SnatchTreasureRecordActivity records = open(SnatchTreasureRecordActivity.class, SnatchTreasureRecordActivity.Companion::start);
        View root = records.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "参与期号：7") != null, 5000);
        assertNotNull(find(root, "开奖进度90%"));
        // The records request asks for type 0, 20 rows per page.
        assertEquals("0", sent("api/v7/cloud/myList").param("type"));
        assertEquals("20", sent("api/v7/cloud/myList").param("pageSize"));

        // `row` climbs from the product name to its list row, and clicking that row opens the
        // treasure.
        click(row(find(root, "皮肤")));
        Intent treasure = started(records);
        assertEquals(TreasureDetailActivity.class.getName(), treasure.getComponent().getClassName());
        // The record opens the detail with both ids, so the detail shows that particular draw.
        assertEquals(21L, treasure.getLongExtra("id", 0));
        assertEquals(301L, treasure.getLongExtra("periodId", 0));
    }

    @Test
    public void aRunningDrawWithNoTicketsShowsFullyDrawn() throws Exception {
        // A running draw whose `totalTicket` is 0 and which has no `remainTicket` at all: the
        // record's bar is expected full.
        api.put("api/v7/cloud/myList", "{\"list\":[{\"productId\":21,\"periodId\":301,\"name\":\"皮肤\",\"period\":7,\"statusText\":\"进行中\",\"status\":0,\"totalTicket\":0}]}");
        api.put("api/v7/cloud/productDetail", "{\"id\":21,\"periodId\":301,\"status\":0,\"icon\":\"\",\"image\":[\"\"],\"totalTicket\":0,\"ticketList\":[]}");
        SnatchTreasureRecordActivity records = open(SnatchTreasureRecordActivity.class, SnatchTreasureRecordActivity.Companion::start);
        View root = records.getWindow().getDecorView();
        waitOnMainLooper(() -> find(root, "参与期号：7") != null, 5000);
        // With a total of 0, the bar must read 100 rather than 0.
        assertEquals(100, ((ProgressBar) row(find(root, "皮肤")).findViewById(R.id.pb_lottery_progress)).getProgress());

        click(row(find(root, "皮肤")));
        // `openStarted` builds the detail screen from the intent the record row started.
        View detail = openStarted(records, TreasureDetailActivity.class).getWindow().getDecorView();
        // The zero total shows as 0 remaining of 0, and the detail's bar is also expected at 100.
        waitOnMainLooper(() -> find(detail, "剩余0/0") != null, 5000);
        assertEquals(100, ((ProgressBar) detail.findViewById(R.id.pb_treasure_progress)).getProgress());
    }
}
