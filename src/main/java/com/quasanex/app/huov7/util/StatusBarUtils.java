package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a screen: transparent over the screen's own top (setTransparent), with dark or
 * light icons (setLightMode).
 */
public class StatusBarUtils {

    /** Lets the screen draw under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour only takes effect while the translucent flag is off and system bar
        // backgrounds are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The flags are ORed in so flags set elsewhere stay. Content now lays out from the screen
        // top, under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * @param dark true for dark status bar icons and text, for a light screen top; false for light
     *             ones. Before Android 6 the icons stay light.
     */
    public static void setLightMode(Activity activity, boolean dark) {
        // The light status bar flag exists from Android 6 (API 23).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Read, change one bit, write back, so the other flags stay.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** The status bar's height in pixels (0 when the system does not say). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
