package com.quasanex.app.huov7.video.model;

/** Asks the open video comment sheet to close. */
public class CloseVideoCommentDialogEvent {
}
