package com.quasanex.app.huov7.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.welvivex.control.LoginControl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The API stand-in, a screen that hosts the fragment under test, and the events posted meanwhile. */
public abstract class FragmentTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ApiStandIn api;
    protected FragmentActivity host;
    private ActivityController<FragmentActivity> hostController;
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
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void stopApi() {
        // The fragments go with their screen, and leave the event bus.
        hostController.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(subscriber);
        api.stop();
        System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        LoginControl.clearLogin();
    }

    /** Shows the fragment on the host screen, as a page in view. */
    protected <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the host out, so that lists make their rows. */
    protected void layOut() {
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views with the given id inside the list's rows. */
    protected List<String> texts(RecyclerView list, int id) {
        layOut();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    protected static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected ApiStandIn.Received lastSent(String path) {
        List<ApiStandIn.Received> received = api.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) {
                return received.get(i);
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
