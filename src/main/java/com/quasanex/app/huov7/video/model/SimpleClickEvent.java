package com.quasanex.app.huov7.video.model;

/** Posted when a recommended video is tapped once (play or pause). */
public class SimpleClickEvent {
}
