package com.quasanex.app.huov7.down;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view showing the download of one game: registered with TasksManager under the game id, it is
 * called back as that game's task changes. (Smallest form, the callbacks as NewListGameItem
 * overrides them.)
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

    public abstract void onViewRecycled();

    public abstract void onTaskStateChanged(TasksManagerModel model);

    public abstract void onTaskProgress(TasksManagerModel model, int writeSofar, int totalSize);

    public abstract void onTaskProgressChanged(TasksManagerModel model, int downCount, int allCount);

    public abstract void onTaskError(TasksManagerModel model, Throwable e);

    public abstract void onTaskCancelled();

    public abstract void onTaskSpeedChanged(TasksManagerModel model, int speed, int downCount);

    public abstract void onDownloadRequested(TasksManagerModel model, boolean isJustWifi);
}
