package com.quasanex.app.huov7.feedback.model;

/** Names of the feedback types: types[type - 1]; 1-11 game issues, 12-17 app issues. */
public class FeedbackType {
    /**
     * The index is type - 1, so type 12 is types[11], the first app issue. Keep the order when
     * adding names.
     */
    public static final String[] types = {
            "游戏充值", "恶意扣费", "账号问题", "违规外挂", "暴利色情", "违法信息",
            "侵犯版权", "游戏内容", "游戏下载", "返利问题", "账号交易",
            "平台币充值", "平台活动", "平台建议", "客服投诉", "恶意营销", "其他"
    };
}
