package com.quasanex.app.huov7.shop.model;

/**
 * The whole answer of deal/account/editcheck; data.status 1 means the goods may still be edited.
 */
public class EditCheckResultBean {
    /**
     * An int here, unlike the String code of AccountServerListBean.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any value but 1, including 0 when the field is missing, means no edit.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
