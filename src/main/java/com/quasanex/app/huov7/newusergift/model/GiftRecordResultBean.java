/*
 * A gift record with a title, content and creation time in seconds.
 */
package com.quasanex.app.huov7.newusergift.model;

/** A new-user gift record; createTime in seconds. */
public class GiftRecordResultBean {
    private String title;
    private String content;
    private int createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Convert the seconds to milliseconds as a long, for example createTime * 1000L, since the
     * product overflows an int.
     */
    public int getCreateTime() {
        return createTime;
    }
}
