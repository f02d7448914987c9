package com.jisheng.yxq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.so.SdkNative;
import com.jisheng.yxq.stub.ApiStandIn;
import com.quasanex.app.huov7.base.BaseAppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start under Robolectric (the Android host here), as a user goes through it: the
 * launcher activity shows the rule dialog, the user agrees, the permissions are granted, the
 * start screen prefetches the home data and opens the main screen. Prints the main screen's
 * visible views and saves a PNG of it to target/screen.png. The API is the stand-in server
 * (ApiStandIn), answering from api-data/ (or -Dapi.data=DIR); see the README.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiStandIn api = ApiStandIn.start(new File(System.getProperty("api.data", "api-data")));
        System.setProperty(SdkNative.BASE_URL_PROPERTY, api.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the start flow meets no permission prompt.
        shadowOf(app).grantPermissions(BaseAppUtil.getRequiredPermissions(app));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the rule dialog is
        // already shown on return.
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The dialog shown last; if it were not the rule dialog, the id lookups below would give
        // null.
        Dialog rules = ShadowDialog.getLatestDialog();
        System.out.println("Rule dialog: " + ((TextView) rules.findViewById(R.id.tv_rule_tip)).getText());
        rules.findViewById(R.id.tv_agree).performClick();
        // Each screen opens the next one; follow them until the main screen is up.
        while (!activity.getClass().getSimpleName().equals("MainActivity")) {
            Intent next = waitForNextActivity(app);
            System.out.println("Opened: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        // Let the home tab load what it asks for.
        idleFor(3000);
        show(activity);
        api.stop();
    }

    static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, and that class must be an Activity, or this throws.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /** Runs the main looper (its clock too: the start screen counts down) until an activity is started. */
    static Intent waitForNextActivity(Application app) throws InterruptedException {
        // Peeks first, so the intent is taken only once the wait has seen it; 20 s of wall time
        // bounds the wait.
        waitOnMainLooper(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);
        return shadowOf(app).getNextStartedActivity();
    }

    static void waitOnMainLooper(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // Each round moves the looper clock 100 ms but sleeps only 10 ms, so the clock runs about
        // ten times faster than wall time.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root, "");
        // A view not laid out has width or height 0, which createBitmap rejects; 1 is the floor.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Resolved against the working directory; target/ must exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    static void print(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id have View.NO_ID (-1), which the > 0 check skips.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + " [" + view.getLeft() + "," + view.getTop() + "," + view.getRight() + "," + view.getBottom() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
