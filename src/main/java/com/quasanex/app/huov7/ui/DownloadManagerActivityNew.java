/*
 * Lists finished downloads in a RecyclerView and folds all unfinished tasks into one
 * DownloadingGamesView entry that opens DownloadManagerActivity. refreshData rebuilds both from
 * TasksManager's task list on every call. It registers taskListener on every task, so a completed
 * download causes another refresh. It also attaches downloadingGames to each unfinished task and
 * keeps those ids in followed, so unfollow can detach them before the next pass and on destroy.
 * Deleting, from a row or from the edit menu with select all on, removes the task's listener and
 * then the task, followed by a refresh.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jisheng.yxq.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.ApklDownloadListener;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.provider.DownloadCompleteProvider;
import com.quasanex.app.huov7.view.DownloadingGamesView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The download manager: an entry to the games downloading (the game last heard of and how many;
 * a tap opens DownloadManagerActivity), then the games downloaded (swiped, delete). Editing offers
 * select all and delete.
 */
public class DownloadManagerActivityNew extends ImmerseActivity {

    ImageView ivTitleLeft;
    TextView tvTitleName;
    ImageView ivEdit;
    TextView tvEdit;
    DownloadingGamesView downloadingGames;
    RecyclerView rcyDownloadComplite;
    TextView tvSelectAll;
    TextView tvDelete;
    LinearLayout llEditMenu;
    LinearLayout activityDownLoadManager;

    /**
     * Backing list of downloadedAdapter; refreshData clears and refills it, so it holds only the
     * tasks TasksManager reported finished at the last pass.
     */
    private final Items downloaded = new Items();
    /**
     * One binder serves every finished row; onCreate gives it the delete listener before
     * registering it on the adapter.
     */
    private final DownloadCompleteProvider downloadedProvider = new DownloadCompleteProvider(null);
    private MultiTypeAdapter downloadedAdapter;
    /** The games whose downloads downloadingGames follows. */
    private final List<String> followed = new ArrayList<>();
    private boolean editing;
    /** While editing: all downloaded games ticked by select all. */
    private boolean allSelected;

    /**
     * The same instance is added per task in refreshData and removed per game id in delete and
     * onDestroy.
     */
    private final ApklDownloadListener<BaseDownloadTask> taskListener = new ApklDownloadListener<BaseDownloadTask>() {
        @Override
        public void onComplete(TasksManagerModel model) {
            refreshData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_download_manager_new);
        ButterKnife.bind(this);
        tvTitleName.setText("下载管理");
        rcyDownloadComplite.setLayoutManager(new MyLinearLayoutManager(this));
        downloadedAdapter = new MultiTypeAdapter(downloaded);
        // A row's delete removes that task alone, then rebuilds both sections.
        downloadedProvider.setDeleteListener(task -> {
            delete(task.getGameId());
            refreshData();
        });
        downloadedAdapter.register(TasksManagerModel.class, downloadedProvider);
        rcyDownloadComplite.setAdapter(downloadedAdapter);
        // Runs after the adapter exists, since refreshData ends by notifying it.
        refreshData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case com.quasanex.app.huov7.R.id.iv_edit:
            case com.quasanex.app.huov7.R.id.tv_edit:
                setEditing(!editing);
                break;
            case com.quasanex.app.huov7.R.id.downloading_games:
                DownloadManagerActivity.start(this);
                break;
            case com.quasanex.app.huov7.R.id.tv_select_all:
                // Only the flag and its label change here; the delete button reads the flag later.
                allSelected = !allSelected;
                tvSelectAll.setText(allSelected ? "取消全选" : "全选");
                break;
            case com.quasanex.app.huov7.R.id.tv_delete:
                // Without select all nothing is deleted; the menu still closes and the data
                // reloads.
                if (allSelected) {
                    // delete changes only TasksManager, not downloaded, so the loop can run over
                    // the list; refreshData rebuilds it afterwards.
                    for (Object task : downloaded) {
                        delete(((TasksManagerModel) task).getGameId());
                    }
                }
                setEditing(false);
                refreshData();
                break;
        }
    }

    /** Reads the tasks again: the downloaded ones in the list, the others behind the entry. */
    public void refreshData() {
        // Detaches the entry from the last pass's tasks first, so a task finished since then is no
        // longer followed and followed holds no stale ids.
        unfollow();
        downloaded.clear();
        TasksManagerModel downloading = null;
        for (TasksManagerModel task : TasksManager.getImpl().getAllTasks()) {
            TasksManager.getImpl().addTaskListener(task.getGameId(), taskListener);
            if (TasksManager.getImpl().isFinished(task.getGameId())) {
                downloaded.add(task);
            } else {
                TasksManager.getImpl().addDownView(task.getGameId(), downloadingGames);
                followed.add(task.getGameId());
                // The last unfinished task in getAllTasks order is the one the entry shows.
                downloading = task;
            }
        }
        if (downloading != null) {
            downloadingGames.setVisibility(View.VISIBLE);
            downloadingGames.onTaskStateChanged(downloading);
            // Example: 2 unfinished and 3 finished tasks pass 2 and 5 as the counts.
            downloadingGames.onTaskProgressChanged(downloading, followed.size(), followed.size() + downloaded.size());
        } else {
            downloadingGames.setVisibility(View.GONE);
        }
        downloadedAdapter.notifyDataSetChanged();
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        // Entering and leaving edit mode both start with nothing selected and the select-all label
        // reset.
        allSelected = false;
        tvSelectAll.setText("全选");
        llEditMenu.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvEdit.setText(editing ? "完成" : "编辑");
    }

    private void delete(String gameId) {
        TasksManager.getImpl().removeTaskListener(gameId, taskListener);
        TasksManager.getImpl().deleteTask(gameId);
    }

    private void unfollow() {
        for (String gameId : followed) {
            TasksManager.getImpl().removeDownView(gameId, downloadingGames);
        }
        followed.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the entry from the followed tasks, then taskListener from every task still
        // listed, so neither stays registered with TasksManager.
        unfollow();
        for (TasksManagerModel task : TasksManager.getImpl().getAllTasks()) {
            TasksManager.getImpl().removeTaskListener(task.getGameId(), taskListener);
        }
    }
}
