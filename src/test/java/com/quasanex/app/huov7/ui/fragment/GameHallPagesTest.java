/*
 * Opens the hall host CommentFragmentActivity through its start overloads and reaches into its
 * fragments. category walks the fragment tree, nested child managers included, until the category
 * page has a category adapter. rows waits until a pager page lists games. Lists make rows only
 * after a measure and layout pass, so layOut is run again inside the waits. closeScreen also
 * resets the static GameOtherCategoryFragment.selectedSortId, so that a sort picked in one test
 * does not carry into the next.
 */
package com.quasanex.app.huov7.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jisheng.yxq.R;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.welvivex.application.BaseApplication;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game hall pages of CommentFragmentActivity (a category's games, the choice videos, a game's
 * servers) and the rank host page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GameHallPagesTest extends ScreenTestSupport {
    /**
     * Two categories, 角色 and 卡牌; the page shows 精选 in front of them, so position 0 is 精选, 1 is 角色
     * and 2 is 卡牌.
     */
    private static final String TYPES = "{\"count\":2,\"list\":[{\"typeid\":\"5\",\"typename\":\"角色\"},"
            + "{\"typeid\":\"6\",\"typename\":\"卡牌\"}]}";

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GameOtherCategoryFragment.selectedSortId = 0;
    }

    @Test
    public void categoryEntryOpensTheHallOnThatCategoryAndItsSortReloadsIt() throws Exception {
        api.put("api/v7/game/gametype", TYPES);
        api.put("api/v7/game/hall", "{\"date\":\"d1\",\"list\":[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8\"}]}");
        // As the home page's category entries open it, here on the second category.
        CommentFragmentActivity screen = open(CommentFragmentActivity.class, c -> CommentFragmentActivity.start(c, 0, 2));
        GameOtherCategoryFragment category = category(screen);
        layOut(screen);
        assertEquals(Arrays.asList("精选", "角色", "卡牌"), texts(category.rlv_category, R.id.tv_category));
        assertEquals(View.VISIBLE, category.ll_sort_sontainer.getVisibility());
        assertEquals(Arrays.asList("Seven"), texts(rows(screen, category, 2), R.id.tv_game_name));
        ApiStandIn.Received hall = sent("api/v7/game/hall");
        // Opening at category 2 sends typeId 6, the id of 卡牌, with orderType 0 and page 1.
        assertEquals("6", hall.param("typeId"));
        assertEquals("0", hall.param("orderType"));
        assertEquals("1", hall.param("page"));

        click(category.getView().findViewById(R.id.ll_sort_left_container));
        RecyclerView sorts = category.sortPopup.getContentView().findViewById(R.id.rlv_sort);
        // The popup's list is measured and laid out by hand at 720 by 200 px so that it makes rows
        // to click.
        sorts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        sorts.layout(0, 0, 720, 200);
        // The third sort row, 评分最高, becomes the label and reloads the hall with orderType 2 for
        // the same typeId 6.
        click(sorts.getChildAt(2));
        assertEquals("评分最高", category.tv_sort_default.getText().toString());
        waitOnMainLooper(() -> "2".equals(sent("api/v7/game/hall").param("orderType")), 5000);
        assertEquals("6", sent("api/v7/game/hall").param("typeId"));
    }

    @Test
    public void choiceEntryShowsTheVideoGamesAndOpensAGameWithItsVideo() throws Exception {
        api.put("api/v7/game/gametype", TYPES);
        api.put("api/v8/game/hall/recommend", "[{\"gameId\":\"3\",\"name\":\"Three\",\"score\":\"9\","
                + "\"videoUrl\":\"http://v/3.mp4\"}]");
        CommentFragmentActivity screen = open(CommentFragmentActivity.class, c -> CommentFragmentActivity.start(c, 0, 1));
        GameOtherCategoryFragment category = category(screen);
        layOut(screen);
        // Clicking row 0, 精选, hides the sort bar and posts a ChoiceVideoPauseOrPlayEvent that is
        // not a pause.
        click(category.rlv_category.getChildAt(0));
        assertEquals(View.GONE, category.ll_sort_sontainer.getVisibility());
        assertTrue(events.stream().anyMatch(e -> e instanceof ChoiceVideoPauseOrPlayEvent
                && !((ChoiceVideoPauseOrPlayEvent) e).isPause()));

        // Pager page 0 is the choice list, which reads api/v8/game/hall/recommend instead of the
        // hall path.
        RecyclerView videos = rows(screen, category, 0);
        assertEquals(Arrays.asList("Three"), texts(videos, R.id.tv_game_name));
        // The tap lands on the row's ll_game_des_container, and the detail screen gets both gameId
        // and the videoUrl from the answer.
        click(videos.getChildAt(0).findViewById(R.id.ll_game_des_container));
        Intent detail = started(screen);
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("gameId"));
        assertEquals("http://v/3.mp4", detail.getStringExtra("videoUrl"));
    }

    @Test
    public void serverPageListsAGamesServersByTimeAndATapClosesIt() throws Exception {
        api.put("api/v7/game/gameServerList", "{\"formerly\":[{\"gameName\":\"Dragon\",\"serName\":\"S1\","
                + "\"startTime\":\"946684800\"}],\"willbe\":[{\"gameName\":\"Dragon\",\"serName\":\"S2\",\"startTime\":\"4102444800\"}]}");
        // Nothing in the app opens type 1: opened through the start that takes the game's id.
        CommentFragmentActivity screen = open(CommentFragmentActivity.class, c -> CommentFragmentActivity.start(c, 1, "42"));
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "开服信息"));
        // waitForText holds until S2 shows, and the layout after it makes the rows that the
        // assertions read.
        waitForText(root, "S2");
        layOut(screen);
        RecyclerView list = findList(screen.getSupportFragmentManager().findFragmentById(R.id.fl).getView());
        // The willbe server comes first under 即将开服 and the formerly one after it under 已开服,
        // although the answer lists formerly first.
        assertEquals(Arrays.asList("即将开服", "已开服"), texts(list, R.id.tv_time));
        assertEquals(Arrays.asList("S2", "S1"), texts(list, R.id.tv_server_name));
        // Besides game id 42, the request carries offset 10.
        ApiStandIn.Received servers = sent("api/v7/game/gameServerList");
        assertEquals("42", servers.param("gameId"));
        assertEquals("10", servers.param("offset"));

        click(list.getChildAt(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rankHostShowsItsTitleAndBadgeAndItsMessageEntryAsksALoggedOutUserToLogIn() throws Exception {
        // Nothing in the app opens it: shown as its newInstance makes it.
        GameRankMainFragment main = show(GameRankMainFragment.newInstance(true, 1));
        // With newInstance(true, 1) the title bar is visible, and 1 reaches the first sub-page as
        // its subPosition argument.
        assertEquals(View.VISIBLE, main.title_container.getVisibility());
        assertEquals(1, main.fragments.get(0).getArguments().getInt("subPosition"));
        // Posting a MessageCountUpdateEvent on the default bus turns the badge on.
        EventBus.getDefault().post(new MessageCountUpdateEvent(false, 3, 1));
        assertEquals(View.VISIBLE, main.has_msg_tip.getVisibility());

        tap(main.ll_msg);
        // The message entry first sends isLogin, and for a logged-out user it then starts
        // LoginActivityV1; the wait needs both the request and the started intent.
        waitOnMainLooper(() -> sent("api/v7/user/isLogin") != null && shadowOf(host).peekNextStartedActivity() != null, 5000);
        assertEquals(LoginActivityV1.class.getName(), started(host).getComponent().getClassName());
    }

    /** The category page inside the hall host, once its categories are in. */
    private static GameOtherCategoryFragment category(CommentFragmentActivity screen) throws InterruptedException {
        // A one-element array lets the lambda store what it found, since a lambda can capture only
        // effectively final locals.
        GameOtherCategoryFragment[] found = new GameOtherCategoryFragment[1];
        waitOnMainLooper(() -> (found[0] = categoryIn(screen.getSupportFragmentManager())) != null
                && found[0].rlv_category.getAdapter() != null, 5000);
        return found[0];
    }

    /**
     * Searches depth-first and returns the first GameOtherCategoryFragment it meets; child
     * managers are entered only for fragments that are added, and null means none was found.
     */
    private static GameOtherCategoryFragment categoryIn(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof GameOtherCategoryFragment) {
                return (GameOtherCategoryFragment) f;
            }
            GameOtherCategoryFragment inner = f.isAdded() ? categoryIn(f.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Lays the screen out, so that its lists make their rows. */
    private static void layOut(Activity screen) {
        // The exact 720 by 1280 px specs fix the window size, so every run makes the same rows.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the category pager's page, once it shows games. */
    private RecyclerView rows(Activity screen, GameOtherCategoryFragment category, int position) throws InterruptedException {
        Fragment page = ((FragmentStatePagerAdapter) category.viewpager.getAdapter()).getItem(position);
        // Each poll lays the screen out again and passes only when the page has a view, a list and
        // at least one tv_game_name text.
        waitOnMainLooper(() -> {
            layOut(screen);
            return page.getView() != null && findList(page.getView()) != null
                    && !texts(findList(page.getView()), R.id.tv_game_name).isEmpty();
        }, 5000);
        return findList(page.getView());
    }
}
