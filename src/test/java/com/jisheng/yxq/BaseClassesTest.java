/*
 * Runs under Robolectric. Two small subclasses stand in for real screens and pages: Screen gives
 * the immersive activity base something to show, and LazyPage records which lazy hooks run and in
 * what order. The activity test drives a full lifecycle through an ActivityController. The
 * fragment tests add LazyPage with commitNow, so it is attached before the assertions, and flip
 * its visibility hint by hand.
 */
package com.jisheng.yxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.welvivex.manager.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's base classes: the application, the screen base and the lazy fragment base. */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    /**
     * The smallest concrete ImmerseActivity; its content is a TextView showing the inherited TAG.
     */
    public static class Screen extends ImmerseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText(TAG);
            setContentView(text);
        }
    }

    /**
     * Each lazy hook appends its name to calls, so a test can compare the exact sequence. The view
     * gets the id text1, which lets a test see whether it was built.
     */
    public static class LazyPage extends AutoLazyFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreateViewLazy(Bundle savedInstanceState) {
            calls.add("create");
            TextView text = new TextView(mContext);
            text.setId(android.R.id.text1);
            setContentView(text);
        }

        @Override
        protected void onFragmentStartLazy() {
            calls.add("start");
        }

        @Override
        protected void onResumeLazy() {
            calls.add("resume");
        }

        @Override
        protected void onPauseLazy() {
            calls.add("pause");
        }

        @Override
        protected void onDestroyViewLazy() {
            calls.add("destroy");
        }
    }

    @Test
    public void theApplicationIsAileApplication() {
        // The cast throws if Robolectric built any application class other than AileApplication.
        AileApplication app = (AileApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getInstallApkRecords().isEmpty());
        assertEquals(15, SdkConstant.honorVipLevelIcons.length);
    }

    @Test
    public void aScreenIsOnTheStackAndStylesItsStatusBar() {
        // setup() runs create, start and resume, so the screen should already be registered with
        // AppManager.
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertSame(screen, AppManager.getInstance().currentActivity());
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        // After destroy the screen must no longer be the current activity on AppManager's stack.
        controller.pause().stop().destroy();
        assertFalse(screen == AppManager.getInstance().currentActivity());
    }

    @Test
    public void aHiddenPageIsBuiltWhenFirstShown() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // An id distinct from android.R.id.content, so the page is added to this container.
        container.setId(android.R.id.content + 1);
        host.setContentView(container);
        LazyPage page = new LazyPage();
        // The hint is set before adding, so the page starts out hidden.
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commitNow();
        assertTrue(page.calls.isEmpty());
        assertNull(page.findViewById(android.R.id.text1));

        page.setUserVisibleHint(true);
        // Becoming visible must build the view and then start and resume it, in that order.
        assertEquals(List.of("create", "start", "resume"), page.calls);
        assertNotNull(page.getView().findViewById(android.R.id.text1));

        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // The two visibility flips and the removal must together append exactly start, pause and
        // destroy, in that order.
        assertEquals(List.of("create", "start", "resume", "start", "pause", "destroy"), page.calls);
    }

    @Test
    public void aShownPageIsBuiltAtOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LazyPage page = new LazyPage();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(List.of("create", "start", "resume"), page.calls);
        // When the page is shown at once, the view set in onCreateViewLazy is the fragment's root
        // view itself.
        assertSame(page.getView(), page.findViewById(android.R.id.text1));
    }
}
