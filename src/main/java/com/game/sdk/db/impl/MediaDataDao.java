/*
 * Keeps media events in the media_data table of the shared database through one process-wide
 * instance. init opens the database early so the table exists before use. queryByLimit reads the
 * oldest rows in id order, and delete removes a row by the id it was read with.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;

import com.game.sdk.db.DBHelper;
import com.quasanex.app.huov7.model.MediaDataDbBean;

import java.util.ArrayList;
import java.util.List;

/** Media-channel events (login, register, payment) kept until they are reported. */
public class MediaDataDao {
    private static MediaDataDao instance;
    private final DBHelper dbHelper;

    private MediaDataDao(Context context) {
        // Holding the application context keeps the singleton from retaining an activity.
        dbHelper = new DBHelper(context.getApplicationContext(), null, 2);
    }

    public static synchronized MediaDataDao getInstance(Context context) {
        // Synchronized so that concurrent first calls still create only one instance and one
        // DBHelper.
        if (instance == null) {
            instance = new MediaDataDao(context);
        }
        return instance;
    }

    /** Opens the store (and makes its table) ahead of use. */
    public static void init(Context context) {
        getInstance(context).dbHelper.getWritableDatabase();
    }

    /** The oldest events, at most limit of them. */
    public List<MediaDataDbBean> queryByLimit(int limit) {
        List<MediaDataDbBean> list = new ArrayList<>();
        // Autoincrement ids grow with each insert, so ordering by id gives the oldest first; a
        // limit of 0 returns no rows, and a negative limit means no limit in SQLite.
        try (Cursor c = dbHelper.getReadableDatabase().rawQuery(
                "select id, event_type, user_type, pay_channel, money from media_data order by id limit ?",
                new String[]{String.valueOf(limit)})) {
            while (c.moveToNext()) {
                MediaDataDbBean bean = new MediaDataDbBean();
                bean.setId(c.getInt(0));
                bean.setEventType(c.getInt(1));
                bean.setUserType(c.getString(2));
                bean.setPayChannel(c.getString(3));
                bean.setMoney(c.getString(4));
                list.add(bean);
            }
        }
        return list;
    }

    public void delete(MediaDataDbBean bean) {
        // Deletes by the bean's id alone; an id no longer in the table deletes nothing.
        dbHelper.getWritableDatabase().delete("media_data", "id = ?", new String[]{String.valueOf(bean.getId())});
    }
}
