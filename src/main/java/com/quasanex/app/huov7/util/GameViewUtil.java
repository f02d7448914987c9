/*
 * Turns a tap on a game's download control into the next action: start or resume a download, pause
 * a running one, or install or launch a finished package. handleGameClick looks up the game's task
 * record in TasksManager and branches on its status. downloadGame registers a task when needed and
 * starts a FileDownloader task that getDownloadTask either reuses or builds. Both public entry
 * points are synchronized on the class, so calls run one at a time. They share the TasksManager
 * singleton and FileDownloader's running-task list.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.GlobalDownloadListener;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.InstallApkRecord;
import com.game.sdk.util.ChannelNewUtil;
import com.welvivex.application.BaseApplication;
import com.welvivex.log.T;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class GameViewUtil {

    public synchronized static void handleGameClick(IGameLayout gameLayout) {

        // With no task record, a download starts only when the network is connected; otherwise a
        // toast reports the network failure.
        TasksManagerModel taskModelById = TasksManager.getImpl().getTaskModelByGameId(gameLayout.getBaseGameDownModel().getGameId());
        if (taskModelById == null) {
            if (!BaseAppUtil.isNetworkConnected(BaseApplication.getInstance())) {
                T.show(BaseApplication.getInstance(), "网络不通，请稍后再试！");
            } else {
                startDownload(gameLayout);
            }
        } else {
            // The status from TasksManager picks the action: 100, 103 and 106 start a download,
            // 102 pauses, and 104 and 105 install. Any other value does nothing.
            switch (TasksManager.getImpl().getStatus(taskModelById.getGameId())) {
                case 100:
                    startDownload(gameLayout);
                    break;
                case 102:
                    pauseTask(taskModelById.getId());
                    break;
                case 103:
                    startDownload(gameLayout);
                    break;
                case 104:
                    installApk(taskModelById);
                    break;
                case 105:
                    installApk(taskModelById);
                    break;
                case 106:
                    startDownload(gameLayout);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Always passes version type 1.
     */
    private static void startDownload(IGameLayout gameLayout) {
        downloadGame(gameLayout, 1);
    }


    /**
     * 安装当前游戏，已安装时直接启动
     */
    private static void installApk(TasksManagerModel model) {
        // When the record has no package name but its file exists, the name is read from the APK
        // and saved, so the installed check below has a name to test.
        if (TextUtils.isEmpty(model.getPackageName())
                && !TextUtils.isEmpty(model.getPath())) {
            File file = new File(model.getPath());
            if (file.exists()) {
                model.setPackageName(BaseAppUtil.getApkPackageName(BaseApplication.getInstance(), model.getPath()));
                TasksManager.getImpl().updateTaskModel(model);
            }
        }

        // Launches instead of installing only when the package is already installed and the
        // record's version type is 1; every other case installs the file.
        if (BaseAppUtil.isAppInstalled(BaseApplication.getInstance(), model.getPackageName())
                && model.getVersionType() == 1) {
            BaseAppUtil.launchApp(BaseApplication.getInstance(), model.getPackageName());
        } else {
            AileApplication context = (AileApplication) BaseApplication.getInstance();
            String packageName = BaseAppUtil.getApkPackageName(context, model.getPath());
            //记录安装包的版本号和安装时间
            int versionCode = ChannelNewUtil.getVersionCodeFromApkFile(context, model.getPath());
            // The APK's version code and the current time are stored under its package name in the
            // application's record map before the installer is opened.
            InstallApkRecord record = new InstallApkRecord(versionCode, System.currentTimeMillis());
            context.getInstallApkRecords().put(packageName, record);

            BaseAppUtil.installApk(BaseApplication.getInstance(), new File(model.getPath()));
        }
    }

    /**
     * 暂停当前游戏的下载
     */
    private static void pauseTask(final int downloadId) {
        // Pauses the download in FileDownloader first, then sets the stored record's status to 1
        // and persists it.
        FileDownloader.getImpl().pause(downloadId);
        final TasksManagerModel model = TasksManager.getImpl()
                .getTaskModelById(downloadId);
        if (model != null) {
            model.setStatus(1);
            TasksManager.getImpl().updateTaskModel(model);
        }
        String pauseLog = "taskModelById暂停：" + TasksManager.getImpl().getTaskModelById(downloadId).getGameName();
    }


    public synchronized static void downloadGame(IGameLayout gameLayout, int versionType) {

        try {
            // An existing record supplies the URL, overwriting whatever URL the layout's model
            // held.
            TasksManagerModel model = TasksManager.getImpl().getTaskModelByGameId(gameLayout.getBaseGameDownModel().getGameId());
            if (model != null) {

                gameLayout.getBaseGameDownModel().setUrl(model.getUrl());
                // A null URL goes to startNewDownload, which shows a toast and returns early
                // because the URL is empty.
                if (gameLayout.getBaseGameDownModel().getUrl() == null) {

                    startNewDownload(gameLayout.getBaseGameDownModel(), versionType);
                } else {
                    BaseDownloadTask task = getDownloadTask(gameLayout.getBaseGameDownModel());
                    task.start();
                }

            } else {
                if (gameLayout.getBaseGameDownModel().getUrl() == null) {
                    startNewDownload(gameLayout.getBaseGameDownModel(), versionType);
                } else {
                    final BaseGameDownModel downModel = gameLayout.getBaseGameDownModel();
                    // The task is built and started only when addTask returns non-null.
                    if(TasksManager.getImpl().addTask(downModel.getGameId(), downModel.getGameName(), downModel.getIconUrl(), downModel.getUrl(), versionType, downModel.getPackageName()) != null) {
                        BaseDownloadTask task = getDownloadTask(gameLayout.getBaseGameDownModel());
                        task.start();
                    }
                }


            }
        } catch (Exception e) {
            // Any exception during lookup or start is printed and not rethrown, so the caller sees
            // no error.
            e.printStackTrace();
        }
    }

    /**
     * Reuses the running FileDownloader task with this id when there is one, giving it a
     * GlobalDownloadListener if it has none. Otherwise it creates a task with a 1000 ms progress
     * interval, 10 automatic retries and the default save path for the URL, and sets tag 0 to the
     * game id and tag 1 to the down type. In both cases the task id is written back to the model.
     */
    private static BaseDownloadTask getDownloadTask(BaseGameDownModel model) {
        BaseDownloadTask task;
        // The id comes from the URL, so repeated clicks for the same URL find the same running
        // task.
        int downloadId = TasksManager.getImpl().getIdByUrl(model.getUrl());

        BaseDownloadTask.IRunningTask iRunningTask = FileDownloadList.getImpl()
                .get(downloadId);

        if (iRunningTask != null
                && iRunningTask instanceof BaseDownloadTask) {

            task = (BaseDownloadTask) iRunningTask;
            if (task.getListener() == null) {
                task.setListener(new GlobalDownloadListener(model.getGameId()));
            }

        } else {
            task = FileDownloader.getImpl().create(model.getUrl());
            task.setCallbackProgressMinInterval(1000);
            task.setAutoRetryTimes(10);
            task.setTag(0, model.getGameId());
            task.setPath(FileDownloadUtils.getDefaultSaveFilePath(model.getUrl()));
            // An empty down type defaults to "0"; startNewDownload sets "1" before reaching this
            // point.
            if (TextUtils.isEmpty(model.getDownType())) {
                model.setDownType("0");
            }
            task.setTag(1, model.getDownType());
            task.setListener(new GlobalDownloadListener(model.getGameId()));
        }
        model.setDownloadId(task.getId());
        return task;
    }

    /**
     * Registers and starts a download for a model whose URL is known, marking its down type "1".
     * An empty URL shows a toast and starts nothing.
     */
    private static void startNewDownload(BaseGameDownModel model, int versionType) {


        if (TextUtils.isEmpty(model.getUrl())) {
            T.show(BaseApplication.getInstance(), "暂无下载地址");
            return;
        }
        model.setDownType("1");

        if(TasksManager.getImpl().addTask(model.getGameId(), model.getGameName(), model.getIconUrl(), model.getUrl(), versionType, model.getPackageName()) != null) {
            BaseDownloadTask task = getDownloadTask(model);
            task.start();
        }
    }
}
