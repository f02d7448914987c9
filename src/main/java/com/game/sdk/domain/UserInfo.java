package com.game.sdk.domain;

/** A saved login (UserLoginInfodao). */
public class UserInfo {
    /**
     * Both fields are null until set; nothing here checks them.
     */
    public String username;
    public String password;
}
