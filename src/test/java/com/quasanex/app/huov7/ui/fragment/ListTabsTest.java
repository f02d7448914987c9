/*
 * Robolectric tests that host single list fragments or tab fragments with canned API answers. They
 * check the rows each list binds, the paging and filter parameters sent, and the screens the rows
 * open. Fragments are hosted through the inherited show helper, and waits poll the main looper
 * until the lists hold rows. The rank and category tests reach pager pages through rows, which
 * takes a page's fragment from its VpAdapter and waits until the page's list shows game names.
 * GameCategoryFragment keeps its chosen category and sort in statics, and these are reset after
 * every test.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.welvivex.application.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** The paged list tabs: the coin income records, the hall's games, the ranks and the categories. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListTabsTest extends ScreenTestSupport {

    @Test
    public void coinIncomeRecords() throws Exception {
        // One income record with the six-letter name "abcdef", used to check the masking and the
        // coin suffix.
        api.put("api/v7/user/income/list", "{\"count\":1,\"list\":[{\"pay_time\":\"2024-01-02 10:30\","
                + "\"username\":\"abcdef\",\"gm_num\":\"5\"}]}");
        CoinDetailFragment income = show(CoinDetailFragment.newInstance());
        // The wait needs more than one adapter item for a single record, so the list must hold an
        // item besides the record before its texts are read.
        waitOnMainLooper(() -> findList(income.getView()) != null
                && findList(income.getView()).getAdapter().getItemCount() > 1, 15000);
        RecyclerView list = findList(income.getView());
        // The name keeps its first two and last two letters: "abcdef" becomes "ab****ef". The row
        // ids here come from the app package's R.
        assertEquals(Arrays.asList("ab****ef"), texts(list, com.quasanex.app.huov7.R.id.tv_friend_name));
        assertEquals(Arrays.asList("5平台币"), texts(list, com.quasanex.app.huov7.R.id.tv_ptb));
        // The first load asks for page 1 with offset 20, like the other paged lists in these
        // tests.
        assertEquals("1", sent("api/v7/user/income/list").param("page"));
        assertEquals("20", sent("api/v7/user/income/list").param("offset"));
    }

    @Test
    public void hallGamesPageByPage() throws Exception {
        api.put("api/v8/game/hall", "{\"date\":\"d1\",\"list\":[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8.5\","
                + "\"size\":\"300M\",\"gameClassifyList\":[\"RPG\"],\"badge\":\"今日开服\"}]}");
        // GameListFragment exposes recyclerView directly, so the test reads it without findList.
        GameListFragment games = show(new GameListFragment());
        waitOnMainLooper(() -> games.recyclerView.getAdapter() != null
                && games.recyclerView.getAdapter().getItemCount() > 1, 15000);
        assertEquals(Arrays.asList("Seven"), texts(games.recyclerView, R.id.tv_game_name));
        // The score gains a suffix, so "8.5" shows as "8.5评分".
        assertEquals(Arrays.asList("8.5评分"), texts(games.recyclerView, com.quasanex.app.huov7.R.id.tv_game_rating));
        assertEquals("1", sent("api/v8/game/hall").param("page"));
        assertEquals("20", sent("api/v8/game/hall").param("offset"));

        // Clicking the first child opens the game's details with its gameId.
        // getNextStartedActivity takes the intent off the queue.
        games.recyclerView.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.quasanex.app.huov7.ui.GameDetailActivity", opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("gameId"));
    }

    @After
    public void resetCategoryChoices() {
        // These statics outlive the fragment. Resetting them keeps a category or sort picked in
        // one test from steering the next.
        GameCategoryFragment.selectedPosition = 0;
        GameCategoryFragment.sortType = 0;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rankTabShowsTheRankOfTheTitleTapped() throws Exception {
        api.put("api/v8/game/rankList", "[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8.5\",\"ranking\":1},"
                + "{\"gameId\":\"8\",\"name\":\"Eight\",\"score\":\"7\",\"ranking\":4}]");
        // The home page's rank tab, as HomeFragment makes it.
        RankFragment rank = show(RankFragment.newInstance());
        // Page 0 of vp_rank is the download rank. rows waits until its list shows names.
        ViewPager pager = rank.getView().findViewById(R.id.vp_rank);
        RecyclerView download = rows(pager, 0);
        assertEquals(Arrays.asList("Seven", "Eight"), texts(download, R.id.tv_game_name));
        // Full rows: each name once, with its details.
        assertEquals(Arrays.asList("Seven", "Eight"), shown(download, R.id.tv_game_name));
        assertEquals(Arrays.asList("8.5", "7"), shown(download, R.id.tv_game_rating));
        assertTrue(shown(download, R.id.tv_game_name_two).isEmpty());
        // The first places show a medal instead of the number.
        assertEquals(Arrays.asList("", "4"), texts(download, R.id.tv_ranking));
        // With no type chosen, the download rank asks for rankType 1, typeId 0 and page 1.
        assertEquals("1", sent("api/v8/game/rankList").param("rankType"));
        assertEquals("0", sent("api/v8/game/rankList").param("typeId"));
        assertEquals("1", sent("api/v8/game/rankList").param("page"));
        assertTrue(rank.getView().findViewById(R.id.tv_download_rank).isSelected());
        // The titles at the page's top, the ranks right under them: no empty bar takes room.
        View titles = rank.getView().findViewById(R.id.ll_tab_container);
        assertTrue(seen(titles) && seen(download));
        assertEquals(onScreen(rank.getView()).top, onScreen(titles).top);
        assertEquals(onScreen(titles).bottom, onScreen(pager).top);

        // Tapping the hot title brings up pager page 1 with rankType 2 and moves the selection
        // from the download title to the hot title.
        rank.getView().findViewById(R.id.tv_hot_rank).performClick();
        assertEquals(Arrays.asList("Seven", "Eight"), texts(rows(pager, 1), R.id.tv_game_name));
        assertEquals("2", sent("api/v8/game/rankList").param("rankType"));
        assertTrue(rank.getView().findViewById(R.id.tv_hot_rank).isSelected());
        assertFalse(rank.getView().findViewById(R.id.tv_download_rank).isSelected());
    }

    @Test
    public void hallRankTakesTheTypePickedInTheDrawer() throws Exception {
        // The drawer gets three types. subPosition 1 below picks the second of them, typeid "5".
        api.put("api/v7/game/gametype", "{\"count\":3,\"list\":[{\"typeid\":\"0\",\"typename\":\"全部\"},"
                + "{\"typeid\":\"5\",\"typename\":\"角色\"},{\"typeid\":\"6\",\"typename\":\"卡牌\"}]}");
        api.put("api/v8/game/rankList", "[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8.5\",\"ranking\":1}]");
        // The game hall opened on its drawer's second type.
        GameRankNewFragment hall = new GameRankNewFragment();
        Bundle args = new Bundle();
        args.putInt("subPosition", 1);
        hall.setArguments(args);
        show(hall);
        // Waiting for page 0's rows makes sure the rank request was sent before its parameters are
        // read.
        rows(hall.getView().findViewById(R.id.vp_main_game), 0);
        // The hall asks with rankType 2, unlike the home's download rank, which uses 1.
        assertEquals("2", sent("api/v8/game/rankList").param("rankType"));
        assertEquals("5", sent("api/v8/game/rankList").param("typeId"));

        assertEquals(Arrays.asList("全部", "角色", "卡牌"), texts(hall.recyclerViewDrawer, R.id.tv_type_name));
        // Clicking drawer row 2 picks typeid "6". The wait polls until a request carrying it is
        // sent, and that request starts again from page 1.
        hall.recyclerViewDrawer.getChildAt(2).performClick();
        waitOnMainLooper(() -> "6".equals(sent("api/v8/game/rankList").param("typeId")), 15000);
        assertEquals("1", sent("api/v8/game/rankList").param("page"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void categoryTabShowsACategorysGamesInTheOrderChosen() throws Exception {
        // The server sends two types. The tab puts its own "精选" entry before them, so three titles
        // show.
        api.put("api/v7/game/gametype", "{\"count\":2,\"list\":[{\"typeid\":\"5\",\"typename\":\"角色\"},"
                + "{\"typeid\":\"6\",\"typename\":\"卡牌\"}]}");
        // The recommended games feed the first page. The hall list feeds the page of the category
        // that is chosen.
        api.put("api/v8/game/hall/recommend", "[{\"gameId\":\"3\",\"name\":\"Three\",\"score\":\"9\"},"
                + "{\"gameId\":\"4\",\"name\":\"Four\",\"desc\":\"d\"},{\"gameId\":\"5\",\"name\":\"Five\"}]");
        api.put("api/v8/game/hall", "{\"date\":\"d1\",\"list\":[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8\"},"
                + "{\"gameId\":\"8\",\"name\":\"Eight\",\"score\":\"7\"},{\"gameId\":\"9\",\"name\":\"Nine\",\"score\":\"6\"}]}");
        // The main screen's second tab, as MainVpAdapter makes it.
        GameCategoryFragment category = show(GameCategoryFragment.newInstance(0));
        View root = category.getView();
        RecyclerView categories = root.findViewById(R.id.rlv_category);
        // The category list gets its adapter only once the type answer has arrived.
        waitOnMainLooper(() -> categories.getAdapter() != null, 15000);
        assertEquals(Arrays.asList("精选", "角色", "卡牌"), texts(categories, R.id.tv_category));
        // "精选" first, with its recommended games and no sort bar.
        View sortBar = root.findViewById(R.id.ll_sort_sontainer);
        assertEquals(View.GONE, sortBar.getVisibility());
        RecyclerView choice = rows(root.findViewById(R.id.viewpager), 0);
        assertEquals(Arrays.asList("Three", "Four", "Five"), texts(choice, R.id.tv_game_name));
        // The root is drawn before the visibility checks, so they judge rows that have been laid
        // out.
        drawn(root);
        for (int i = 0; i < 3; i++) {
            assertTrue(seen(choice.getChildAt(i).findViewById(R.id.tv_game_name)));
        }

        // Clicking category row 2 (typeid "6") stores 2 in the static selectedPosition, shows the
        // sort bar and brings up pager page 2.
        categories.getChildAt(2).performClick();
        assertEquals(2, GameCategoryFragment.selectedPosition);
        assertEquals(View.VISIBLE, sortBar.getVisibility());
        RecyclerView games = rows(root.findViewById(R.id.viewpager), 2);
        assertEquals(Arrays.asList("Seven", "Eight", "Nine"), texts(games, R.id.tv_game_name));
        // The games beside the categories, several at once, once the pager's move has been drawn.
        drawn(root);
        for (int i = 0; i < 3; i++) {
            assertTrue(seen(games.getChildAt(i).findViewById(R.id.tv_game_name)));
        }
        // The category's request carries its typeid "6" and the default orderType 0.
        assertEquals("6", sent("api/v8/game/hall").param("typeId"));
        assertEquals("0", sent("api/v8/game/hall").param("orderType"));

        // The left sort control opens a PopupMenu. The test calls the latest popup's listener with
        // item 1, as picking that item would.
        root.findViewById(R.id.ll_sort_left_container).performClick();
        PopupMenu sorts = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(sorts).getOnMenuItemClickListener().onMenuItemClick(sorts.getMenu().getItem(1));
        // Item 1 changes the label and sends orderType 1, while the typeId stays "6".
        assertEquals("最新上架", ((TextView) root.findViewById(R.id.tv_sort_default)).getText().toString());
        waitOnMainLooper(() -> "1".equals(sent("api/v8/game/hall").param("orderType")), 15000);
        assertEquals("6", sent("api/v8/game/hall").param("typeId"));
    }

    @Test
    public void categoryTabStaysWhenTheChoiceGamesFailToLoad() throws Exception {
        // Only the type list is fed. No answer is set for the recommend path.
        api.put("api/v7/game/gametype", "{\"count\":1,\"list\":[{\"typeid\":\"5\",\"typename\":\"角色\"}]}");
        GameCategoryFragment category = show(GameCategoryFragment.newInstance(0));
        RecyclerView categories = category.getView().findViewById(R.id.rlv_category);
        waitOnMainLooper(() -> categories.getAdapter() != null, 15000);
        // This second wait makes sure the recommend request was sent before the sleep gives its
        // answer time to arrive.
        waitOnMainLooper(() -> sent("api/v8/game/hall/recommend") != null, 15000);
        // The 404 answer reaches the choice page.
        Thread.sleep(500);
        // Idling the main looper runs whatever that answer posted, so the check below sees the tab
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("精选", "角色"), texts(categories, R.id.tv_category));
    }

    /** The list of the pager's page, once it shows games. */
    /** The texts of the views with the id that the list's rows show. */
    private static List<String> shown(RecyclerView list, int id) {
        // Only attached children are counted, and only texts that are shown, so hidden views
        // inside full rows drop out. A row without the id is skipped.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && text.isShown()) {
                shown.add(text.getText().toString());
            }
        }
        return shown;
    }

    private RecyclerView rows(ViewPager pager, int position) throws InterruptedException {
        // The page fragment comes from the pager's VpAdapter. The wait then needs the page's view,
        // its list, and at least one tv_game_name text.
        Fragment page = ((VpAdapter) pager.getAdapter()).getItem(position);
        waitOnMainLooper(() -> page.getView() != null && findList(page.getView()) != null
                && !texts(findList(page.getView()), R.id.tv_game_name).isEmpty(), 15000);
        return findList(page.getView());
    }
}
