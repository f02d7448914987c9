package com.quasanex.app.huov7.model;

/** Tells the game lists that the user left the category tab. */
public class ClearSortDataEvent {

}
