package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The goods search history database (see HistoryDBHelper); read by SearchGoodsHistoryUtil. */
public class SearchHistoryDBHelper extends HistoryDBHelper {

    public SearchHistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        // A file of its own, so goods keywords never mix with game or lucky-buy ones.
        super(context, "search_goods_history.db", factory, version);
    }
}
