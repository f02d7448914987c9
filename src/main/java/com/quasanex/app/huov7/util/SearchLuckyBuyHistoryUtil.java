/*
 * Gives the lucky-buy search history its own query and insert names over SearchHistoryUtil, so it
 * keeps the newest-first, ten-keyword rules of the other histories.
 */
package com.quasanex.app.huov7.util;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/** The lucky-buy search history, on a database opened by LuckyBuyHistoryDBHelper. */
public class SearchLuckyBuyHistoryUtil {

    public static List<String> queryHistory(SQLiteDatabase db) {
        return SearchHistoryUtil.getHistory(db);
    }

    /**
     * An empty keyword is skipped, and a repeated one moves to the top.
     */
    public static void insertHistory(SQLiteDatabase db, String keyword) {
        SearchHistoryUtil.addHistory(db, keyword);
    }

    public static void clearHistory(SQLiteDatabase db) {
        SearchHistoryUtil.clearHistory(db);
    }
}
