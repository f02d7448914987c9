/*
 * Tracks one download task per game id on top of FileDownloader, keeping the tasks in a memory map
 * mirrored to a SQLite table. Each game's shown status comes from combining the downloader's
 * status, the file on disk and whether the package is installed on the device. The task lookups
 * call initTasks first, so the table is loaded on first use. Downloader events arrive through
 * GlobalDownloadListener and go to the ApklDownloadListener and BaseDownView lists registered
 * under the same game id. DownloadHelper changes and saves the same model objects the map holds,
 * so the map and its callers share state.
 */
package com.quasanex.app.huov7.down;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.welvivex.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The game download manager over FileDownloader: one task a game, kept in its own database, the
 * state of each game's download, and who hears about it (ApklDownloadListener and BaseDownView,
 * both by game id). GlobalDownloadListener hands the downloader's callbacks in here.
 * <p>
 * Status codes: 100 not downloaded, 101 waiting, 102 downloading, 103 paused, 104 downloaded,
 * 105 installed, 106 failed.
 */
public class TasksManager {
    /**
     * NONE, PAUSED, DOWNLOADED, INSTALLED and FAILED are package-private; DownloadHelper's switch
     * in this package compares against them.
     */
    static final int NONE = 100;
    public static final int WAITING = 101;
    public static final int DOWNLOADING = 102;
    static final int PAUSED = 103;
    static final int DOWNLOADED = 104;
    static final int INSTALLED = 105;
    static final int FAILED = 106;

    /** The name of each status, for logs and the downloading rows. */
    public static final Map<Integer, String> statusNames = new HashMap<>();
    /** What the download button of a game in each status says (its next action). */
    private static final Map<Integer, String> statusTexts = new HashMap<>();

    static {
        statusNames.put(NONE, "未下载");
        statusNames.put(WAITING, "等待中");
        statusNames.put(DOWNLOADING, "下载中");
        statusNames.put(PAUSED, "已暂停");
        statusNames.put(DOWNLOADED, "已下载");
        statusNames.put(INSTALLED, "已安装");
        statusNames.put(FAILED, "下载失败");
        // getStatusText looks up getStatus's result here, and getStatus only returns these seven
        // codes, so each lookup finds a button text.
        statusTexts.put(NONE, "下载");
        statusTexts.put(WAITING, "等待");
        statusTexts.put(DOWNLOADING, "暂停");
        statusTexts.put(PAUSED, "继续");
        statusTexts.put(DOWNLOADED, "安装");
        statusTexts.put(INSTALLED, "打开");
        statusTexts.put(FAILED, "重试");
    }

    /**
     * Created when the class loads; the downloader and database are set up later, by initTasks.
     */
    private static final TasksManager impl = new TasksManager();

    /**
     * Game id to task. LinkedHashMap keeps first-insertion order for getAllTasks, and putting an
     * existing key again does not move it.
     */
    private final Map<String, TasksManagerModel> models = new LinkedHashMap<>();
    /**
     * Listeners stay here until removeTaskListener; deleteTask does not remove them, so they hear
     * a later task for the same game.
     */
    private final Map<String, List<ApklDownloadListener<?>>> listeners = new HashMap<>();
    private final Map<String, List<BaseDownView>> downViews = new HashMap<>();
    /**
     * Null until initTasks runs with a context, and also the flag that stops it running twice.
     */
    private TasksDb db;

    public static TasksManager getImpl() {
        return impl;
    }

    /** Sets the downloader up and loads the saved tasks; later calls do nothing. */
    public synchronized void initTasks() {
        Context context = BaseApplication.getInstance();
        // With no application context db stays null, so the next call tries again.
        if (db != null || context == null) {
            return;
        }
        FileDownloader.setup(context);
        db = new TasksDb(context);
        // Loaded rows enter the map in the order the table query returns them.
        for (TasksManagerModel model : db.queryAll()) {
            models.put(model.getGameId(), model);
        }
    }

