package com.quasanex.app.huov7.model;

/** Answer of the app start-up request; its update info is posted as a sticky event. */
public class StartupResultBean {

    /** A new app version: up_status "1" optional update, "2" forced update. */
    public static class UpdateInfo {
        private String up_status;
        private String url;
        private String content;
        private String version;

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
