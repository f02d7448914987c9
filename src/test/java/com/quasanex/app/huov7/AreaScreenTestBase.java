package com.quasanex.app.huov7;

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

/**
 * For the tests of the shop, recycle, treasure, lucky-buy and rebate screens: the API stand-in, a
 * host screen to start screens from and the events posted meanwhile.
 */
public abstract class AreaScreenTestBase {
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
        UserLoginInfodao.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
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

    /** Lets start(host, ...) open a screen, and sets up the screen it asked for. */
    protected <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        return c.get();
    }

    /** The screen the given one started last. */
    protected static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last request the stand-in received for the path. */
    protected ApiStandIn.Received sent(String path) {
        ApiStandIn.Received last = null;
        for (ApiStandIn.Received r : api.received()) {
            if (r.path.equals(path)) {
                last = r;
            }
        }
        return last;
    }

    /** The first TextView under root showing exactly text, or null. */
    protected static android.widget.TextView findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.widget.TextView found = findText(group.getChildAt(i), text);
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
