package com.quasanex.app.huov7.model;

/** Posted when the user logged out. */
public class LogoutEvent {
}
