package com.quasanex.app.huov7.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Device facts the screens need: the navigation bar, the soft keyboard and the device id.
 */
public class PhoneUtil {
    /** Whether init saw a navigation bar; null until init runs. */
    private static Boolean navigationBarShown;

    /**
     * Notes from a started activity's window whether a navigation bar takes part of the screen,
     * for later checks from contexts without a window (dialogs, popups).
     */
    public static void init(Activity activity) {
        final View decor = activity.getWindow().getDecorView();
        // post waits for the decor view's first layout. Before that, the visible frame is still
        // empty.
        decor.post(new Runnable() {
            @Override
            public void run() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                DisplayMetrics real = new DisplayMetrics();
                ((WindowManager) decor.getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRealMetrics(real);
                // An unmeasured frame leaves the value null, and hasNavigationBar then compares
                // display metrics.
                if (frame.height() > 0) {
                    // The gap below the visible frame is taken as the bar. A soft keyboard open at
                    // that moment counts toward it too.
                    navigationBarShown = real.heightPixels - frame.bottom > 0;
                }
            }
        });
    }

    /** Whether a navigation bar is shown at the bottom of the screen. */
    public static boolean hasNavigationBar(Context context) {
        if (navigationBarShown != null) {
            return navigationBarShown;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        wm.getDefaultDisplay().getMetrics(usable);
        // getMetrics leaves out system bars and getRealMetrics does not: 2340 real against 2214
        // usable pixels means a 126 px bar. Width is compared too, for a bar at the side in
        // landscape.
        return real.heightPixels - usable.heightPixels > 0 || real.widthPixels - usable.widthPixels > 0;
    }

    /** The navigation bar's height in pixels, whether shown or not (0 when the system has none). */
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimen.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The height the soft keyboard takes now in an activity's window; 0 when it is closed. */
    public static int getSoftKeyboardHeight(Context context) {
        if (!(context instanceof Activity)) {
            return 0;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // This is what the keyboard and navigation bar cover together. The bar's share is taken
        // off next.
        int covered = decor.getRootView().getHeight() - frame.bottom;
        if (hasNavigationBar(context)) {
            covered -= getNavigationBarHeight(context);
        }
        // Subtracting a bar that covers nothing can go negative, so the result is floored at 0.
        return Math.max(covered, 0);
    }

    /** Whether the soft keyboard covers more than a quarter of the activity's window. */
    public static boolean isSoftInputShown(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        // The quarter threshold keeps a leftover bar strip from counting as a keyboard. An
        // unmeasured root of height 0 reads as closed.
        return root.getHeight() > 0 && getSoftKeyboardHeight(activity) > root.getHeight() / 4;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's token still names the window, so the keyboard
        // still closes.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /** True when the focused view is an input field and the touch lands outside it. */
    public static boolean shouldHideInput(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        focused.getLocationInWindow(location);
        // These are the event's own view coordinates. They match window positions only when that
        // view starts at the window's top-left, as the decor view does.
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + focused.getWidth()
                || y < location[1] || y > location[1] + focused.getHeight();
    }

    /** The device's Android id, which stays the same for this app on this device. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Since Android 8 the value differs per app signing key, user and device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
