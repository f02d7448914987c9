package com.quasanex.app.huov7.model;

/** Posted when a download was removed or changed: the download lists reload. */
public class UpdateDownloadDataEvent {
    private String tag;

    public UpdateDownloadDataEvent(String tag) {
        this.tag = tag;
    }
}
