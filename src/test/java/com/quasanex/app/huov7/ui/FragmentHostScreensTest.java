package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ScreenTestSupport;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.fragment.ActivitesFragment;
import com.quasanex.app.huov7.ui.fragment.InteractiveMessageFragment;
import com.quasanex.app.huov7.ui.fragment.MyFavoriteFragment;
import com.quasanex.app.huov7.ui.fragment.SystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens that host pages: each shows its pages, with their arguments, under its tab titles.
 * The screens are destroyed after each test, so their pages leave the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostScreensTest extends ScreenTestSupport {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyScreens() {
        opened.forEach(ActivityController::destroy);
    }

    /** Opens what the caller started. */
    private <T extends FragmentActivity> T open(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The pager's page at position. */
    private static Fragment pageFragment(FragmentActivity screen, int position) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag().endsWith(":" + position)).findFirst().get();
    }

    @Test
    public void favouritesHaveGamesThenGoods() {
        Activity caller = host;
        MyFavoriteActivity.startAtPosition(caller, 1);
        MyFavoriteActivity screen = open(caller, MyFavoriteActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "我的收藏"));
        assertTrue(shows(root, "游戏"));
        assertTrue(shows(root, "商品"));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(pageFragment(screen, 0) instanceof MyFavoriteFragment);
        assertEquals(2, pageFragment(screen, 0).getArguments().getInt("type"));
        assertEquals(1, pageFragment(screen, 1).getArguments().getInt("type"));
    }

    @Test
    public void messagesHaveSystemThenInteractive() {
        Activity caller = host;
        MessageNewActivity.start(caller);
        MessageNewActivity screen = open(caller, MessageNewActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "系统消息"));
        assertTrue(shows(root, "互动消息"));
        assertTrue(pageFragment(screen, 0) instanceof SystemMessageFragment);
        assertTrue(pageFragment(screen, 1) instanceof InteractiveMessageFragment);
    }

    @Test
    public void specialActivityTabsShowTheirGames() throws Exception {
        api.put("api/v8/specialTopic/getSubTopic", "[{\"id\":31,\"title\":\"首发\",\"text\":\"新游首发\"},"
                + "{\"id\":32,\"title\":\"热门\",\"text\":\"\"}]");
        api.put("api/v8/specialTopic/getSubTopicGame", "[{\"gameId\":\"7\",\"name\":\"Seven\",\"activityId\":\"0\"}]");
        Activity caller = host;
        SpecialActivitiesActivity.start(caller, "12", "#336699", "", "夏日活动", "banner");
        SpecialActivitiesActivity screen = open(caller, SpecialActivitiesActivity.class);
        View root = screen.getWindow().getDecorView();

        View game = waitForText(root, "Seven");
        assertTrue(shows(root, "夏日活动"));
        assertTrue(shows(root, "首发"));
        assertTrue(shows(root, "热门"));
        assertTrue(shows(root, "新游首发"));
        assertTrue(pageFragment(screen, 0) instanceof ActivitesFragment);
        assertEquals("12", sent("api/v8/specialTopic/getSubTopic").param("id"));
        assertEquals("31", sent("api/v8/specialTopic/getSubTopicGame").param("id"));

        // A game opens its page, tagged with where the activity page was opened from.
        while (!(game.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            game = (View) game.getParent();
        }
        game.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("gameId"));
        assertEquals("banner", AppApi.source);
    }
}
