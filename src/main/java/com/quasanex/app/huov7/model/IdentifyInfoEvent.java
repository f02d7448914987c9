package com.quasanex.app.huov7.model;

/** Asks the account page to reload the user's real-name state. */
public class IdentifyInfoEvent {
}
