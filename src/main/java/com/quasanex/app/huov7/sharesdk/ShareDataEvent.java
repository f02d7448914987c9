package com.quasanex.app.huov7.sharesdk;

/**
 * What to share and where: a web page (title, text, url; titleUrl the link of the title) with an
 * image resource, to the ShareSDK platform of that name (Wechat.NAME, QQ.NAME...).
 */
public class ShareDataEvent {
    public String title;
    public String text;
    public String url;
    public String titleUrl;
    public String platform;
    /**
     * 0 means no image, and ShareUtil then sends the page without image data.
     */
    public int imageResId;
}
