package com.quasanex.app.huov7.model;

/** Tells the game hall list that its sort settings changed. */
public class GameCategorySortEvent {
}
