package com.quasanex.app.huov7.model;

/**
 * The answer of consult/question/isAllowPost: status 1 allowed, 3 too many today, 4 not logged
 * in.
 */
public class IsAllowConsultResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 when absent, which matches none of the listed statuses.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
