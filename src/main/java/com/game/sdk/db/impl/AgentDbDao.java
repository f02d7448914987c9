package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.game.sdk.SdkConstant;
import com.game.sdk.db.DBHelper;
import com.game.sdk.util.ChannelNewUtil;

/** Keeps the channel (agent) the app came through; SdkConstant.HS_AGENT holds the loaded one. */
public class AgentDbDao {
    private static AgentDbDao instance;
    private final DBHelper dbHelper;

    private AgentDbDao(Context context) {
        // The application context keeps the singleton from holding an activity.
        dbHelper = new DBHelper(context.getApplicationContext(), null, 2);
    }

    public static synchronized AgentDbDao getInstance(Context context) {
        if (instance == null) {
            instance = new AgentDbDao(context);
        }
        return instance;
    }

    /** Saves the manifest's channel when none is saved yet, then loads the saved one. */
    public void init(Context context) {
        String channel = ChannelNewUtil.getChannel(context);
        // The first channel saved sticks; a later manifest channel never replaces it, and an empty
        // one is never saved.
        if (!TextUtils.isEmpty(channel) && TextUtils.isEmpty(queryAgent())) {
            saveAgent(channel);
        }
        loadAgent(context);
    }

    /** Replaces the saved channel, and makes it the current one. */
    public void saveAgent(String agent) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Delete then insert keeps at most one row. The two steps are not one transaction.
        db.delete("agent", null, null);
        db.execSQL("insert into agent(agent) values(?)", new Object[]{agent});
        SdkConstant.HS_AGENT = agent;
    }

    /** Makes the saved channel, if any, the current one. */
    public void loadAgent(Context context) {
        String agent = queryAgent();
        // An empty saved value leaves HS_AGENT as it was.
        if (!TextUtils.isEmpty(agent)) {
            SdkConstant.HS_AGENT = agent;
        }
    }

    private String queryAgent() {
        try (Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select agent from agent", null)) {
            // The newest row wins if several exist; an empty table gives null.
            return cursor.moveToLast() ? cursor.getString(0) : null;
        }
    }
}
