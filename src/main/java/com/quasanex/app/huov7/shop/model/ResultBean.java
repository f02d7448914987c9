package com.quasanex.app.huov7.shop.model;

/**
 * A plain result: the code and message of the whole answer (200 is success). As the data of a
 * decoded answer its fields are not read.
 */
public class ResultBean {
    /**
     * An int here, so success is code == 200.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
