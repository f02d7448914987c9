/*
 * Immutable value for the asker row. The constructor takes all five fields at once and only
 * getters follow, so showing a different question needs a new bean.
 */
package com.quasanex.app.huov7.comment.model;

import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;

/**
 * The asker row of the answer list: who asked, what and when.
 */
public class AnswerMiddleUserBean {
    private String userIconUrl;
    private String nickName;
    private String questionContent;
    /**
     * date is already a display string, unlike the seconds fields of the response beans, so any
     * formatting happens before construction.
     */
    private String date;
    /**
     * Stored as given, with no null check.
     */
    private ExtentionVipInfo vipInfo;

    public AnswerMiddleUserBean(String userIconUrl, String nickName, String questionContent, String date, ExtentionVipInfo vipInfo) {
        this.userIconUrl = userIconUrl;
        this.nickName = nickName;
        this.questionContent = questionContent;
        this.date = date;
        this.vipInfo = vipInfo;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getDate() {
        return date;
    }

    public ExtentionVipInfo getVipInfo() {
        return vipInfo;
    }
}
