package com.quasanex.app.huov7.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;

/**
 * Shared helpers: tap debouncing, number and text formatting, input checks, and the empty or
 * failed state of a paged list (an EmptyBean row, which the list's EmptyProvider shows and turns
 * into a retry on tap).
 */
public class CommonUtil {
    /**
     * Both debounce clocks use this window, in milliseconds.
     */
    private static final long FAST_CLICK_MS = 500;
    /**
     * Shown as the only row of a failed first page.
     */
    private static final String LOAD_FAILED = "加载数据失败，请点击重试";

    // Start one window back, so the first tap after start-up always counts.
    private static long lastClickTime = -FAST_CLICK_MS;
    private static long lastDoubleClickTime = -FAST_CLICK_MS;

    /**
     * True when the previous call was less than half a second ago: the tap is to be ignored. A clock
     * that went back (a new test run in the same process) starts a new window.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastClickTime && now - lastClickTime < FAST_CLICK_MS;
        // Every call moves the window, even an ignored one. Taps 400 ms apart are all ignored
        // after the first, until a gap of 500 ms or more.
        lastClickTime = now;
        return fast;
    }

    /**
     * As isFastClick, with a clock of its own, so taps guarded by one do not block taps guarded
     * by the other.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now >= lastDoubleClickTime && now - lastDoubleClickTime < FAST_CLICK_MS;
        lastDoubleClickTime = now;
        return fast;
    }

    /** A count for display: 9999 as is, 12345 as "1.2万", 123456789 as "1.2亿". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000) {
            // 12345 / 10000.0 is 1.2345, shown as 1.2. 99999999 gives "9999.9万", so a count never
            // shows as "10000万".
            return oneDecimal(count / 10000.0) + "万";
        }
        return oneDecimal(count / 100000000.0) + "亿";
    }

    private static String oneDecimal(double value) {
        // Math.floor cuts instead of rounding, so 19999 shows "1.9万", not "2万". Locale.US keeps
        // the decimal point a dot in every device locale.
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // Whole values drop the ".0", so 20000 gives "2万" and not "2.0万".
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /**
     * A game id as it goes into a calendar reminder's description ("name(id)"), which is also how
     * reminders are found again: the plain decimal number.
     */
    public static String formatGameId(long gameId) {
        return String.valueOf(gameId);
    }

    /**
     * A null id gives an empty text. Surrounding spaces are trimmed, so a padded id matches the
     * form the long overload writes.
     */
    public static String formatGameId(String gameId) {
        return gameId == null ? "" : gameId.trim();
    }

    /** The display length of text: Chinese and full-width characters count 2, others 1. */
    public static int getTextLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Any char above U+00FF counts 2, so Latin-1 letters count 1 and every other script
            // counts 2. A surrogate pair counts 4.
            length += text.charAt(i) > 0xFF ? 2 : 1;
        }
        return length;
    }

    /** The longest start of text whose display length (see getTextLength) is at most maxLength. */
    public static String cutText(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0xFF ? 2 : 1;
            if (length > maxLength) {
                // The char that went over is left out: cutText("ab中", 3) gives "ab". A negative
                // maxLength gives "".
                return text.substring(0, i);
            }
        }
        return text;
    }

    /** A nickname may hold Chinese characters, letters, digits and underscores only. */
    public static boolean isValidText(String text) {
        // Only ideographs from U+4E00 to U+9FA5 pass. Chinese punctuation, spaces and the empty
        // string fail.
        return text != null && text.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]+");
    }

    /** An exchange code is letters and digits. */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("[A-Za-z0-9]+");
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNumber(String text) {
        // matches needs the whole text, so a "+86" prefix, spaces or dashes fail.
        return !TextUtils.isEmpty(text) && text.matches("1[3-9]\\d{9}");
    }

    /**
     * Shows msg on a background colour resource (0 for the default) as the list's only row when
     * page is 1, or as the last row after a later page. Either way loading more stops. A list
     * without a refresh helper (the choice pages, loaded once) has no row for it and stays as it is.
     */
    public static void showEmpty(int page, List items, String msg, int bgColor, BaseRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        Items rows = new Items();
        rows.add(new EmptyBean(msg, bgColor));
        refreshLayout.resultLoadData(items, rows, page);
    }

    public static void showEmpty(int page, List items, String msg, BaseRefreshLayout refreshLayout) {
        showEmpty(page, items, msg, 0, refreshLayout);
    }

    /** Replaces the list by one row showing msg. */
    public static void showEmpty(List items, String msg, BaseRefreshLayout refreshLayout) {
        showEmpty(1, items, msg, 0, refreshLayout);
    }

    public static void showEmpty(List items, String msg, int bgColor, BaseRefreshLayout refreshLayout) {
        showEmpty(1, items, msg, bgColor, refreshLayout);
    }

    /**
     * A failed load of page: for page 1 the list becomes one "load failed, tap to retry" row; for
     * a later page the rows stay and the list's footer shows the failure.
     */
    public static void showLoadFailed(int page, List items, int bgColor, BaseRefreshLayout refreshLayout) {
        // Page 1 goes through showEmpty and its null check. A later page needs a non-null
        // refreshLayout.
        if (page == 1) {
            showEmpty(1, items, LOAD_FAILED, bgColor, refreshLayout);
        } else {
            refreshLayout.resultLoadData(items, null, null);
        }
    }

    public static void showLoadFailed(int page, List items, BaseRefreshLayout refreshLayout) {
        showLoadFailed(page, items, 0, refreshLayout);
    }

    /** A failed load of the whole list: one "load failed, tap to retry" row. */
    public static void showLoadFailed(List items, BaseRefreshLayout refreshLayout) {
        showLoadFailed(1, items, 0, refreshLayout);
    }
}
