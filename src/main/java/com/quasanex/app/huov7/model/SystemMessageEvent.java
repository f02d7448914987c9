package com.quasanex.app.huov7.model;

/** Posted when a system message changed its read state: the message list redraws. */
public class SystemMessageEvent {
}
