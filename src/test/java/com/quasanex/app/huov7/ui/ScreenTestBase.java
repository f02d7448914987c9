package com.quasanex.app.huov7.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.welvivex.control.LoginControl;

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
import org.robolectric.android.controller.ActivityController;

/** The API stand-in, a host screen to start screens from, and the events posted meanwhile. */
public abstract class ScreenTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ApiStandIn api;
    Activity host;
    final List<Object> events = new ArrayList<>();
    /** The controller of the screen open() set up last. */
    ActivityController<? extends Activity> controller;

    /** Collects what the screens post on the EventBus. */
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
        UserLoginInfodao.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void stopApi() {
        // ButterKnife's click debouncing re-enables clicks through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(subscriber);
        EventBus.getDefault().removeAllStickyEvents();
        api.stop();
        System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        LoginControl.clearLogin();
    }

    /** Lets start(host, ...) open a screen, and sets up the screen it asked for. */
    <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        start.accept(host);
        return setUp(screen, shadowOf(host).getNextStartedActivity());
    }

    <T extends Activity> T setUp(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    /** Clicks a view, and lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request the stand-in received. */
    ApiStandIn.Received lastSent() {
        List<ApiStandIn.Received> received = api.received();
        return received.get(received.size() - 1);
    }

    static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