    /**
     * Adds (or updates) the game's task for this url and saves it; null when there is no url.
     * versionType 1 launches the game once it is installed.
     */
    public synchronized TasksManagerModel addTask(String gameId, String gameName, String iconUrl,
                                                  String url, int versionType, String packageName) {
        initTasks();
        // A null here makes DownloadHelper.startDownload show its no-address message.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(url)) {
            return null;
        }
        // An existing task is reused, so its status, description, download count and downloadType
        // carry over while name, icon and url are overwritten.
        TasksManagerModel model = models.get(gameId);
        if (model == null) {
            model = new TasksManagerModel();
            model.setGameId(gameId);
        }
        model.setGameName(gameName);
        model.setGameIcon(iconUrl);
        model.setUrl(url);
        // Path and id both follow from the url, so a new url for the same game gets a new file
        // path and a new download id.
        model.setPath(FileDownloadUtils.getDefaultSaveFilePath(url));
        model.setId(FileDownloadUtils.generateId(url, model.getPath()));
        model.setVersionType(versionType);
        // An empty packageName keeps the one already known, such as the one install() reads from
        // the APK.
        if (!TextUtils.isEmpty(packageName)) {
            model.setPackageName(packageName);
        }
        updateTaskModel(model);
        return model;
    }

    /** Saves the model as its game's task. */
    public synchronized void updateTaskModel(TasksManagerModel model) {
        initTasks();
        // The put replaces by game id, so saving the same model again just overwrites it.
        models.put(model.getGameId(), model);
        // Without a database the change lives only in memory.
        if (db != null) {
            db.save(model);
        }
    }

    public synchronized TasksManagerModel getTaskModelByGameId(String gameId) {
        initTasks();
        return gameId == null ? null : models.get(gameId);
    }

    /** The task with this download id, or null. */
    public synchronized TasksManagerModel getTaskModelById(int id) {
        initTasks();
        // Linear scan over all tasks; download ids are not indexed.
        for (TasksManagerModel model : models.values()) {
            if (model.getId() == id) {
                return model;
            }
        }
        return null;
    }

    /** The download id a task for this url gets. */
    public int getIdByUrl(String url) {
        initTasks();
        // Same derivation as addTask, so it equals the id a task for this url gets, whether or not
        // one exists.
        return FileDownloadUtils.generateId(url, FileDownloadUtils.getDefaultSaveFilePath(url));
    }

    /** The game's download status (100 to 106, see above). */
    public int getStatus(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return NONE;
        }
        byte downStatus = FileDownloader.getImpl().getStatus(model.getId(), model.getPath());
        // Installed wins unless the downloader is busy, paused or failed on this task. Example: an
        // installed game whose update download is paused returns 103, not 105.
        if (isInstalled(model.getPackageName()) && !FileDownloadStatus.isIng(downStatus)
                && downStatus != FileDownloadStatus.paused && downStatus != FileDownloadStatus.error) {
            return INSTALLED;
        }
        // Only checks that a file exists at the task's path.
        boolean fileDone = model.getPath() != null && new File(model.getPath()).exists();
        switch (downStatus) {
            // The downloader's queued and connecting states all show as waiting.
            case FileDownloadStatus.toLaunchPool:
            case FileDownloadStatus.toFileDownloadService:
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
                return WAITING;
            case FileDownloadStatus.progress:
            case FileDownloadStatus.retry:
            case FileDownloadStatus.blockComplete:
                return DOWNLOADING;
            case FileDownloadStatus.paused:
                return PAUSED;
            case FileDownloadStatus.error:
                return FAILED;
            case FileDownloadStatus.completed:
                // A completed task whose file has since been deleted reads as not downloaded.
                return fileDone ? DOWNLOADED : NONE;
            default:
                // For any status not listed above, an existing file means downloaded, and bytes
                // the downloader still counts mean paused.
                if (fileDone) {
                    return DOWNLOADED;
                }
                return FileDownloader.getImpl().getSoFar(model.getId()) > 0 ? PAUSED : NONE;
        }
    }

    /** The text of the game's download button, e.g. "下载", "暂停", "安装". */
    public String getStatusText(String gameId) {
        return statusTexts.get(getStatus(gameId));
    }

    /**
     * How much of the game is downloaded, "12.5M/80.0M"; only what came, "12.5M", while the total
     * is not known; "" before anything is known.
     */
    public String getProgressText(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return "";
        }
        long soFar = FileDownloader.getImpl().getSoFar(model.getId());
        long total = FileDownloader.getImpl().getTotal(model.getId());
        // Without a known total, an existing file's length is used for both numbers, so a finished
        // 80 MB download reads "80.0M/80.0M".
        if (total <= 0 && model.getPath() != null && new File(model.getPath()).exists()) {
            soFar = total = new File(model.getPath()).length();
        }
        return total <= 0 && soFar <= 0 ? "" : progressText(soFar, total);
    }

    /** "12.5M/80.0M"; only what came, "12.5M", while the total is not known. */
    public static String progressText(long soFar, long total) {
        // Example: 13107200 bytes so far with an unknown total gives "12.5M".
        return total > 0 ? toMb(soFar) + "/" + toMb(total) : toMb(soFar);
    }

    /** The download's progress, 0 to 100, by download id. */
    public int getProgressPercent(int id) {
        TasksManagerModel model = getTaskModelById(id);
        // A downloaded game reports 100 even when the downloader no longer knows its byte counts.
        if (model != null && getStatus(model.getGameId()) == DOWNLOADED) {
            return 100;
        }
        long total = FileDownloader.getImpl().getTotal(id);
        if (total <= 0) {
            return 0;
        }
        // Multiplies in long before dividing, so 40 MB of 80 MB gives 50; 41943040 times 100 would
        // not fit in an int.
        return (int) (FileDownloader.getImpl().getSoFar(id) * 100 / total);
    }

    /** Every task, in the order they were added. */
    public synchronized List<TasksManagerModel> getAllTasks() {
        initTasks();
        // A copy, so callers can hold or change it without touching the map.
        return new ArrayList<>(models.values());
    }

    /** Whether the game is downloaded (or installed). */
    public boolean isFinished(String gameId) {
        int status = getStatus(gameId);
        return status == DOWNLOADED || status == INSTALLED;
    }

    /** Stops the game's download, deletes its file and forgets its task; its views hear of it. */
    public void deleteTask(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        // Removes the downloader's own record for this id and path before the saved file is
        // deleted.
        FileDownloader.getImpl().clear(model.getId(), model.getPath());
        if (model.getPath() != null) {
            new File(model.getPath()).delete();
        }
        // Only the map and table change under the lock; the downloader, file and view calls run
        // outside it.
        synchronized (this) {
            models.remove(gameId);
            if (db != null) {
                db.delete(gameId);
            }
        }
        // Only views hear of the deletion; ApklDownloadListener gets no callback from it.
        for (BaseDownView view : viewsOf(gameId)) {
            view.onTaskCancelled();
        }
    }

    /** The listener hears each later event of the game's download, next to those added before. */
    public synchronized void addTaskListener(String gameId, ApklDownloadListener<?> listener) {
        if (gameId == null || listener == null) {
            return;
        }
        List<ApklDownloadListener<?>> list = listeners.get(gameId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(gameId, list);
        }
        // DownloadHelper registers on every prepare and click; this check keeps one object from
        // hearing each event twice.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeTaskListener(String gameId, ApklDownloadListener<?> listener) {
        List<ApklDownloadListener<?>> list = listeners.get(gameId);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** The row shows the game: it is told of the game's download until removeDownView. */
    public synchronized void addDownView(String gameId, BaseDownView view) {
        if (gameId == null || view == null) {
            return;
        }
        List<BaseDownView> views = downViews.get(gameId);
        if (views == null) {
            views = new ArrayList<>();
            downViews.put(gameId, views);
        }
        // The same view is added once, however often its row binds the game.
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public synchronized void removeDownView(String gameId, BaseDownView view) {
        List<BaseDownView> views = downViews.get(gameId);
        if (views != null) {
            views.remove(view);
        }
    }

    // The downloader's events for a game, from GlobalDownloadListener (on the main thread).

    void onPending(String gameId, int soFarBytes, int totalBytes) {
        // Listeners get the byte counts; views only redraw their state.
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        for (ApklDownloadListener<?> l : listenersOf(gameId)) {
            l.onPending(model, soFarBytes, totalBytes);
        }
        for (BaseDownView view : viewsOf(gameId)) {
            view.onTaskStateChanged(model);
        }
    }

    void onStateChanged(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        for (BaseDownView view : viewsOf(gameId)) {
            view.onTaskStateChanged(model);
        }
    }

    void onProgress(String gameId, BaseDownloadTask task, int soFarBytes, int totalBytes) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        for (ApklDownloadListener<?> l : listenersOf(gameId)) {
            l.onProgress(model, soFarBytes, totalBytes);
        }
        // Counted once per event; it asks the downloader about every saved task.
        int downCount = getDownloadingCount();
        for (BaseDownView view : viewsOf(gameId)) {
            view.onTaskProgress(model, soFarBytes, totalBytes);
            // Speed comes from the task object, which only the progress event carries.
            view.onTaskSpeedChanged(model, task.getSpeed(), downCount);
            // The total counts every saved task, whether finished or not.
            view.onTaskProgressChanged(model, downCount, models.size());
        }
    }

    void onPaused(String gameId, int soFarBytes, int totalBytes) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        for (ApklDownloadListener<?> l : listenersOf(gameId)) {
            l.onPaused(model, soFarBytes, totalBytes);
        }
        // Views redraw after the listeners have heard of the pause.
        onStateChanged(gameId);
    }

    void onCompleted(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        // Saves status 0, the value startDownload also writes; handleClick writes 1 when it
        // pauses.
        model.setStatus(0);
        // Saved before the listeners run, so a listener reading the task sees the stored state.
        updateTaskModel(model);
        for (ApklDownloadListener<?> l : listenersOf(gameId)) {
            l.onComplete(model);
        }
        onStateChanged(gameId);
    }

    void onError(String gameId, Throwable e) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        for (ApklDownloadListener<?> l : listenersOf(gameId)) {
            l.onError(model, e);
        }
        // Errors reach views through onTaskError, not through a state change.
        for (BaseDownView view : viewsOf(gameId)) {
            view.onTaskError(model, e);
        }
    }

    void onWarn(String gameId) {
        TasksManagerModel model = getTaskModelByGameId(gameId);
        if (model == null) {
            return;
        }
        // The package is already on the device, so listeners are told the running task is an
        // update.
        boolean isUpdate = isInstalled(model.getPackageName());
        for (ApklDownloadListener<?> l : listenersOf(gameId)) {
            l.warn(model, isUpdate);
        }
    }

    /**
     * Returns a copy, so a callback can add or remove listeners while the caller's loop runs
     * outside the lock.
     */
    private synchronized List<ApklDownloadListener<?>> listenersOf(String gameId) {
        List<ApklDownloadListener<?>> list = listeners.get(gameId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    private synchronized List<BaseDownView> viewsOf(String gameId) {
        List<BaseDownView> views = downViews.get(gameId);
        return views == null ? new ArrayList<>() : new ArrayList<>(views);
    }

    /** How many tasks are waiting or downloading now. */
    private int getDownloadingCount() {
        int count = 0;
        // Iterates a copy of the tasks; isIng counts both the queued and the running downloader
        // states.
        for (TasksManagerModel model : new ArrayList<>(models.values())) {
            byte status = FileDownloader.getImpl().getStatus(model.getId(), model.getPath());
            if (FileDownloadStatus.isIng(status)) {
                count++;
            }
        }
        return count;
    }

    private static boolean isInstalled(String packageName) {
        Context context = BaseApplication.getInstance();
        // An unknown package name counts as not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String toMb(long bytes) {
        // Locale.US keeps the decimal point a dot in any device locale; 1048576 bytes gives
        // "1.0M".
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }

    /** The saved tasks, one row a game. */
    private static class TasksDb extends SQLiteOpenHelper {
        private static final String TABLE = "tasks";

        TasksDb(Context context) {
            super(context.getApplicationContext(), "tasks_manager.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // game_id is the primary key, so the table holds at most one row per game.
            db.execSQL("create table if not exists " + TABLE + "(game_id text primary key, id integer,"
                    + " game_name text, game_icon text, game_desc text, url text, path text,"
                    + " package_name text, version_type integer, download_type integer,"
                    + " down_count text, status integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        List<TasksManagerModel> queryAll() {
            List<TasksManagerModel> list = new ArrayList<>();
            // The cursor is closed by try-with-resources; getColumnIndexOrThrow throws if a column
            // is missing.
            try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    TasksManagerModel m = new TasksManagerModel();
                    m.setGameId(c.getString(c.getColumnIndexOrThrow("game_id")));
                    m.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                    m.setGameName(c.getString(c.getColumnIndexOrThrow("game_name")));
                    m.setGameIcon(c.getString(c.getColumnIndexOrThrow("game_icon")));
                    m.setGameDesc(c.getString(c.getColumnIndexOrThrow("game_desc")));
                    m.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                    m.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                    m.setPackageName(c.getString(c.getColumnIndexOrThrow("package_name")));
                    m.setVersionType(c.getInt(c.getColumnIndexOrThrow("version_type")));
                    m.setDownloadType(c.getInt(c.getColumnIndexOrThrow("download_type")));
                    m.setDownCount(c.getString(c.getColumnIndexOrThrow("down_count")));
                    m.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                    list.add(m);
                }
            }
            return list;
        }

        void delete(String gameId) {
            // The game id goes in as a bound argument, not into the SQL text.
            getWritableDatabase().delete(TABLE, "game_id = ?", new String[]{gameId});
        }

        void save(TasksManagerModel m) {
            ContentValues v = new ContentValues();
            v.put("game_id", m.getGameId());
            v.put("id", m.getId());
            v.put("game_name", m.getGameName());
            v.put("game_icon", m.getGameIcon());
            v.put("game_desc", m.getGameDesc());
            v.put("url", m.getUrl());
            v.put("path", m.getPath());
            v.put("package_name", m.getPackageName());
            v.put("version_type", m.getVersionType());
            v.put("download_type", m.getDownloadType());
            v.put("down_count", m.getDownCount());
            v.put("status", m.getStatus());
            // Replace on conflict makes save insert or overwrite the game's whole row from the
            // model.
            getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
