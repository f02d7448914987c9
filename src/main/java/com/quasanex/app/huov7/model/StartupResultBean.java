package com.quasanex.app.huov7.model;

/**
 * Answer of the app start-up request ("system/startup", sent by HuosdkManager.initSdk): the
 * server's start settings, kept in SdkConstant under the same names. UpdateInfo is the update
 * info that MainActivity's update check reads as a sticky event.
 */
public class StartupResultBean {
    /** 1: the first-charge welfare icon shows on the home page. */
    private int isShowWeal;
    /** The first-charge welfare's video. */
    private String videoUrl;
    /** The user may not post comments, answers or replies. */
    private boolean isForbiddenWords;
    /** 1: the treasure entry shows in the user centre. */
    private int isShowSnatchTreasure;
    /** A buy first checks the anti-addiction (real-name) state. */
    private boolean isOpenAntiAddiction;
    /** The deal tab is hidden (customer service instead). */
    private boolean isHideDeal;
    /** A new app version, when there is one (HuosdkManager.initSdk posts it as a sticky event). */
    private UpdateInfo updateInfo;

    /**
     * Any value other than 1, including 0 when the key is missing, hides the icon.
     */
    public int getIsShowWeal() {
        return isShowWeal;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * False when the key is missing, so posting stays allowed.
     */
    public boolean isForbiddenWords() {
        return isForbiddenWords;
    }

    /**
     * Any value other than 1, including 0 when the key is missing, hides the entry.
     */
    public int getIsShowSnatchTreasure() {
        return isShowSnatchTreasure;
    }

    /**
     * False when the key is missing, so buys skip the check.
     */
    public boolean isOpenAntiAddiction() {
        return isOpenAntiAddiction;
    }

    /**
     * False when the key is missing, so the deal tab shows.
     */
    public boolean isHideDeal() {
        return isHideDeal;
    }

    /**
     * Null when there is no new version; check it before reading its fields.
     */
    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    /** A new app version: up_status "1" optional update, "2" forced update. */
    public static class UpdateInfo {
        private String up_status;
        private String url;
        private String content;
        private String version;

        /**
         * A String: compare with "1" and "2" by equals; any other value, or null, is neither kind
         * of update.
         */
        public String getUp_status() {
            return up_status;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getVersion() {
            return version;
        }
    }
}
