/*
 * Stores and reads username and password pairs in the userlogin table of a DBHelper-managed SQLite
 * database, through one shared instance. Both values pass through Des3.encode before writing and
 * Des3.decode after reading, and the password column carries a leading "@" that every reader
 * strips with substring(1). saveUser calls deleteUser first so a name is stored again as a fresh
 * row, and the readers pick rows by cursor position, treating the last row as the latest login.
 * Each method opens and closes its own database handle and catches exceptions, returning an empty
 * or default result instead.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.game.sdk.db.DBHelper;
import com.game.sdk.domain.UserInfo;
import com.welvivex.security.des3.Des3;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户登陆信息数据库操作类
 */
public class UserLoginInfodao {

    /**
     * Shared by all callers; set by the first getInstance call and cleared only by clearInstance.
     */
    private static UserLoginInfodao instance;// 数据库操作管理类
    private DBHelper dbHelper = null;

    /**
     * dbHelper stays null when the context fails BaseAppUtil.isValidContext, so every later call
     * throws inside its try block and falls back to its default result. The helper is built from
     * the application context, not the passed one.
     */
    private UserLoginInfodao(Context context) {
        if (BaseAppUtil.isValidContext(context)) {
            dbHelper = new DBHelper(
                    context.getApplicationContext(), null, 2);
        }
    }

    /**
     * Not synchronized: the first call builds the instance from its context, and contexts passed
     * later are ignored until clearInstance runs.
     */
    public static UserLoginInfodao getInstance(Context context) {
        if (instance == null) {
            instance = new UserLoginInfodao(context);
        }
        return instance;
    }

    /**
     * 添加用户登陆信息
     */
    public void saveUser(String username, String password) {
        // A null or empty name is never stored; the method returns without touching the database.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        try {

            // Removes a row already stored under the same encoded name, so the insert below
            // replaces it instead of adding a second row.
            deleteUser(username);// 先删除后添加

            // desc加密部分
            username = Des3.encode(username.trim());
            password = Des3.encode(password);

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                // The stored form is "@" followed by the encoded password, for example encoded
                // "Xy9" is written as "@Xy9".
                String sql = "insert into userlogin(username,password) values(?,?)";
                // 密码前加@保存，读取时去掉首字符
                db.execSQL(sql, new Object[]{username, "@"
                        + password});
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除用户
     */
    public void deleteUser(String username) {
        try {
            // The name is matched in encoded form, because that is how saveUser wrote it.
            username = Des3.encode(username);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                String sql = "delete from userlogin where username=?";
                db.execSQL(sql, new String[]{username});
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPassword(String nickname) {

        // desc加密部分
        String password = "";
        try {
            nickname = Des3.encode(nickname);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery(
                        "select * from userlogin where username =?",
                        new String[]{nickname});
                // Only the first matching row is read; "@Xy9" of length 4 becomes substring(1, 4)
                // = "Xy9" before decoding.
                if (cursor.moveToNext()) {
                    password = cursor.getString(cursor
                            .getColumnIndex("password"));
                    int lastIndex = password.length();
                    password = password.substring(1, lastIndex);
                }
                cursor.close();
            }
            db.close();
            // 返回解密
            String desc_password = Des3.decode(password);
            return desc_password;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, such as a null helper or a decode failure.
        return "";
    }

    /**
     * True when at least one row holds this encoded name; any exception reports false.
     */
    public boolean hasUser(String nickname) {

        // desc加密部分
        try {

            nickname = Des3.encode(nickname);
            boolean flag = false;
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery(
                        "select * from userlogin where username=?",
                        new String[]{nickname});
                if (cursor.moveToNext()) {
                    flag = true;
                }
                cursor.close();
            }
            db.close();
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取用户列表
     */

    public List<UserInfo> getAllUsers() {
        // Stays an empty list when the helper or the database cannot be opened.
        List<UserInfo> users = new ArrayList<UserInfo>();
        SQLiteDatabase db;
        try {
            db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery("select * from userlogin", null);
                List<UserInfo> userList = new ArrayList<UserInfo>();

                try {
                    // Rows are gathered starting from the last cursor position, so the list begins
                    // with the same row getLastUser returns; a failure on this row alone is
                    // skipped.
                    if (cursor.moveToLast()) {
                        UserInfo info = new UserInfo();
                        String username = "";
                        String password = "";
                        username = cursor
                                .getString(cursor.getColumnIndex("username"));
                        password = cursor
                                .getString(cursor.getColumnIndex("password"));
                        info.username = username;
                        info.password = password;
                        info.password = info.password.substring(1,
                                info.password.length());
                        info.username = Des3.decode(info.username);
                        info.password = Des3.decode(info.password);
                        userList.add(info);
                    }
                } catch (Exception e) {
                    // 最后一条读取失败时忽略，继续读取其余记录
                }
                // moveToPrevious walks from the last row toward the first; a failure on any row
                // ends the walk and returns the rows collected so far.
                try {
                    while (cursor.moveToPrevious()) {
                        UserInfo info = new UserInfo();
                        String username = "";
                        String password = "";
                        username = cursor
                                .getString(cursor.getColumnIndex("username"));
                        password = cursor
                                .getString(cursor.getColumnIndex("password"));
                        info.username = username;
                        info.password = password;
                        info.password = info.password.substring(1,
                                info.password.length());
                        info.username = Des3.decode(info.username);
                        info.password = Des3.decode(info.password);
                        userList.add(info);
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return userList;
                }
                // users takes the collected rows only after the whole walk succeeds.
                users = userList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return users;
        }
        try {
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Forgets the shared instance so the next getInstance builds a new one with a fresh DBHelper;
     * objects already handed out keep working.
     */
    public void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 获取最后一次保存的用户登陆信息
     */
    public UserInfo getLastUser() {
        // With no rows or on an error, the caller gets a new UserInfo whose fields were never set.
        UserInfo users = new UserInfo();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery("select * from  userlogin", null);
                // The last cursor row is taken as the latest save; its password loses the "@"
                // prefix before both fields are decoded.
                if (cursor.moveToLast()) {
                    String username = "";
                    String password = "";
                    username = cursor
                            .getString(cursor.getColumnIndex("username"));
                    password = cursor
                            .getString(cursor.getColumnIndex("password"));

                    users.username = username;
                    users.password = password;
                    users.password = users.password.substring(1,
                            users.password.length());
                    users.username = Des3.decode(users.username);
                    users.password = Des3.decode(users.password);
                }
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

}
