package com.quasanex.app.huov7.model;

/** Posted when the user's data changed (score, messages, password...): the mine tab reloads. */
public class PersonalCenterUpdateEvent {
}
