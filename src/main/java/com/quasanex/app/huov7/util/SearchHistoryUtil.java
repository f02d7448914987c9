package com.quasanex.app.huov7.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The game search history, on a database opened by HistoryDBHelper: the latest keywords first,
 * at most MAX_COUNT of them. The goods and lucky-buy utils use the same code on their databases.
 */
public class SearchHistoryUtil {
    private static final int MAX_COUNT = 10;

    public static List<String> getHistory(SQLiteDatabase db) {
        List<String> keywords = new ArrayList<>();
        Cursor cursor = db.query("history", new String[]{"keyword"}, null, null, null, null,
                "time DESC, _id DESC", String.valueOf(MAX_COUNT));
        try {
            while (cursor.moveToNext()) {
                keywords.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return keywords;
    }

    /** Puts the keyword first; a keyword searched before moves up instead of being repeated. */
    public static void addHistory(SQLiteDatabase db, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("time", System.currentTimeMillis());
        // REPLACE deletes the row with the same keyword and inserts a new one with a new _id and
        // time. The trim below uses getHistory's order, so the kept rows are exactly the ones
        // shown.
        db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Only the newest MAX_COUNT keywords are kept.
        db.execSQL("DELETE FROM history WHERE _id NOT IN (SELECT _id FROM history ORDER BY time DESC, _id DESC LIMIT ?)",
                new Object[]{MAX_COUNT});
    }

    public static void clearHistory(SQLiteDatabase db) {
        // Rows are deleted but AUTOINCREMENT keeps counting _id from where it was, so new rows
        // still sort after old ones.
        db.delete("history", null, null);
    }
}
