/*
 * Covers the my-deals fragment and the server picker activity. The deals test resets the static
 * MyTransactionFragment.currentPage and adds the fragment to a bare FragmentActivity. It queues
 * answers for sell config, sell list, buy list and unpaid orders. It then walks sells, the
 * change-price dialog, editing, the buys tab and the unpaid-order jump in that order, because each
 * step relies on pages loaded before it. The picker test starts SelectServerActivity with a list
 * of server names and checks that clicking a row posts SelectServerEvent and finishes the
 * activity.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.UnpaidOrderEvent;
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent;
import com.quasanex.app.huov7.shop.ui.SelectServerActivity;
import com.quasanex.app.huov7.shop.ui.SellSmallAccountNewActivity;
import com.welvivex.application.BaseApplication;
import com.welvivex.control.LoginControl;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My deals (sells and buys) and the server picker, fed by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShopFragmentsTest extends ScreenTestSupport {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void myDealsShowMySellsAndBuys() throws Exception {
        LoginControl.saveToken("tok-1");
        api.put("api/v7/user/isLogin", "{}");
        // A rate of 5 applied to the new price of 100 gives the "95.0" the dialog is expected to
        // show as the amount received.
        api.put("api/v7/deal/account/sellconf", "{\"sell_amount_least\":\"6\",\"current_sell_cost_rate\":\"5\",\"current_sell_cost_least\":\"1\"}");
        // The statistics 2 and 3 under keys "1" and "2" add up to the 5 in "出售(5)". The 1 under
        // "7" is not part of that tab count.
        api.put("api/v8/deal/account/mineSellList", "{\"lastId\":\"9\",\"dataStatistics\":{\"1\":2,\"2\":3,\"7\":1},"
                + "\"list\":[{\"id\":9,\"gameName\":\"仙侠\",\"server\":\"一区\",\"title\":\"卖的号\",\"price\":\"20\",\"status\":\"2\"},"
                + "{\"id\":11,\"gameName\":\"仙侠\",\"server\":\"一区\",\"title\":\"审的号\",\"price\":\"30\",\"status\":\"1\"}]}");
        api.put("api/v7/deal/account/buy_list", "{\"count\":1,\"dataStatistics\":{},"
                + "\"list\":[{\"account_deal_id\":3,\"gamename\":\"仙侠\",\"title\":\"买的号\",\"total_price\":\"30\"}]}");
        api.put("api/v7/deal/account/hasUnpaidOrder", "{\"status\":1}");
        // currentPage is static and outlives any one fragment, so it is reset to make the sell
        // page come first.
        MyTransactionFragment.currentPage = 0;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyTransactionFragment fragment = new MyTransactionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();

        // My sells come first; their count shows on the tab.
        waitOnMainLooper(() -> find(root, "卖的号") != null, 5000);
        waitOnMainLooper(() -> find(root, "出售(5)") != null, 5000);
        assertEquals("tok-1", sent("api/v8/deal/account/mineSellList").param("user_token"));

        // 修改价格 on my goods: the dialog's title, its labelled figures, and 确认修改 below the input and the fee note.
        waitFor(() -> {
            // Clicked again on every check until a dialog holding tv_modify is the latest, so the
            // test does not depend on when the first click takes effect.
            click(root.findViewById(R.id.tv_change_price));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_modify) != null;
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_modify_price)).setText("100");
        waitFor(() -> seen(dialog.findViewById(R.id.tv_modify)));
        for (String text : new String[]{"修改价格", "当前售价", "¥ 20", "新售价", "实收", "95.0"}) {
            assertTrue(text, seen(find(dialog, text)));
        }
        // Checks vertical order in the dialog: the fee note sits below the input, and the confirm
        // button below the note.
        assertTrue(onScreen(dialog.findViewById(R.id.tv_least)).top >= onScreen(dialog.findViewById(R.id.et_modify_price)).bottom);
        assertTrue(onScreen(dialog.findViewById(R.id.tv_modify)).top >= onScreen(dialog.findViewById(R.id.tv_least)).bottom);
        click(dialog.findViewById(R.id.iv_close));

        // 编辑 on goods in review, once the server allows it, opens the sell screen on them.
        api.put("api/v7/deal/account/editcheck", "{\"status\":1}");
        tap(row(find(root, "审的号")).findViewById(R.id.tv_edit));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent edit = started(activity);
        assertEquals(SellSmallAccountNewActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("mode", 0));
        assertEquals(11, edit.getIntExtra("sellId", 0));

        click(root.findViewById(R.id.tv_my_buy));
        waitOnMainLooper(() -> find(root, "买的号") != null, 5000);
        // Switching to buys updates the static page and posts a UseTipIsShowEvent that is showing,
        // with position 1.
        assertEquals(1, MyTransactionFragment.currentPage);
        assertTrue(events.stream().anyMatch(e -> e instanceof UseTipIsShowEvent
                && ((UseTipIsShowEvent) e).isShow() && ((UseTipIsShowEvent) e).getPosition() == 1));

        // Back on my sells, an unpaid order brings up my buys.
        click(root.findViewById(R.id.tv_my_sell));
        ViewPager pager = root.findViewById(R.id.vp_my_transaction);
        assertEquals(0, pager.getCurrentItem());
        // With the pager back on sells, this event makes the fragment ask hasUnpaidOrder. Its
        // status 1 answer moves the pager to page 1.
        EventBus.getDefault().post(new UnpaidOrderEvent());
        waitOnMainLooper(() -> pager.getCurrentItem() == 1, 5000);
        assertTrue(sent("api/v7/deal/account/hasUnpaidOrder") != null);
    }

    @Test
    public void pickedServerIsPostedAndClosesThePicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectServerActivity.class);
        intent.putStringArrayListExtra("servernameList", new ArrayList<>(Arrays.asList("一区", "二区")));
        intent.putExtra("gameName", "仙侠");
        intent.putExtra("nickName", "小号1");
        SelectServerActivity picker = Robolectric.buildActivity(SelectServerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = picker.getWindow().getDecorView();
        View row = find(root, "二区");
        // Climbs from the text view to the RecyclerView's direct child, so the click lands on the
        // row's item view itself.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        // The posted serverName must be the clicked row's name, which is the second entry.
        assertTrue(events.stream().anyMatch(e -> e instanceof SelectServerEvent && "二区".equals(((SelectServerEvent) e).serverName)));
        assertTrue(picker.isFinishing());
    }
}
