package com.quasanex.app.huov7.video.model;

/** Minimal form: only the type is needed here; the full bean belongs to another model list. */
public class GameVideoBean {
}
