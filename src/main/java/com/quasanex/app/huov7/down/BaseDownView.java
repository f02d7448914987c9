package com.quasanex.app.huov7.down;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view showing one game whose download it follows: TasksManager.addDownView registers it under
 * the game id, and TasksManager then calls these methods as the game's task changes.
 */
public abstract class BaseDownView extends FrameLayout {

    public BaseDownView(Context context) {
        super(context);
    }

    public BaseDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The list holding this view reuses it for another game. */
    public abstract void onViewRecycled();

    /** The task was queued, started, paused or finished. */
    public abstract void onTaskStateChanged(TasksManagerModel model);

    /**
     * writeSofar and totalSize are bytes. This comes before onTaskSpeedChanged and
     * onTaskProgressChanged for the same event.
     */
    public abstract void onTaskProgress(TasksManagerModel model, int writeSofar, int totalSize);

    /** With each progress: how many tasks are downloading, and how many tasks there are. */
    public abstract void onTaskProgressChanged(TasksManagerModel model, int downCount, int allCount);

    /**
     * Views learn of a failure only here; onTaskStateChanged is not called for an error.
     */
    public abstract void onTaskError(TasksManagerModel model, Throwable e);

    /** The task was deleted. */
    public abstract void onTaskCancelled();

    /** With each progress: the speed in KB/s, and how many tasks are downloading. */
    public abstract void onTaskSpeedChanged(TasksManagerModel model, int speed, int downCount);

    /**
     * The user asked to download the game: model is its task (null when it has none);
     * isJustWifi is true when downloads are set to Wi-Fi only and the device is not on Wi-Fi.
     */
    public abstract void onDownloadRequested(TasksManagerModel model, boolean isJustWifi);
}
