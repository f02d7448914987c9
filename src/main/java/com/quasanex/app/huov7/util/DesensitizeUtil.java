package com.quasanex.app.huov7.util;

import android.text.TextUtils;

/**
 * Masks personal data for display.
 */
public class DesensitizeUtil {

    /** Keeps the first character of a name: "张三丰" gives "张**". */
    public static String maskName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // charAt(0) is a char followed by a String, so + joins text. A one-character name comes
        // back unchanged.
        return name.charAt(0) + repeat('*', name.length() - 1);
    }

    /** Keeps the first and last 4 characters of an ID card number, masking the rest. */
    public static String maskIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        // With 8 or fewer characters nothing would lie between the kept ends, so everything is
        // masked.
        if (idCard.length() <= 8) {
            return repeat('*', idCard.length());
        }
        // An 18-character number keeps 4 + 4 characters and masks 10.
        return idCard.substring(0, 4) + repeat('*', idCard.length() - 8)
                + idCard.substring(idCard.length() - 4);
    }

    private static String repeat(char c, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(c);
        }
        return builder.toString();
    }
}
