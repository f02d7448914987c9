package com.quasanex.app.huov7.video.model;

/** Posted when the watched-video history changed. */
public class HistoryVideoEvent {
}
