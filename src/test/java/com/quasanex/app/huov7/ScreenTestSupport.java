package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.welvivex.control.LoginControl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * For screen tests in any package: the API stand-in, a host screen that starts the screen under
 * test, and the events posted meanwhile.
 */
public abstract class ScreenTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ApiStandIn api;
    protected Activity host;
    protected final List<Object> events = new ArrayList<>();

    public class Events {
        @Subscribe
        public void on(Object event) {
            events.add(event);
        }
    }

    private final Events subscriber = new Events();

    @Before
    public void startApi() throws Exception {
        api = ApiStandIn.start(folder.newFolder("api-data"));
        System.setProperty(SdkNative.BASE_URL_PROPERTY, api.baseUrl());
        SdkNative.initParams(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void stopApi() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(subscriber);
        EventBus.getDefault().removeAllStickyEvents();
        api.stop();
        System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        LoginControl.clearLogin();
    }

    /** The intent the caller's start(host, ...) sent. */
    protected Intent started(Consumer<Activity> start) {
        start.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the screen the caller's start asked for, shown on screen. */
    protected <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        return Robolectric.buildActivity(screen, started(start)).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a view whose listener drops fast repeats (CommonUtil.isFastClick, on the
     * uptime clock that other tests also moved): the clock is moved on first.
     */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        click(view);
    }

    protected ApiStandIn.Received lastSent() {
        List<ApiStandIn.Received> received = api.received();
        return received.get(received.size() - 1);
    }

    /** Whether some TextView under root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The TextView under root that shows exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
