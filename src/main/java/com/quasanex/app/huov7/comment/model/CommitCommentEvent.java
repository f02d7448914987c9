package com.quasanex.app.huov7.comment.model;

/**
 * Posted after a comment or reply was published, so comment lists reload.
 */
public class CommitCommentEvent {
}
