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
import com.quasanex.app.huov7.provider.DownloadedGameProvider;
import com.quasanex.app.huov7.view.DownloadingGamesView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The download manager: an entry to the games downloading (the game last heard of and how many;
 * a tap opens DownloadManagerActivity), then the games downloaded. Editing ticks downloaded games
 * (or all of them) to delete.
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

    private final Items downloaded = new Items();
    private final DownloadedGameProvider downloadedProvider = new DownloadedGameProvider();
    private MultiTypeAdapter downloadedAdapter;
    /** The games whose downloads downloadingGames follows. */
    private final List<String> followed = new ArrayList<>();
    private boolean editing;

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
        downloadedAdapter.register(TasksManagerModel.class, downloadedProvider);
        rcyDownloadComplite.setAdapter(downloadedAdapter);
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
                selectAll();
                break;
            case com.quasanex.app.huov7.R.id.tv_delete:
                for (String gameId : new ArrayList<>(downloadedProvider.getSelected())) {
                    TasksManager.getImpl().removeTaskListener(gameId, taskListener);
                    TasksManager.getImpl().deleteTask(gameId);
                }
                setEditing(false);
                refreshData();
                break;
        }
    }

    /** Reads the tasks again: the downloaded ones in the list, the others behind the entry. */
    public void refreshData() {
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
                downloading = task;
            }
        }
        if (downloading != null) {
            downloadingGames.setVisibility(View.VISIBLE);
            downloadingGames.onTaskStateChanged(downloading);
            downloadingGames.onTaskProgressChanged(downloading, followed.size(), followed.size() + downloaded.size());
        } else {
            downloadingGames.setVisibility(View.GONE);
        }
        downloadedAdapter.notifyDataSetChanged();
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        downloadedProvider.setEditing(editing);
        llEditMenu.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvEdit.setText(editing ? "完成" : "编辑");
        downloadedAdapter.notifyDataSetChanged();
    }

    /** Ticks every downloaded game, or none when all are ticked already. */
    private void selectAll() {
        boolean all = downloadedProvider.getSelected().size() == downloaded.size();
        downloadedProvider.getSelected().clear();
        if (!all) {
            for (Object task : downloaded) {
                downloadedProvider.getSelected().add(((TasksManagerModel) task).getGameId());
            }
        }
        downloadedAdapter.notifyDataSetChanged();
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
        unfollow();
        for (TasksManagerModel task : TasksManager.getImpl().getAllTasks()) {
            TasksManager.getImpl().removeTaskListener(task.getGameId(), taskListener);
        }
    }
}
