package com.quasanex.app.huov7.model;

/**
 * A coming game with its trailer. reservation is set on the device from the calendar reminders,
 * not by the server.
 */
public class NewGameTrailerDataBean {
    private int id;
    private String name;
    private String icon;
    /** Release time in seconds. */
    private long platformIssueTime;
    /**
     * Mutable, unlike most fields, so the count can change on the device without a reload.
     */
    private int prebookCount;
    /**
     * False on each new instance until the calendar check sets it.
     */
    private boolean reservation;
    private int is_video;
    /**
     * Nothing here ensures it is non-null, so check is_video first.
     */
    private VideoBean video;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public long getPlatformIssueTime() {
        return platformIssueTime;
    }

    public int getPrebookCount() {
        return prebookCount;
    }

    public void setPrebookCount(int prebookCount) {
        this.prebookCount = prebookCount;
    }

    public boolean isReservation() {
        return reservation;
    }

    public void setReservation(boolean reservation) {
        this.reservation = reservation;
    }

    /** 1 when the game has a trailer video. */
    public int is_video() {
        return is_video;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Separate from NewGameFirstReleaseDataBean.VideoBean despite equal fields; the two do not
     * convert.
     */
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
