package com.quasanex.app.huov7.down;

/**
 * One game's download task, as TasksManager keeps it (in memory and in its database). id is
 * FileDownloader's download id (from url and path); versionType 1 launches an installed game
 * instead of installing it again.
 */
public class TasksManagerModel {
    /**
     * setId does not check the id against url and path, so set all three together or the model
     * stops matching its download.
     */
    private int id;
    private String gameId;
    private String gameName;
    private String gameIcon;
    private String gameDesc;
    private String url;
    private String path;
    private String packageName;
    /**
     * Only the value 1 has a meaning here; every other value installs as usual.
     */
    private int versionType;
    private int downloadType;
    /**
     * Held as text, as received; nothing here parses it into a number.
     */
    private String downCount;
    /**
     * An int that defaults to 0, so a new model counts as not paused until setStatus(1) is called.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public void setGameDesc(String gameDesc) {
        this.gameDesc = gameDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public int getDownloadType() {
        return downloadType;
    }

    /** 0 when the download was asked for with "download on Wi-Fi only" on, else 1. */
    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public int getStatus() {
        return status;
    }

    /** 1 once the user paused the task. */
    public void setStatus(int status) {
        this.status = status;
    }
}
