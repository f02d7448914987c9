package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game search history database: one table "history" of keywords with the time of their last
 * search. SearchHistoryUtil reads and writes it. The goods and lucky-buy searches keep the same
 * table in databases of their own (SearchHistoryDBHelper, LuckyBuyHistoryDBHelper).
 */
public class HistoryDBHelper extends SQLiteOpenHelper {

    public HistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, "search_history.db", factory, version);
    }

    protected HistoryDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS history ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT UNIQUE NOT NULL, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every saved keyword, and the history starts again empty.
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }
}
