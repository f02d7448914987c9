package com.quasanex.app.huov7.model;

/** Asks the main screen to show its video page. */
public class SwitchVideoFragmentEvent {
}
