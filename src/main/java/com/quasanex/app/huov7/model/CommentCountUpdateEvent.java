package com.quasanex.app.huov7.model;

/** Posted after a comment was sent, so comment counts are reloaded. */
public class CommentCountUpdateEvent {

}
