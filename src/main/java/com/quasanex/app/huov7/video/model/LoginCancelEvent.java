package com.quasanex.app.huov7.video.model;

/** Posted when the user left the login without logging in. */
public class LoginCancelEvent {
}
