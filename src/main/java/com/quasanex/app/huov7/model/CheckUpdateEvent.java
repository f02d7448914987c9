package com.quasanex.app.huov7.model;

/** Asks MainActivity to check for an app update. */
public class CheckUpdateEvent {

}
