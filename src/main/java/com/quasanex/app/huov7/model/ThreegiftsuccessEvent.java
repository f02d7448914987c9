package com.quasanex.app.huov7.model;

/** Posted when the three-yuan gift pack was paid. */
public class ThreegiftsuccessEvent {
}
