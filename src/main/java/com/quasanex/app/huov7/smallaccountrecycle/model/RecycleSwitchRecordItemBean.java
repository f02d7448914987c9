/*
 * Read-only holder of one exchange record, an element of RecycleSwitchRecordResultBean's list. It
 * has no setters, so the fields are filled reflectively by name, and renaming one changes the key
 * it is read from.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * One small account exchanged for transfer points. Times are in seconds; classify 3 is Android,
 * 4 iOS.
 */
public class RecycleSwitchRecordItemBean {
    /**
     * The exchange record's id; SwitchGameRecyclerCommitRequestBean takes its string form to
     * redeem this account.
     */
    private int id;
    private String gameName;
    private String icon;
    private int classify;
    private String nickname;
    private String amount;
    /**
     * These times are in seconds, so multiply them by 1000 before building a java.util.Date or
     * calling millisecond APIs.
     */
    private long createTime;
    private long updateTime;

    public int getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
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

    public String getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
