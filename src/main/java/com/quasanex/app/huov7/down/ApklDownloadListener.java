package com.quasanex.app.huov7.down;

/**
 * What a screen hears about one game's download (TasksManager.addTaskListener,
 * DownloadHelper.prepareDownload / handleClick). Every callback is optional. T is the task type
 * of the downloader.
 */
public interface ApklDownloadListener<T> {

    /** Before a download starts: the game's task (null when it has none) and whether downloads are set to Wi-Fi only. */
    default void onPrepare(TasksManagerModel model, boolean isKyCache) {
    }

    /** The task's state was reset (it no longer exists). */
    default void onReset() {
    }

    /**
     * The downloader queued the task. The counts are bytes as the downloader knows them at that
     * point.
     */
    default void onPending(TasksManagerModel model, int soFarBytes, int totalBytes) {
    }

    /**
     * For tasks built by DownloadHelper, this comes at most about once a second.
     */
    default void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
    }

    default void onPaused(TasksManagerModel model, int soFarBytes, int totalBytes) {
    }

    /**
     * By now the task has already been saved again.
     */
    default void onComplete(TasksManagerModel model) {
    }

    default void onError(TasksManagerModel model, Throwable e) {
    }

    /** The same task is already running or waiting; isUpdate is true for a newer version of an installed game. */
    default void warn(TasksManagerModel model, boolean isUpdate) {
    }

    /** The downloaded game was installed. */
    default void installed() {
    }

    /** The downloaded game was removed from the device. */
    default void uninstalled() {
    }

    /** Nothing more to come for this task (it is installed). */
    default void onFinish() {
    }
}
