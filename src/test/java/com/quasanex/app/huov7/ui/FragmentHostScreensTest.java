package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager.widget.ViewPager;

import com.jisheng.yxq.R;
import com.quasanex.app.huov7.ui.fragment.InteractiveMessageFragment;
import com.quasanex.app.huov7.ui.fragment.NewGameFragment;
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
 * The screens that host pages: each shows its pages under its tab titles. Pages named by class are
 * stood in for by one that shows its class name and arguments; pages made directly are checked by
 * their class. The screens are destroyed after each test, so their pages leave the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHostScreensTest extends ScreenTestSupport {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyScreens() {
        opened.forEach(ActivityController::destroy);
    }

    public static class PageStandIn extends Fragment {
        String className;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText(className);
            return text;
        }
    }

    /** Opens what the caller started, its pages made by the stand-in. */
    private <T extends FragmentActivity> T open(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                PageStandIn page = new PageStandIn();
                page.className = className.substring(className.lastIndexOf('.') + 1);
                return page;
            }
        });
        opened.add(controller);
        return controller.setup().get();
    }

    /** The pager's page at position. */
    private static Fragment pageFragment(FragmentActivity screen, int position) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag().endsWith(":" + position)).findFirst().get();
    }

    /** What the pager's page shows: "class type=n". */
    private static String page(FragmentActivity screen, int position) {
        PageStandIn page = (PageStandIn) pageFragment(screen, position);
        Bundle args = page.getArguments();
        return page.className + " type=" + (args == null ? -1 : args.getInt("type"));
    }

    @Test
    public void favouritesHaveGamesThenGoods() {
        Activity caller = caller();
        MyFavoriteActivity.startAtPosition(caller, 1);
        MyFavoriteActivity screen = open(caller, MyFavoriteActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "我的收藏"));
        assertTrue(shows(root, "游戏"));
        assertTrue(shows(root, "商品"));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("MyFavoriteFragment type=2", page(screen, 0));
        assertEquals("MyFavoriteFragment type=1", page(screen, 1));
    }

    @Test
    public void messagesHaveSystemThenInteractive() {
        Activity caller = caller();
        MessageNewActivity.start(caller);
        MessageNewActivity screen = open(caller, MessageNewActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "系统消息"));
        assertTrue(shows(root, "互动消息"));
        assertTrue(pageFragment(screen, 0) instanceof SystemMessageFragment);
        assertTrue(pageFragment(screen, 1) instanceof InteractiveMessageFragment);
    }

    @Test
    public void newGamesShowTheNewGamePage() {
        Activity caller = caller();
        NewGameActivity.start(caller, 0);
        NewGameActivity screen = open(caller, NewGameActivity.class);
        View root = screen.getWindow().getDecorView();

        assertTrue(shows(root, "新游"));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof NewGameFragment);
    }
}
