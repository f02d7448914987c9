package com.quasanex.app.huov7.weekWelfare.model;

/** Posted when a welfare was taken, so that the weekly welfare reloads. */
public class ReceiveWelfareEvent {
}
