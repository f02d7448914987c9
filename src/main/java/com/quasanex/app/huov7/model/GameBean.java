package com.quasanex.app.huov7.model;

/**
 * A game of the home page lists. Minimal form: only the nested label type that NewGameModel
 * needs; the full bean belongs to the first model list.
 */
public class GameBean {

    /** A label of a game. */
    public static class TypeBean {
    }
}
