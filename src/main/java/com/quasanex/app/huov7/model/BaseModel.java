package com.quasanex.app.huov7.model;

/** The common part of an API answer: its status code. Answers add their data in subclasses. */
public class BaseModel {
    /**
     * If left unset, this keeps the int default 0.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
