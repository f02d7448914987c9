package com.quasanex.app.huov7.model;

import java.io.Serializable;

/** An image (type 1) or a video (type 2) shown in the media viewer. */
public class MediaResource implements Serializable {
    private String url;
    /**
     * Only 1 and 2 are described; the constructor accepts any int unchecked.
     */
    private int type;

    public MediaResource(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
