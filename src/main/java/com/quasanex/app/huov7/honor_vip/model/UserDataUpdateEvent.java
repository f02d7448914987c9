package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted when leaving screens that may change the user's data, so the user centre reloads.
 */
public class UserDataUpdateEvent {
}
