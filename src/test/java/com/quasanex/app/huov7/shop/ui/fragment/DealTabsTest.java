/*
 * Tests the tabs of the deal section. Latest sells is checked with its price sort and filter, and
 * again when its page is left mid-load. Also covered are the deal dynamics with lastId paging, a
 * game's goods tab, the typed-server page of the server picker and the deal tab's sell limit.
 * Fragments are shown in the shared host activity, and activities are opened with open or setUp.
 * Each test compares the params recorded for a path, read back with sent after each reload.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.shop.model.GoodsFilterEvent;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent;
import com.quasanex.app.huov7.shop.ui.DealNewActivity;
import com.quasanex.app.huov7.shop.ui.OrderAccountDetailActivity;
import com.quasanex.app.huov7.shop.ui.SelectServerActivity;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The deal tabs (latest sells, deal dynamics), a game's goods tab and the typed server, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DealTabsTest extends ScreenTestSupport {
    /**
     * The latest-sells path, read back several times as the list reloads with new sort and filter
     * params.
     */
    private static final String SELLS = "api/v8/deal/account/sellList";

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void latestSellsListTheGoodsAndReloadWithTheFilter() throws Exception {
        // givenScore 3 is what produces the score label awaited below.
        api.put(SELLS, "[{\"id\":5,\"gameName\":\"仙侠\",\"title\":\"号一\",\"price\":\"10\",\"paySum\":\"100\","
                + "\"givenScore\":3,\"time\":1700000000}]");
        // The deal screen opens on its latest sells.
        DealNewActivity deal = open(DealNewActivity.class, DealNewActivity::launch);
        View root = deal.getWindow().getDecorView();
        waitForText(root, "号一");
        TextView score = waitForText(root, "送3积分");
        // The whole row shows in the deal screen's page, down to its score.
        waitFor(() -> seen(score));
        // The first load asks for page 1 with offset 20 and no typeId, since no filter is set yet.
        assertEquals("1", sent(SELLS).param("page"));
        assertEquals("20", sent(SELLS).param("offset"));
        assertNull(sent(SELLS).param("typeId"));

        // The price sort: its box opens the three orders, the ascending one reloads with it.
        View sort = root.findViewById(R.id.ll_price_sort_container);
        assertTrue(seen(sort));
        tap(sort);
        // The sort orders open in a popup window, reached through the application's latest popup.
        View orders = shadowOf(app).getLatestPopupWindow().getContentView();
        click(orders.findViewById(R.id.tv_sort_asc));
        // Picking ascending reloads with sort price_asc and renames the sort label.
        waitOnMainLooper(() -> "price_asc".equals(sent(SELLS).param("sort")), 5000);
        assertEquals("价格升序", ((TextView) root.findViewById(R.id.tv_price_sort)).getText().toString());

        // The filter picked on the deal screen reloads the first page with it.
        EventBus.getDefault().post(new GoodsFilterEvent("10", "50", "3"));
        // The filter's three values arrive as minPrice 10, maxPrice 50 and typeId 3; waiting on
        // typeId makes sure the reload read here is the one after the event.
        waitOnMainLooper(() -> sent(SELLS).param("typeId") != null, 5000);
        assertEquals("3", sent(SELLS).param("typeId"));
        assertEquals("10", sent(SELLS).param("minPrice"));
        assertEquals("50", sent(SELLS).param("maxPrice"));
        // A filtered reload starts again at page 1.
        assertEquals("1", sent(SELLS).param("page"));
    }

    @Test
    public void leavingTheLatestSellsWhileTheyLoadDropsTheAnswer() throws Exception {
        api.put(SELLS, "[{\"id\":5,\"gameName\":\"仙侠\",\"title\":\"号一\",\"price\":\"10\",\"time\":1700000000}]");
        // The page goes before its first answer is back.
        LatestSellFragment sells = show(LatestSellFragment.newInstance());
        // commitNow removes the fragment at once, before its first answer can arrive.
        host.getSupportFragmentManager().beginTransaction().remove(sells).commitNow();
        // The request is still sent after the page is gone.
        waitOnMainLooper(() -> sent(SELLS) != null, 5000);
        // An answer handed to the closed latest-sells page would throw on its unbound list.
        Thread.sleep(300);
        // Running the main looper's queued work delivers the late answer to the removed page; the
        // test passes only if nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dealDynamicsListTheLatestDealsAndGoOnAfterTheLastOne() throws Exception {
        // Builds exactly 20 deals with ids 0 to 19, so the batch fills the limit of 20.
        StringBuilder deals = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            deals.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"gameName\":\"仙侠\",\"title\":\"成交的号")
                    .append(i).append("\",\"price\":\"30\",\"paySum\":\"300\",\"time\":1700000000}");
        }
        // lastId 9 comes from the answer's own field, not from the last item's id of 19, and the
        // next request must carry 9.
        api.put("api/v8/deal/account/transactionList", "{\"lastId\":9,\"list\":[" + deals + "]}");
        View root = show(new TransactionDynamicFragment()).getView();
        waitForText(root, "成交的号0");
        assertTrue(shows(root, "¥ 30"));
        ApiStandIn.Received asked = sent("api/v8/deal/account/transactionList");
        assertEquals("20", asked.param("limit"));
        // The first request has no lastId, so the list starts from the newest deals.
        assertNull(asked.param("lastId"));

        // A full batch: scrolling to its end asks for the deals after its last id.
        RecyclerView list = findList(root);
        // The list is laid out before scrolling so it has a size; a scroll of 100000 pixels then
        // reaches its end.
        layOut();
        list.scrollBy(0, 100000);
        waitOnMainLooper(() -> sent("api/v8/deal/account/transactionList").param("lastId") != null, 5000);
        assertEquals("9", sent("api/v8/deal/account/transactionList").param("lastId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void gamesGoodsTabListsItsGoodsForSale() throws Exception {
        // One goods, account_deal_id 3, in a count-and-list answer.
        api.put("api/v7/deal/account/list", "{\"count\":1,\"list\":[{\"account_deal_id\":3,\"gamename\":\"仙侠\","
                + "\"title\":\"在售的号\",\"total_price\":\"30\",\"update_time\":1700000000}]}");
        // As GameDetailActivity makes its goods tab.
        View root = show(TransactionListFragment.newInstance(1, "12")).getView();
        TextView title = waitForText(root, "在售的号");
        ApiStandIn.Received asked = sent("api/v7/deal/account/list");
        // The goods request carries the game id given to newInstance.
        assertEquals("12", asked.param("gameid"));
        assertEquals("2", asked.param("status"));
        // A goods for sale shows its price, not the options of a user's own deals.
        View goods = row(title);
        // The price of a goods for sale must become visible, while the three options of a user's
        // own deals stay hidden.
        waitFor(() -> seen(goods.findViewById(R.id.tv_price)));
        assertFalse(goods.findViewById(R.id.tv_payment).isShown());
        assertFalse(goods.findViewById(R.id.tv_cancle_favorite).isShown());
        assertFalse(goods.findViewById(R.id.tv_edit_price).isShown());
        // The click starts the order detail with id 3 as an int and listType 1 as a string, the
        // type given to newInstance.
        click(goods);
        Intent detail = started(host);
        assertEquals(OrderAccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));
        assertEquals("1", detail.getStringExtra("listType"));
    }

    @Test
    public void typedServerIsPostedAndClosesThePicker() {
        // The picker gets one known server, and page 1 of its pager holds the field for typing a
        // server.
        Intent intent = new Intent(app, SelectServerActivity.class)
                .putStringArrayListExtra("servernameList", new ArrayList<>(Arrays.asList("一区")))
                .putExtra("gameName", "仙侠").putExtra("nickName", "小号1");
        SelectServerActivity picker = setUp(SelectServerActivity.class, intent);
        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(1);
        View root = picker.getWindow().getDecorView();
        EditText server = root.findViewById(R.id.et_server);
        // A server made of spaces alone counts as empty: the toast shows and the picker does not
        // finish.
        server.setText("  ");
        tap(root.findViewById(R.id.tv_commit));
        assertEquals("请您填写区服", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        server.setText("三区");
        tap(root.findViewById(R.id.tv_commit));
        // The typed text is posted as the serverName of a SelectServerEvent.
        assertTrue(events.stream().anyMatch(e -> e instanceof SelectServerEvent && "三区".equals(((SelectServerEvent) e).serverName)));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void dealTabSwitchesPagesAndRefusesToSellPastTheLimit() throws Exception {
        // Nothing in the app shows this tab (the deal screen is DealNewActivity): shown directly.
        LoginControl.saveToken("tok-1");
        // can_sell false makes the sell entry refuse with the limit toast.
        api.put("api/v7/deal/account/sellconf", "{\"sell_account_limit\":{\"can_sell\":false}}");
        View root = show(DealFragment.newInstance()).getView();
        // The my-deals button moves the pager to page 2 and posts a UseTipIsShowEvent with isShow
        // true.
        tap(root.findViewById(R.id.tv_my_deal));
        assertEquals(2, ((ViewPager) root.findViewById(R.id.deal_viewpager)).getCurrentItem());
        assertTrue(events.stream().anyMatch(e -> e instanceof UseTipIsShowEvent && ((UseTipIsShowEvent) e).isShow()));
        tap(root.findViewById(R.id.ll_sell_account));
        waitOnMainLooper(() -> "您提交售卖账号超过限制".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The refused sell starts no activity from the host.
        assertNull(started(host));
    }
}
