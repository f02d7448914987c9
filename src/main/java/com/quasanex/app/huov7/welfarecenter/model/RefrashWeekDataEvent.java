package com.quasanex.app.huov7.welfarecenter.model;

/** Asks the weekly welfare to reload. */
public class RefrashWeekDataEvent {
}
