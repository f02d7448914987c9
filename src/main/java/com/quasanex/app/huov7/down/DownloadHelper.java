package com.quasanex.app.huov7.down;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;


import com.game.sdk.log.T;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.welvivex.application.BaseApplication;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.welvivex.log.SP;

import java.io.File;

/**
 * The download actions of a game's button: prepare, start or resume, pause, install, open; and the
 * answer to a task that is already running.
 */
public class DownloadHelper {
    /**
     * Registers the listener for the game, then hands it the game's task (null when it has none)
     * and whether downloads are set to Wi-Fi only; the listener decides whether to start.
     */
    public static void prepareDownload(String gameId, ApklDownloadListener<BaseDownloadTask> listener) {
        // The listener is registered before onPrepare, so it hears the events of a download it
        // starts from onPrepare.
        TasksManager manager = TasksManager.getImpl();
        manager.addTaskListener(gameId, listener);
        // If the Wi-Fi setting was never saved, it counts as false.
        listener.onPrepare(manager.getTaskModelByGameId(gameId), SP.getBoolean(SettingActivity.JUST_WIFI, false));
    }

    /** Saves the model as its game's task and starts (or resumes) the download of its url. */
    public static void startDownload(TasksManagerModel model) {
        Context context = BaseApplication.getInstance();
        // The network is checked first, so no task is saved while offline.
        if (!BaseAppUtil.isNetworkConnected(context)) {
            T.show(context, "网络不通，请稍后再试！");
            return;
        }
        TasksManager manager = TasksManager.getImpl();
        // addTask derives the path and download id from the url and returns null for an empty game
        // id or url. The fields it does not take are copied below.
        TasksManagerModel task = manager.addTask(model.getGameId(), model.getGameName(),
                model.getGameIcon(), model.getUrl(), model.getVersionType(), model.getPackageName());
        if (task == null) {
            T.show(context, "暂无下载地址");
            return;
        }
        // A null description or count keeps what the saved task already had.
        if (model.getGameDesc() != null) {
            task.setGameDesc(model.getGameDesc());
        }
        if (model.getDownCount() != null) {
            task.setDownCount(model.getDownCount());
        }
        task.setDownloadType(model.getDownloadType());
        task.setStatus(0);
        manager.updateTaskModel(task);
        // The caller's model takes the id and path derived from the url. From handleClick, model
        // is the saved task itself, so addTask updates it in place.
        model.setId(task.getId());
        model.setPath(task.getPath());
        getDownloadTask(task).start();
    }

    /**
     * The game's download button was tapped: pauses a running download, starts or resumes a
     * stopped one, installs a downloaded game and opens an installed one. The listener hears the
     * game's later events.
     */
    public static void handleClick(String gameId, ApklDownloadListener<BaseDownloadTask> listener) {
        TasksManager manager = TasksManager.getImpl();
        // The listener is registered even when the game has no task yet.
        manager.addTaskListener(gameId, listener);
        TasksManagerModel model = manager.getTaskModelByGameId(gameId);
        // Without a saved task there is nothing to pause, start, install or open.
        if (model == null) {
            return;
        }
        Context context = BaseApplication.getInstance();
        switch (manager.getStatus(gameId)) {
            case TasksManager.WAITING:
            case TasksManager.DOWNLOADING:
                // This pauses by download id. The paused callback later reaches the listeners and
                // views through TasksManager.
                FileDownloader.getImpl().pause(model.getId());
                model.setStatus(1);
                manager.updateTaskModel(model);
                break;
            case TasksManager.NONE:
            case TasksManager.PAUSED:
            case TasksManager.FAILED:
                startDownload(model);
                break;
            case TasksManager.DOWNLOADED:
                install(context, model);
                break;
            case TasksManager.INSTALLED:
                // versionType 1 opens the installed game; any other installs the downloaded one
                // over it, when there is one.
                if (model.getVersionType() != 1 && model.getPath() != null && new File(model.getPath()).exists()) {
                    install(context, model);
                } else {
                    // This is null when the package has no launcher activity; then the tap does
                    // nothing.
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage(model.getPackageName());
                    if (launch != null) {
                        // The flag is required because starting an activity from the application
                        // context without a new-task flag throws.
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launch);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** The game's task is already downloading or waiting. */
    public static void handleWarn(TasksManagerModel model) {
        T.show(BaseApplication.getInstance(), model.getGameName() + " 已在下载队列中");
    }

    /** Installs the task's APK, first noting its package name so the game shows as installed later. */
    private static void install(Context context, TasksManagerModel model) {
        File apk = new File(model.getPath());
        if (!apk.exists()) {
            return;
        }
        // With no package name, isInstalled is always false. Reading the name from the APK lets
        // getStatus report INSTALLED later.
        if (TextUtils.isEmpty(model.getPackageName())) {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(model.getPath(), 0);
            if (info != null) {
                model.setPackageName(info.packageName);
                TasksManager.getImpl().updateTaskModel(model);
            }
        }
        BaseAppUtil.installApk(context, apk);
    }

    /** The downloader's task for the model: the running one, or a new one reporting to TasksManager. */
    private static BaseDownloadTask getDownloadTask(TasksManagerModel model) {
        // A task still in the downloader's list is reused, so no second task is made for the same
        // id.
        BaseDownloadTask.IRunningTask running = FileDownloadList.getImpl().get(model.getId());
        if (running != null && running.getOrigin() != null) {
            BaseDownloadTask task = running.getOrigin();
            // A reused task without a listener gets one, so its events still reach TasksManager.
            if (task.getListener() == null) {
                task.setListener(new GlobalDownloadListener(model.getGameId()));
            }
            return task;
        }
        // The tag holds the game id. Progress comes at most once per 1000 ms, with up to 3 retries
        // before error.
        return FileDownloader.getImpl().create(model.getUrl())
                .setPath(model.getPath())
                .setCallbackProgressMinInterval(1000)
                .setAutoRetryTimes(3)
                .setTag(model.getGameId())
                .setListener(new GlobalDownloadListener(model.getGameId()));
    }
}
