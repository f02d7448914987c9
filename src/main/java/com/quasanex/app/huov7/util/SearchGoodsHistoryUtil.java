/*
 * Sends the goods search history's read, add and clear calls straight on to SearchHistoryUtil, so
 * it keeps the same newest-first, ten-keyword rules on whichever database is passed in.
 */
package com.quasanex.app.huov7.util;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/** The goods search history, on a database opened by SearchHistoryDBHelper. */
public class SearchGoodsHistoryUtil {

    public static List<String> getHistory(SQLiteDatabase db) {
        return SearchHistoryUtil.getHistory(db);
    }

    public static void addHistory(SQLiteDatabase db, String keyword) {
        SearchHistoryUtil.addHistory(db, keyword);
    }

    public static void clearHistory(SQLiteDatabase db) {
        SearchHistoryUtil.clearHistory(db);
    }
}
