/*
 * Lists every download task known to TasksManager, splitting them into two groups. Unfinished
 * tasks become row views added to a plain linear layout, and finished tasks go into a RecyclerView
 * adapter. refreshData rebuilds both groups from scratch each time and attaches the shared
 * taskListener to every task. Completion events and deletions both call it again. The listener is
 * detached from each task in onDestroy, and from a single task just before that task is deleted.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.provider.DownloadCompleteProvider;
import com.quasanex.app.huov7.view.DownloadingGameItem;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.view.NewDownloadingGameView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The download manager: each game downloading (progress, pause or resume, delete), then each game
 * downloaded (install or open; swiped, delete). The lists are read again when a download finishes
 * or is deleted.
 */
public class DownloadManagerActivity extends ImmerseActivity implements DownloadingGameItem.OnTaskClickListener {

    private LinearLayout llDownloading;
    private View tvEmpty;
    private View tvDownloadedTitle;
    /**
     * Backing list of the downloaded adapter; refreshData clears and refills this same instance,
     * so the adapter always holds it.
     */
    private final Items downloaded = new Items();
    private MultiTypeAdapter downloadedAdapter;

    /** Hears the games' downloads; a finished one moves to the downloaded list. */
    private final ApklDownloadListener<BaseDownloadTask> taskListener = new ApklDownloadListener<BaseDownloadTask>() {
        @Override
        public void onComplete(TasksManagerModel model) {
            // A finished task is moved by rebuilding both lists rather than moving its row.
            refreshData();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        findViewById(com.jisheng.yxq.R.id.iv_titleLeft).setOnClickListener(v -> finish());
        llDownloading = findViewById(R.id.ll_downloading);
        tvEmpty = findViewById(com.jisheng.yxq.R.id.tv_empty_text);
        tvDownloadedTitle = findViewById(R.id.tv_downloaded_title);
        RecyclerView rcyDownloaded = findViewById(R.id.rcy_download_complite);
        rcyDownloaded.setLayoutManager(new MyLinearLayoutManager(this));
        downloadedAdapter = new MultiTypeAdapter(downloaded);
        DownloadCompleteProvider downloadedProvider = new DownloadCompleteProvider(null);
        // Deleting a downloaded game takes the same path as deleting a row in progress.
        downloadedProvider.setDeleteListener(this::onDelete);
        downloadedAdapter.register(TasksManagerModel.class, downloadedProvider);
        rcyDownloaded.setAdapter(downloadedAdapter);
        refreshData();
    }

    /** Reads the tasks again: a row for each game downloading, the rest in the downloaded list. */
    public void refreshData() {
        // Both groups are emptied first, so each task appears exactly once after the loop.
        llDownloading.removeAllViews();
        downloaded.clear();
        for (TasksManagerModel task : TasksManager.getImpl().getAllTasks()) {
            TasksManager.getImpl().addTaskListener(task.getGameId(), taskListener);
            // The finished check alone decides which group a task joins.
            if (TasksManager.getImpl().isFinished(task.getGameId())) {
                downloaded.add(task);
            } else {
                NewDownloadingGameView row = new NewDownloadingGameView(this);
                row.setTask(task);
                row.setOnTaskClickListener(this);
                llDownloading.addView(row);
            }
        }
        downloadedAdapter.notifyDataSetChanged();
        // The downloaded heading shows only when at least one downloaded game is listed.
        tvDownloadedTitle.setVisibility(downloaded.isEmpty() ? View.GONE : View.VISIBLE);
        // The empty text shows only when both groups are empty.
        tvEmpty.setVisibility(downloaded.isEmpty() && llDownloading.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener from every task still known, so completions after the screen closes
        // no longer call refreshData.
        for (TasksManagerModel task : TasksManager.getImpl().getAllTasks()) {
            TasksManager.getImpl().removeTaskListener(task.getGameId(), taskListener);
        }
    }

    @Override
    public void onDelete(TasksManagerModel task) {
        // The listener is detached first, while the task still exists, and then the lists are
        // rebuilt without it.
        TasksManager.getImpl().removeTaskListener(task.getGameId(), taskListener);
        TasksManager.getImpl().deleteTask(task.getGameId());
        refreshData();
    }

    /** Pauses a running download, resumes a stopped one. */
    @Override
    public void onOptionClick(TasksManagerModel task) {
        DownloadHelper.handleClick(task.getGameId(), taskListener);
    }
}
