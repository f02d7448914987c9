package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.sdk.SdkConstant;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.util.CommonUtil;
import com.welvivex.control.LoginControl;

import java.lang.reflect.Field;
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
import org.robolectric.android.controller.ActivityController;

/**
 * For screen and fragment tests in any package: the API stand-in, a host screen that starts
 * screens and hosts fragments, the events posted meanwhile, and finding texts and requests.
 */
public abstract class ScreenTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ApiStandIn api;
    protected Application app;
    protected FragmentActivity host;
    private ActivityController<FragmentActivity> hostController;
    /** The controller of the screen set up last. */
    protected ActivityController<? extends Activity> controller;
    protected final List<Object> events = new ArrayList<>();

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
        app = RuntimeEnvironment.getApplication();
        SdkNative.initParams(app);
        UserLoginInfodao.getInstance(app).clearInstance();
        hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = hostController.get();
        EventBus.getDefault().register(subscriber);
        // The clock starts over in each test, the tap debouncing's last tap does not: forget it.
        for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
            Field field = CommonUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            // MIN_VALUE / 2 rather than MIN_VALUE: now - MIN_VALUE would overflow to a negative
            // gap and count as a recent tap, but 0 - MIN_VALUE / 2 is about 4.6e18.
            field.setLong(null, Long.MIN_VALUE / 2);
        }
    }

    @After
    public void stopApi() {
        // The fragments go with their screen, and leave the event bus.
        hostController.pause().stop().destroy();
        // ButterKnife's click debouncing re-enables clicks through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(subscriber);
        // Sticky events would otherwise reach the next test's subscribers as soon as they
        // register.
        EventBus.getDefault().removeAllStickyEvents();
        // Screens a test leaves open stay subscribed: the next test gets a bus of its own.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static field null, the next getDefault() call builds a new bus.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        api.stop();
        System.clearProperty(SdkNative.BASE_URL_PROPERTY);
        // Login state is static; it is reset so that each test starts logged out.
        LoginControl.clearLogin();
        SdkConstant.isLogin = false;
    }

    /** The intent the caller's start(host, ...) sent. */
    protected Intent started(Consumer<Activity> start) {
        // The consumer is given the host and must start the screen from it.
        start.accept(host);
        return started(host);
    }

    /** The screen the given one started last. */
    protected static Intent started(Activity from) {
        // getNextStartedActivity consumes the intent: a second call gives the next one, or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets start(host, ...) open a screen, and sets up the screen it asked for. */
    protected <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        start.accept(host);
        return openStarted(host, screen);
    }

    /** Sets up the screen the caller started last, which must be a type. */
    protected <T extends Activity> T openStarted(Activity caller, Class<T> type) {
        Intent intent = started(caller);
        // Fails with what was actually started, null included.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", got " + intent);
        }
        return setUp(type, intent);
    }

    protected <T extends Activity> T setUp(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        // Kept so that tests can drive the lifecycle of the screen set up last.
        controller = c;
        return c.get();
    }

    /**
     * Gives FileDownloader its download service, which Robolectric does not start by itself. The
     * service runs in this process: a service made takes the downloads' messages for itself (as
     * in a process of its own), so they are handed back to the app's tasks, as in one process.
     */
    protected void bindDownloadService() {
        FileDownloadService.SeparateProcessService service =
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        // Binding to this component gives the service's binder directly, with no real bind.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
        // Set after the service is made, replacing the receiver it took, so the messages reach the
        // app's tasks again.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Shows the fragment on the host screen, as a page in view. */
    protected <T extends Fragment> T show(T fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lays the host out, so that lists make their rows. */
    protected void layOut() {
        View root = host.getWindow().getDecorView();
        // 720x1280, the same size that drawn() draws into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the clock a second and draws the view once: Robolectric ends a pager's animated move to
     * a page only when the pager is drawn.
     */
    protected static void drawn(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
    }

    /** Clicks a view, and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view a second after anything before (its listener drops taps closer together). */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** The last request the stand-in received. */
    protected ApiStandIn.Received lastSent() {
        List<ApiStandIn.Received> received = api.received();
        // Throws IndexOutOfBoundsException if nothing was received yet.
        return received.get(received.size() - 1);
    }

    /** The last request the stand-in received for the path, or null. */
    protected ApiStandIn.Received sent(String path) {
        ApiStandIn.Received last = null;
        for (ApiStandIn.Received r : api.received()) {
            // Exact path match; a later request replaces an earlier one.
            if (r.path.equals(path)) {
                last = r;
            }
        }
        return last;
    }

    /** Waits for the stand-in to receive a request to path, and gives the last one. */
    protected ApiStandIn.Received sentTo(String path) throws InterruptedException {
        // Waits without moving the looper clock; delayed posts do not fire here.
        waitOnMainLooper(() -> sent(path) != null, 5000);
        return sent(path);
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

    /** The shown TextViews under root whose text contains part. */
    protected static List<TextView> texts(View root, String part) {
        List<TextView> found = new ArrayList<>();
        // Nothing under a hidden view counts, so its subtree is skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), part));
            }
        }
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

    /** The texts of the shown TextViews under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // The empty part matches every text.
        for (TextView shown : texts(view, "")) {
            found.add(shown.getText().toString());
        }
        return found;
    }

    /** The texts of the views with the given id inside the list's rows. */
    protected List<String> texts(RecyclerView list, int id) {
        // Lays the host out first so the list has rows; only the rows attached now are read.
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

    /**
     * Whether a user can see the view: shown, with a width and a height, and inside the window,
     * or inside a scroll that reaches it (its part of the scroll's content is not cut away).
     */
    protected static boolean seen(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        // Walks up, moving rect into each parent's coordinates and clipping it to the parent's
        // bounds after its scroll. E.g. a 100-wide view at left 650 in a 720-wide parent keeps
        // 650..720 and is seen; at left 720 it is not.
        while (child.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) child.getParent();
            rect.offset(child.getLeft(), child.getTop());
            if (parent instanceof ScrollView || parent instanceof NestedScrollView
                    || parent instanceof HorizontalScrollView) {
                // A scroll could bring anything below it into view, so the rect grows to the
                // scroll's bounds.
                rect.set(0, 0, parent.getWidth(), parent.getHeight());
            } else {
                rect.offset(-parent.getScrollX(), -parent.getScrollY());
                if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                    return false;
                }
            }
            child = parent;
        }
        return true;
    }

    /** Where the view stands on the screen. */
    protected static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // getLocationOnScreen includes the window's offset and the parents' scrolls.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** How many requests to path the stand-in has received. */
    protected int count(String path) {
        return (int) api.received().stream().filter(r -> r.path.equals(path)).count();
    }

    /** The first WebView under view, or null. */
    protected static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    protected static View row(View view) {
        // Throws if the view is not inside a RecyclerView, once getParent is no longer a View.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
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

    /** Waits until done, letting the clock run: the answers come back and the lists lay out on it. */
    protected static void waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        waitOnMainLooper(() -> {
            // Each check first moves the clock 50 ms, so delayed posts fire; the real sleep
            // between checks lets answers arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        }, timeoutMs);
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, 5000);
    }

    protected static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // idle() runs only due tasks; the clock stays where it is.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
