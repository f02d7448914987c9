package com.quasanex.app.huov7.model;

/** Posted when the new-game tab is chosen again: the list scrolls back to its top. */
public class NewGameUpdateEvent {
}
