/*
 * Binds row providers and adapters into a bare RecyclerView on a plain Robolectric activity. Each
 * test checks what its rows show, what their clicks start or post, and what the pager adapter
 * hands back. The show helper lays every row out at once, so tests read rows by child index in the
 * order items were added. Click checks read the next Intent the activity started, and the drawer
 * test collects EventBus posts in a small subscriber.
 */
package com.quasanex.app.huov7.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.google.gson.Gson;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.GameTypeTabDrawerAdapter;
import com.quasanex.app.huov7.adapter.TagAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.CloseDrawerEvent;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameTestNewTime;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.model.MygiftListBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * Beans are built from JSON so that their fields are filled the way a server reply would fill
     * them.
     */
    private final Gson gson = new Gson();

    /**
     * Sets the list as a 1080x20000 content view and idles the main looper so that posted work
     * runs. It then measures and lays the list out exactly at that size. The height is far beyond
     * the rows' total, so RecyclerView binds every item and child i is item i; a shorter list
     * would bind only the rows that fit.
     */
    private RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void homeAndListRowsShowTheirBeans() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is set before binding, since the king-kong row reads it, and it is set back to
        // false at the end of the test.
        SdkConstant.isNewUserAddKingkong = true;
        Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineProvider());
        adapter.register(GameTestNewTime.class, new GameTestNewTimeViewProvider(true));
        adapter.register(MainKingKongResultBean.class, new KingKongProvider());
        MessageViewProvider messages = new MessageViewProvider();
        adapter.register(Message.class, messages);
        adapter.register(MygiftListBean.class, new MineGiftViewProvider());
        adapter.register(EmptyBean.class, new GiftEmptyProvider(null));
        adapter.register(GameBeanList.RemdDataBean.class, new RecommendGameProvider());
        // Item order fixes the child indexes: 0 split line, 1 open-time row, 2 king-kong, 3
        // message, 4 gift, 5 empty text, 6 recommended games.
        items.add(new SplitLine());
        items.add(new GameTestNewTime("2"));
        items.add(gson.fromJson("{\"data\":[{\"icon\":\"\",\"name\":\"签到\",\"target_url_type\":\"3\","
                + "\"target_url\":\"com.example.Sign\"}]}", MainKingKongResultBean.class));
        items.add(gson.fromJson("{\"msgid\":\"7\",\"title\":\"系统通知\",\"content\":\"c\",\"sendTime\":0,\"isRead\":1}", Message.class));
        items.add(gson.fromJson("{\"giftName\":\"新手礼包\",\"gameName\":\"G\",\"code\":\"ABC\",\"createTime\":0}", MygiftListBean.class));
        items.add(new EmptyBean("暂无礼包"));
        GameBeanList.RemdDataBean remd = new GameBeanList.RemdDataBean();
        remd.setList(Arrays.asList(gson.fromJson("{\"gameid\":\"42\",\"gamename\":\"Fine\",\"finetag\":\"精品\"}", GameBean.class)));
        items.add(remd);
        RecyclerView list = show(activity, adapter);

        // GameTestNewTime built with "2" is expected to read 今日开服.
        assertEquals("今日开服", text(list.getChildAt(1), R.id.tv_time).getText().toString());
        RecyclerView entries = list.getChildAt(2).findViewById(R.id.rv_king_kong);
        // The adapter holds two entries even though the JSON lists one, with isNewUserAddKingkong
        // set to true above.
        assertEquals(2, entries.getAdapter().getItemCount());
        View message = list.getChildAt(3);
        assertEquals("系统通知", text(message, R.id.tv_title).getText().toString());
        assertEquals(View.VISIBLE, message.findViewById(R.id.view_unread).getVisibility());
        assertEquals("ABC", text(list.getChildAt(4), R.id.tv_gift_code).getText().toString());
        assertEquals("暂无礼包", text(list.getChildAt(5), R.id.tv_empty_text).getText().toString());

        // a read message goes once removeReadMessages runs
        messages.markAllRead();
        // Seven items went in and six remain, the read message being the one removed.
        messages.removeReadMessages();
        assertEquals(6, items.size());

        // No layout runs after the removal, so child 6 is still the recommended-games row bound
        // earlier. Its nested list has no size yet: measure(0, 0) passes an UNSPECIFIED spec, and
        // layout then gives it 1080x400 so that its first game is bound.
        RecyclerView fine = list.getChildAt(6).findViewById(R.id.recyclerView_recommend_game);
        fine.measure(0, 0);
        fine.layout(0, 0, 1080, 400);
        View game = fine.getChildAt(0);
        assertEquals("Fine", text(game, R.id.tv_game_name).getText().toString());
        assertEquals("精品", text(game, R.id.tv_finetag).getText().toString());
        // Clicking the game starts GameDetailActivity with gameid 42 as the gameId extra.
        game.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.ui.GameDetailActivity", started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("gameId"));
        SdkConstant.isNewUserAddKingkong = false;
    }

    /**
     * Records each GameTypeSelectEvent and CloseDrawerEvent in arrival order, so the test checks
     * both which events came and their order. The class and its methods are public and annotated
     * so that EventBus can find them on register.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(GameTypeSelectEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(CloseDrawerEvent e) {
            got.add(e);
        }
    }

    @Test
    public void bannerMessagesAndRebateGamesShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        TjAdTopViewProvider top = new TjAdTopViewProvider();
        // setHeight(300) is expected to make the banner row exactly 300 pixels tall.
        top.setHeight(300);
        adapter.register(TjAdTop.class, top);
        adapter.register(TjAdText.class, new TjAdTextViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider_Apply(true));
        AdImage ad = gson.fromJson("{\"image\":\"\",\"title\":\"返利到账\",\"gameid\":\"9\"}", AdImage.class);
        // The banner gets a mutable list holding the same ad twice; the text strip gets it once.
        items.add(new TjAdTop(new ArrayList<>(Arrays.asList(ad, ad))));
        items.add(new TjAdText(Arrays.asList(ad)));
        items.add(gson.fromJson("{\"gameid\":\"5\",\"gamename\":\"Rebate\",\"amount\":3}", GameBean.class));
        RecyclerView list = show(activity, adapter);

        assertEquals(300, list.getChildAt(0).getHeight());
        top.setLooping(false);
        View messages = list.getChildAt(1).findViewById(R.id.ad_textview);
        // The strip's first child is the ad's title view. Clicking it starts a screen with the
        // ad's gameid 9 as gameId.
        TextView first = (TextView) ((ViewGroup) messages).getChildAt(0);
        assertEquals("返利到账", first.getText().toString());
        first.performClick();
        assertEquals("9", shadowOf(activity).getNextStartedActivity().getStringExtra("gameId"));

        View rebate = list.getChildAt(2);
        assertEquals("Rebate", text(rebate, R.id.tv_game_name).getText().toString());
        // GameItemViewProvider_Apply built with true shows tv_rebate. Clicking it starts
        // ApplyRebateActivity with gameid 5, under the lower-case gameid key rather than the
        // gameId key the other rows use.
        assertEquals(View.VISIBLE, rebate.findViewById(R.id.tv_rebate).getVisibility());
        rebate.findViewById(R.id.tv_rebate).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity", apply.getComponent().getClassName());
        assertEquals("5", apply.getStringExtra("gameid"));
    }

    @Test
    public void drawerTypeSelectsAndClosesTheDrawer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GameClassifyListModel.GameClassify> types = Arrays.asList(
                new GameClassifyListModel.GameClassify("1", "角色"), new GameClassifyListModel.GameClassify("2", "卡牌"));
        GameTypeTabDrawerAdapter adapter = new GameTypeTabDrawerAdapter(types);
        RecyclerView list = show(activity, adapter);
        Events events = new Events();
        // The subscriber is registered on the default bus only around the click, and removed in
        // finally so that a failed click cannot leave it receiving posts in later tests.
        EventBus.getDefault().register(events);
        try {
            // Row 1 is the second type. Its click posts a select event with position 1 first, then
            // a close-drawer event.
            list.getChildAt(1).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(2, events.got.size());
        assertEquals(1, ((GameTypeSelectEvent) events.got.get(0)).position);
        assertTrue(events.got.get(1) instanceof CloseDrawerEvent);
    }

    @Test
    public void coloredTagsTakeTheirOwnColors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // font_color has no leading # yet is expected as Color.RED, that is 0xFFFF0000: the six
        // hex digits are read as RGB with full alpha.
        GameBean.TypeBean tag = gson.fromJson("{\"name\":\"热门\",\"font_color\":\"ff0000\",\"bg_color\":\"00ff00\"}", GameBean.TypeBean.class);
        RecyclerView list = show(activity, new TagAdapter(Arrays.asList(tag), true));
        TextView chip = (TextView) list.getChildAt(0);
        assertEquals("热门", chip.getText().toString());
        assertEquals(Color.RED, chip.getCurrentTextColor());
    }

    @Test
    public void pagerAdapterHandsBackItsPagesAndTitles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment first = new Fragment();
        // Two pages with two titles. getItem returns the very fragment passed in at each index,
        // and getPageTitle returns the title at the same index.
        VpAdapter adapter = new VpAdapter(activity.getSupportFragmentManager(),
                Arrays.asList(first, new Fragment()), new String[]{"收入", "支出"});
        assertEquals(2, adapter.getCount());
        assertEquals(first, adapter.getItem(0));
        assertEquals("支出", adapter.getPageTitle(1));
        assertNotNull(adapter.getItem(1));
    }
}
