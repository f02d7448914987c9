package com.quasanex.app.huov7.model;

/** Asks the rank tab to open its type drawer, or close it when it is open. */
public class OpenDrawerEvent {
}
