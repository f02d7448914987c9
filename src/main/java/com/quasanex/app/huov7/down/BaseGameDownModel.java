package com.quasanex.app.huov7.down;

/**
 * The download side of a game shown in a list (IGameLayout.getBaseGameDownModel): what
 * GameViewUtil needs to add and start its task. downType "1" marks an address the app filled in
 * itself; downloadId is the downloader's id once the task exists.
 */
public class BaseGameDownModel {
    private String gameId;
    private String gameName;
    private String iconUrl;
    private String url;
    private String packageName;
    /**
     * This is text, so compare it with "1", not with a number.
     */
    private String downType;
    /**
     * This stays 0 until setDownloadId is called.
     */
    private int downloadId;

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownType() {
        return downType;
    }

    public void setDownType(String downType) {
        this.downType = downType;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }
}
