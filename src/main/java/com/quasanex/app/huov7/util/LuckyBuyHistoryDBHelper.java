package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** The lucky-buy search history database (see HistoryDBHelper); read by SearchLuckyBuyHistoryUtil. */
public class LuckyBuyHistoryDBHelper extends HistoryDBHelper {

    public LuckyBuyHistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        // A file of its own keeps these keywords apart from the game and goods histories.
        super(context, "search_luckybuy_history.db", factory, version);
    }
}
