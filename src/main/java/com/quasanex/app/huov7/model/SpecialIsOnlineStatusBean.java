package com.quasanex.app.huov7.model;

/** Answer of the topic and activity online checks: status 1 means still online. */
public class SpecialIsOnlineStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        /**
         * Any value other than 1, including the 0 of a missing key, means not online.
         */
        public int getStatus() {
            return status;
        }
    }
}
