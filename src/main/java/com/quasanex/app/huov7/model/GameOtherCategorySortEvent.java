package com.quasanex.app.huov7.model;

/** Tells the category game lists that the sort settings changed. */
public class GameOtherCategorySortEvent {
}
