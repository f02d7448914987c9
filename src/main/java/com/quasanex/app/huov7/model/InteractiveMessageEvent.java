package com.quasanex.app.huov7.model;

/** Posted when a message was opened and marked read, so the list redraws. */
public class InteractiveMessageEvent {
}
