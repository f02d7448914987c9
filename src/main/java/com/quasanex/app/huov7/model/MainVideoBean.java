package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.video.model.GameVideoBean;

import java.util.List;

/** The video row of the home list. Its callers set only the videos; the title is fixed. */
public class MainVideoBean {
    /**
     * No setter exists, so every instance carries this same title.
     */
    private String title = "最新视频";
    /**
     * Null until setVideos is called.
     */
    private List<GameVideoBean> videos;

    public String getTitle() {
        return title;
    }

    public List<GameVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<GameVideoBean> videos) {
        this.videos = videos;
    }
}
