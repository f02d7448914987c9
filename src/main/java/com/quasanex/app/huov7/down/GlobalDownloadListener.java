/*
 * Forwards each callback FileDownloader makes for one game's task to the shared TasksManager,
 * keyed by the game id given at construction. The manager then finds the saved task and tells that
 * game's listeners and views. The task object itself is passed on only with progress, where the
 * manager reads its speed.
 */
package com.quasanex.app.huov7.down;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/** The downloader's listener of one game's task: hands every event to TasksManager. */
public class GlobalDownloadListener extends FileDownloadListener {
    /**
     * Key of every forwarded event; TasksManager ignores an event whose game has no saved task.
     */
    private final String gameId;

    public GlobalDownloadListener(String gameId) {
        this.gameId = gameId;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManager.getImpl().onPending(gameId, soFarBytes, totalBytes);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        // Started and connected carry no byte counts, so they only make the game's views redraw
        // their state; ApklDownloadListener gets nothing from these two events.
        TasksManager.getImpl().onStateChanged(gameId);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        TasksManager.getImpl().onStateChanged(gameId);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManager.getImpl().onProgress(gameId, task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        TasksManager.getImpl().onCompleted(gameId);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManager.getImpl().onPaused(gameId, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        TasksManager.getImpl().onError(gameId, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        TasksManager.getImpl().onWarn(gameId);
    }
}
