package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * A new feedback. category 1 a game issue, 2 an app issue; type the feedback type (see
 * FeedbackType); model the device model. The game fields are empty for an app issue.
 */
public class Feedback_update extends BaseRequestBean {
    /**
     * Only 1 and 2 have a meaning; nothing here checks the value.
     */
    private int category;
    private int type;
    private String model;
    private String mobile;
    private String content;
    private String gameId;
    private String gameName;
    private String accountId;
    private String accountName;
    private String serverName;
    private String roleName;

    /**
     * Eleven values, nine of them Strings, are matched by position, so swapping two Strings still
     * compiles but fills the wrong fields.
     */
    public Feedback_update(int category, int type, String model, String mobile, String content, String gameId, String gameName, String accountId, String accountName, String serverName, String roleName) {
        this.category = category;
        this.type = type;
        this.model = model;
        this.mobile = mobile;
        this.content = content;
        this.gameId = gameId;
        this.gameName = gameName;
        this.accountId = accountId;
        this.accountName = accountName;
        this.serverName = serverName;
        this.roleName = roleName;
    }
}
