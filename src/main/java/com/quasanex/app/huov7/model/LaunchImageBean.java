package com.quasanex.app.huov7.model;

/** A launch ad image: its address, a local image resource and the link it opens. */
public class LaunchImageBean {
    private String image;
    /**
     * Holds both an address and a resource id; the constructor takes all three values.
     */
    private int resId;
    private String url;

    public LaunchImageBean(String image, int resId, String url) {
        this.image = image;
        this.resId = resId;
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public int getResId() {
        return resId;
    }

    public String getUrl() {
        return url;
    }
}
