package com.quasanex.app.huov7.smallaccountrecycle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.fragment.SwitchAccountFragment;
import com.welvivex.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Small-account recycling: the games, then a game's accounts to recycle, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RecycleScreensTest extends ScreenTestSupport {

    private static View row(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void recycleTheAccountsOfAGame() throws Exception {
        api.put("api/v7/gameAccount/recycle/access", "{\"list\":[{\"gameId\":12,\"gameName\":\"仙侠\",\"num\":2,"
                + "\"chargeAmountTotal\":\"100\",\"recycleAmountTotal\":\"5\",\"classify\":3}]}");
        api.put("api/v7/gameAccount/recycle/accountList", "{\"list\":[{\"mg_mem_id\":31,\"nickname\":\"小号A\",\"charge\":\"50\"},"
                + "{\"mg_mem_id\":32,\"nickname\":\"小号B\",\"charge\":\"20\"}]}");
        api.put("api/v7/gameAccount/recycle/add", "{}");

        SmallAccountRecycleActivity recycle = open(SmallAccountRecycleActivity.class, SmallAccountRecycleActivity::start);
        View root = recycle.getWindow().getDecorView();
        // The second tab is the switching page.
        VpAdapter pages = (VpAdapter) ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter();
        assertEquals("转游", pages.getPageTitle(1));
        assertTrue(pages.getItem(1) instanceof SwitchAccountFragment);

        waitOnMainLooper(() -> find(root, "仙侠") != null, 5000);
        click(row(find(root, "仙侠")));
        Intent select = started(recycle);
        assertEquals(SelectRecycleSmallAccountActivity.class.getName(), select.getComponent().getClassName());

        SelectRecycleSmallAccountActivity accounts = Robolectric.buildActivity(SelectRecycleSmallAccountActivity.class, select).setup().get();
        View list = accounts.getWindow().getDecorView();
        waitOnMainLooper(() -> find(list, "小号A") != null, 5000);
        assertEquals("12", sent("api/v7/gameAccount/recycle/accountList").param("gameid"));
        // The game's row heads the accounts.
        assertTrue(find(list, "仙侠") != null);

        // Nothing picked: nothing is sent.
        click(list.findViewById(R.id.tv_commit));
        assertNull(sent("api/v7/gameAccount/recycle/add"));

        click(row(find(list, "小号A")));
        click(list.findViewById(R.id.tv_commit));
        waitOnMainLooper(() -> events.stream().anyMatch(e -> e instanceof RecycleSmallAccountEvent), 5000);
        assertEquals("31", sent("api/v7/gameAccount/recycle/add").param("mg_mem_ids"));
        assertTrue(accounts.isFinishing());
    }

    @Test
    public void switchPageShowsThePointsAndHandsThemToTheGame() throws Exception {
        api.put("api/v7/TransferGame/gameList", "{\"list\":[{\"game_id\":7,\"gameName\":\"武侠\",\"score\":\"8.6\"}]}");
        api.put("api/v7/TransferGame/memTransferGamePoints", "{\"remain\":\"30\"}");

        SmallAccountRecycleActivity recycle = open(SmallAccountRecycleActivity.class, SmallAccountRecycleActivity::start);
        View root = recycle.getWindow().getDecorView();
        ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitOnMainLooper(() -> find(root, "武侠") != null, 5000);
        assertTrue(find(root, "我的转游点：30") != null);

        click(row(find(root, "武侠")));
        Intent exchange = started(recycle);
        assertEquals(Exchange_Game_Activity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("30", exchange.getStringExtra("point"));
    }
}
