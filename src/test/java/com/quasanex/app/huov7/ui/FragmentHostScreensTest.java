/*
 * Robolectric tests for screens that host a pager of fragments: favourites, messages, the new-game
 * page and the special-activity page. Each test opens the screen from the intent a start helper
 * queued on `host`. It then checks the tab titles, each page's fragment class and arguments, and
 * the rows the page loads from canned JSON. Pages are found through the fragment tags of the pager
 * adapter. Every screen built here is recorded in `opened` and destroyed after the test, so its
 * fragments are torn down before the next test.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.fragment.ActivitesFragment;
import com.quasanex.app.huov7.ui.fragment.InteractiveMessageFragment;
import com.quasanex.app.huov7.ui.fragment.MyFavoriteFragment;
import com.quasanex.app.huov7.ui.fragment.NewGameFragment;
import com.quasanex.app.huov7.ui.fragment.SystemMessageFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The screens that host pages: each shows its pages, with their arguments, under its tab titles.
 * The screens are destroyed after each test, so their pages leave the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostScreensTest extends ScreenTestSupport {
    /**
     * This list is filled by `open` and emptied of live screens by `destroyScreens`. It is also
     * how a test gets back a controller to recreate its screen.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Destroying each controller runs the fragments' teardown, which is how they leave the
        // event bus.
        opened.forEach(ActivityController::destroy);
    }

    /** Opens what the caller started. */
    private <T extends FragmentActivity> T open(Activity caller, Class<T> type) {
        // Taking the intent off the caller's queue means each start is opened at most once. A
        // `null` here, meaning nothing was started, fails with a `NullPointerException`.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the real intent, so the extras set by the start helper reach
        // it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        // `setup` runs the activity through create, start, resume and visible, so its pager has
        // created its fragments.
        return controller.setup().get();
    }

    /** The pager's page at position. */
    private static Fragment pageFragment(FragmentActivity screen, int position) {
        // `FragmentPagerAdapter` tags each fragment with a name ending in ":" plus its item id,
        // and that id is the position unless the adapter overrides it. If no page matches, `get`
        // throws.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag().endsWith(":" + position)).findFirst().get();
    }

    @Test
    public void favouritesHaveGamesThenGoods() {
        Activity caller = host;
        // Opening at position 1 must select the second tab.
        MyFavoriteActivity.startAtPosition(caller, 1);
        MyFavoriteActivity screen = open(caller, MyFavoriteActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "我的收藏"));
        assertTrue(shows(root, "游戏"));
        assertTrue(shows(root, "商品"));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(pageFragment(screen, 0) instanceof MyFavoriteFragment);
        // The pages' `type` arguments run opposite to their positions: page 0 is type 2 and page 1
        // is type 1.
        assertEquals(2, pageFragment(screen, 0).getArguments().getInt("type"));
        assertEquals(1, pageFragment(screen, 1).getArguments().getInt("type"));
    }

    @Test
    public void favouriteGamesShowTheirOwnTagsOnly() throws Exception {
        // The first game carries two labels; the second has no `gameLabelList` at all.
        api.put("api/v7/collect/list", "{\"lastId\":2,\"list\":[{\"gameId\":\"7\",\"name\":\"Seven\",\"score\":\"8\","
                + "\"online\":true,\"gameLabelList\":[{\"name\":\"热门\"},{\"name\":\"福利\"}]},"
                + "{\"gameId\":\"8\",\"name\":\"Eight\",\"score\":\"0\",\"online\":true}]}");
        Activity caller = host;
        MyFavoriteActivity.startAtPosition(caller, 0);
        MyFavoriteActivity screen = open(caller, MyFavoriteActivity.class);
        // The test polls until the page's view, its list and both name rows exist, since the list
        // is filled after the answer arrives.
        waitFor(() -> pageFragment(screen, 0).getView() != null && findList(pageFragment(screen, 0).getView()) != null
                && texts(findList(pageFragment(screen, 0).getView()), R.id.tv_game_name).size() == 2);
        RecyclerView games = findList(pageFragment(screen, 0).getView());
        // The request uses type 2, the argument of page 0.
        assertEquals("2", sent("api/v7/collect/list").param("type"));
        assertEquals(Arrays.asList("Seven", "Eight"), texts(games, R.id.tv_game_name));
        assertEquals(Arrays.asList("热门", "福利"), shownTags(games.getChildAt(0)));
        // A game without tags shows none.
        assertEquals(Arrays.asList(), shownTags(games.getChildAt(1)));
    }

    /** The row's tags that show. */
    private static List<String> shownTags(View row) {
        // Only tags that are shown count; `isShown` requires the view and every ancestor to be
        // visible, so hidden or unused tag slots are left out.
        List<String> shown = new ArrayList<>();
        for (int id : new int[]{R.id.tv_game_tag_one, R.id.tv_game_tag_two, R.id.tv_game_tag_three}) {
            TextView tag = row.findViewById(id);
            if (tag.isShown()) {
                shown.add(tag.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void messagesHaveSystemThenInteractive() throws Exception {
        api.put("api/v7/user/msg/list", "{\"count\":2,\"list\":[{\"msgid\":\"1\",\"title\":\"维护通知\",\"isRead\":1},"
                + "{\"msgid\":\"2\",\"title\":\"活动通知\",\"isRead\":1}]}");
        // The set-read and delete-read calls answer with a one-element array.
        api.put("api/v7/user/msg/setRead", "[true]");
        api.put("api/v7/user/msg/deleteReadList", "[true]");
        // A single interactive message of type 20, from one nickname to another.
        api.put("api/v7/user/msg/socialMsgList", "{\"count\":1,\"list\":[{\"type\":20,\"targetId\":\"31\","
                + "\"parentContent\":\"这游戏挺好玩\",\"childContent\":\"同意\",\"sendTime\":1700000000,"
                + "\"fromUserInfo\":{\"nickname\":\"小李\"},\"toUserInfo\":{\"nickname\":\"阿飞\"}}]}");
        Activity caller = host;
        MessageNewActivity.start(caller);
        MessageNewActivity screen = open(caller, MessageNewActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "系统消息"));
        assertTrue(shows(root, "互动消息"));
        assertTrue(pageFragment(screen, 0) instanceof SystemMessageFragment);
        assertTrue(pageFragment(screen, 1) instanceof InteractiveMessageFragment);

        // A tap reads no message (the server would keep it unread); 全部已读 marks the system
        // messages read, 删除已读 then takes the read ones away.
        View row = (View) waitForText(root, "维护通知").getParent();
        View unread = row.findViewById(R.id.view_unread);
        tap(row);
        // After the tap the dot still shows: a tap alone does not mark the message read.
        assertTrue(unread.isShown());
        tap(root.findViewById(R.id.tv_all_read));
        waitFor(() -> !unread.isShown());
        // The all-read on the system tab is sent with type 0.
        assertEquals("0", sent("api/v7/user/msg/setRead").param("type"));
        tap(root.findViewById(R.id.tv_delete_read));
        // Both messages are read after all-read, so delete-read must remove both rows.
        waitFor(() -> !shows(root, "维护通知") && !shows(root, "活动通知"));
        assertTrue(sent("api/v7/user/msg/deleteReadList") != null);

        // A reply from a user who is no VIP: no VIP label on it.
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The type 20 message is expected to show as a reply.
        waitForText(root, "回复了我");
        assertTrue(shows(root, "小李"));
        assertFalse(shows(root, "年费会员"));
        // On the interactive tab 全部已读 marks those read; 删除已读 is for system messages.
        assertFalse(root.findViewById(R.id.tv_delete_read).isShown());
        tap(root.findViewById(R.id.tv_all_read));
        // All-read on this tab is sent with type 1, and the test polls because the request goes
        // out asynchronously.
        waitFor(() -> "1".equals(sent("api/v7/user/msg/setRead").param("type")));
    }

    @Test
    public void newGameRowsShowTheirReleaseTime() throws Exception {
        // Today's first releases show their hour and minute, the recent ones their date.
        api.put("api/v7/game/newsGameList", "[{\"id\":\"1\",\"name\":\"Today One\",\"gameIssueTime\":1700000000,\"video\":{\"videoUrl\":\"\"}},"
                + "{\"id\":\"2\",\"name\":\"Today Two\",\"gameIssueTime\":1700003600,\"video\":{\"videoUrl\":\"\"}}]");
        // These two lie 86400 s apart.
        api.put("api/v7/game/futureGameList", "[{\"id\":\"3\",\"name\":\"Recent One\",\"gameIssueTime\":1690000000,\"video\":{\"videoUrl\":\"\"}},"
                + "{\"id\":\"4\",\"name\":\"Recent Two\",\"gameIssueTime\":1690086400,\"video\":{\"videoUrl\":\"\"}}]");
        // The other three sections answer too, and show, so that no answer comes after the page is gone.
        api.put("api/v7/game/newGameRecommend", "[{\"id\":5,\"name\":\"Banner Five\",\"score\":\"8\"}]");
        api.put("api/v7/game/newGameNoticeList", "[{\"id\":6,\"name\":\"Trailer Six\",\"video\":{\"videoUrl\":\"\"}}]");
        api.put("api/v7/news/post", "[{\"name\":\"Seven\",\"post_title\":\"News Seven\"}]");
        NewGameFragment page = show(NewGameFragment.newInstance());
        View root = host.getWindow().getDecorView();
        // A one-element array lets the polling lambda hand the found list back out, since a lambda
        // cannot assign to a local variable.
        RecyclerView[] shown = new RecyclerView[1];
        List<String> names = Arrays.asList("Today One", "Today Two", "Recent One", "Recent Two");
        long[] times = {1700000000L, 1700003600L, 1690000000L, 1690086400L};
        waitFor(() -> {
            // Tall enough for all the rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 8000);
            shown[0] = page.getView() == null ? null : findList(page.getView());
            return shown[0] != null && texts(shown[0]).containsAll(names)
                    && texts(shown[0]).containsAll(Arrays.asList("Banner Five", "Trailer Six", "News Seven"));
        });
        RecyclerView list = shown[0];
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_game_name);
            // Rows of the other sections (banner, trailer, news) have no name or a different name,
            // and are skipped.
            if (name == null || !names.contains(name.getText().toString())) {
                continue;
            }
            int game = names.indexOf(name.getText().toString());
            // Issue times are in seconds, so they are multiplied by 1000 to get the milliseconds
            // that `Date` needs.
            Date issued = new Date(times[game] * 1000L);
            List<String> time = new ArrayList<>();
            for (int id : new int[]{R.id.tv_hour, R.id.tv_minitue, R.id.tv_date}) {
                TextView text = row.findViewById(id);
                if (text.isShown()) {
                    time.add(text.getText().toString());
                }
            }
            // Indexes 0 and 1 are the `newsGameList` games and must show hour and minute. Indexes
            // 2 and 3 are the future games and must show only month and day. The expected values
            // are formatted in the default time zone.
            assertEquals(game < 2 ? Arrays.asList(new SimpleDateFormat("HH").format(issued), new SimpleDateFormat("mm").format(issued))
                    : Arrays.asList(new SimpleDateFormat("MM-dd").format(issued)), time);
            checked++;
        }
        // Exactly four name rows are checked, so a missing row or an extra bound copy fails the
        // test.
        assertEquals(4, checked);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void specialActivityTabsShowTheirGames() throws Exception {
        // Two sub-topics; the second has an empty `text`.
        api.put("api/v8/specialTopic/getSubTopic", "[{\"id\":31,\"title\":\"首发\",\"text\":\"新游首发\"},"
                + "{\"id\":32,\"title\":\"热门\",\"text\":\"\"}]");
        // Three games; the first has `activityId` "0" and no score.
        api.put("api/v8/specialTopic/getSubTopicGame", "[{\"gameId\":\"7\",\"name\":\"Seven\",\"activityId\":\"0\"},"
                + "{\"gameId\":\"8\",\"name\":\"Eight\",\"score\":\"8\",\"activityId\":\"5\"},"
                + "{\"gameId\":\"9\",\"name\":\"Nine\",\"score\":\"7\",\"activityId\":\"6\"}]");
        Activity caller = host;
        // The arguments are the topic id, a colour, an empty value, the title and the source
        // "banner".
        SpecialActivitiesActivity.start(caller, "12", "#336699", "", "夏日活动", "banner");
        SpecialActivitiesActivity screen = open(caller, SpecialActivitiesActivity.class);
        View root = screen.getWindow().getDecorView();

        View game = waitForText(root, "Seven");
        // The games one under another in the page's scroll, none left for the inner list to scroll to.
        assertTrue(seen(waitForText(root, "Nine")));
        // The inner list cannot scroll down: every game is laid out in the page's outer scroll
        // instead.
        assertFalse(findList(pageFragment(screen, 0).getView()).canScrollVertically(1));
        assertTrue(shows(root, "夏日活动"));
        assertTrue(shows(root, "首发"));
        assertTrue(shows(root, "热门"));
        // The unselected tab, which the page paints white, shows on its tab bar.
        int bar = ((ColorDrawable) screen.findViewById(R.id.tablayout).getBackground()).getColor();
        assertNotEquals(bar, find(root, "热门").getCurrentTextColor());
        assertTrue(shows(root, "新游首发"));
        assertTrue(pageFragment(screen, 0) instanceof ActivitesFragment);
        assertEquals("12", sent("api/v8/specialTopic/getSubTopic").param("id"));
        // The game list is requested for the first sub-topic, 31, under the topic id 12 from the
        // intent.
        assertEquals("31", sent("api/v8/specialTopic/getSubTopicGame").param("id"));

        // A game opens its page, tagged with where the activity page was opened from.
        while (!(game.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            game = (View) game.getParent();
        }
        game.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("gameId"));
        // Opening a game sets the static `AppApi.source` to the source the activity page was
        // started with.
        assertEquals("banner", AppApi.source);

        // Rebuilt (turned, or back after its process ended): the tab shows its games again, and
        // they keep where the page was opened from.
        SpecialActivitiesActivity rebuilt = (SpecialActivitiesActivity) opened.get(0).recreate().get();
        // Clearing the static value first means the next check can only pass if the rebuilt screen
        // sets it again.
        AppApi.source = null;
        game = waitForText(rebuilt.getWindow().getDecorView(), "Seven");
        while (!(game.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            game = (View) game.getParent();
        }
        game.performClick();
        assertEquals("banner", AppApi.source);
    }
}
