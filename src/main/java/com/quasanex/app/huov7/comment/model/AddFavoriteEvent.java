package com.quasanex.app.huov7.comment.model;

/**
 * Posted when the user adds a favorite; the game detail screen then refreshes its favorite state.
 */
public class AddFavoriteEvent {
}
