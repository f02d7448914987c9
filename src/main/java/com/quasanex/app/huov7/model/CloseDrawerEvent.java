package com.quasanex.app.huov7.model;

/** Closes the game type drawer of the rank page. */
public class CloseDrawerEvent {

}
