package com.quasanex.app.huov7.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.welvivex.control.LoginControl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared set-up of the screen tests: the API stand-in, opening screens, finding texts. */
public abstract class ScreenTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ApiStandIn api;
    protected Application app;

    @Before
    public void startApi() throws Exception {
        api = ApiStandIn.start(folder.newFolder("api-data"));
        System.setProperty(SdkNative.BASE_URL_PROPERTY, api.baseUrl());
        app = RuntimeEnvironment.getApplication();
        SdkNative.initParams(app);
    }

    @After
    public void stopApi() {
        api.stop();
        System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        LoginControl.clearLogin();
    }

    /** A plain activity to start screens from, as a caller does. */
    protected Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the screen the caller started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openStarted(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The shown TextViews under root whose text contains part. */
    protected static List<TextView> texts(View root, String part) {
        List<TextView> found = new ArrayList<>();
        collect(root, part, found);
        return found;
    }

    protected static boolean shows(View root, String part) {
        return !texts(root, part).isEmpty();
    }

    /** Waits until a shown text under root contains part, and returns its view. */
    protected static TextView waitForText(View root, String part) throws InterruptedException {
        waitOnMainLooper(() -> shows(root, part), 5000);
        return texts(root, part).get(0);
    }

    private static void collect(View view, String part, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), part, found);
            }
        }
    }
}
