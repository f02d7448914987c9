/*
 * Read-only holder of one recycle record, an element of RecycleResultBean-style lists such as
 * RecycleRecordResultBean's. With no constructor or setters, its fields can only be filled
 * reflectively by field name, so renaming a field changes the key it maps to.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * One recycled small account. Times are in seconds; classify 3 is Android, 4 iOS.
 */
public class RecycleRecordItemBean {
    private String recycleId;
    private String gamename;
    private String icon;
    private int classify;
    private String nickname;
    /**
     * The amount is kept as the String received, so any formatting or arithmetic is up to the
     * caller.
     */
    private String recycleAmount;
    private long createTime;
    private long updateTime;

    public String getRecycleId() {
        return recycleId;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public int getClassify() {
        return classify;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecycleAmount() {
        return recycleAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
