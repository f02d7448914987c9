package com.quasanex.app.huov7.newusergift.model;

/** Posted when a new-user welfare page finished loading. */
public class LoadingFinshEvent {
}
