package com.quasanex.app.huov7.video.model;

/** What the player needs of a video: its cover image and url. */
public class VideoPlayerModel {
    /**
     * Fixed at construction with no setters, so each video needs a new model.
     */
    private String cover;
    private String videoUrl;

    public VideoPlayerModel(String cover, String videoUrl) {
        this.cover = cover;
        this.videoUrl = videoUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
