/*
 * Creates the tables of the SDK's database file, and each dao passes its own version number.
 * Because every statement is "create table if not exists", the same statements serve both a new
 * file and an upgrade.
 */
package com.game.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's database: saved logins, the channel (agent) and media events waiting to be reported. */
public class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "huosdk.db";

    public DBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, NAME, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists userlogin(id integer primary key autoincrement, username text, password text)");
        db.execSQL("create table if not exists agent(id integer primary key autoincrement, agent text)");
        db.execSQL("create table if not exists media_data(id integer primary key autoincrement, event_type integer,"
                + " user_type text, pay_channel text, money text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade reruns the create statements, which add only missing tables; existing tables
        // keep their columns and rows.
        onCreate(db);
    }
}
