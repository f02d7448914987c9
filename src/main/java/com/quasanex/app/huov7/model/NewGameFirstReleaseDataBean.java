/*
 * Server fields have getters only; showDivider and recent also have setters. The nested VideoBean
 * holds the video link and its cover image.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * A new game released today or recently, shown with its video. showDivider and recent are set by
 * the list, not by the server.
 */
public class NewGameFirstReleaseDataBean {
    private String id;
    private String name;
    private String icon;
    /**
     * isactivity is an int flag, not a boolean, like is_video below.
     */
    private int isactivity;
    private List<String> gameClassifyList;
    private int playerCount;
    /**
     * The size is text and is shown as sent, not parsed.
     */
    private String size;
    /** Release time in seconds. */
    private long gameIssueTime;
    private int is_video;
    /**
     * Null when the video data was never filled, so read is_video() before using it.
     */
    private VideoBean video;
    /**
     * Both list-set flags default to false until the list sets them.
     */
    private boolean showDivider;
    private boolean recent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsactivity() {
        return isactivity;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public String getSize() {
        return size;
    }

    public long getGameIssueTime() {
        return gameIssueTime;
    }

    /** 1 when the game has a video. */
    public int is_video() {
        return is_video;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Named getShowDivider rather than isShowDivider, unlike isRecent below, so code that relies
     * on bean naming would see different property names.
     */
    public boolean getShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public static class VideoBean {
        private String videoUrl;
        private String videoCoverImage;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverImage() {
            return videoCoverImage;
        }
    }
}
