package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request for the favourite, delete, take-off-shelf and cancel operations on a goods or a game.
 * id is the goods (or game) id; operation "1" adds, "2" removes a favourite; type 1 is a goods,
 * 2 a game.
 */
public class AccountOperationFavorRequestBean extends BaseRequestBean {
    /**
     * A String, so goods ids and game ids share this field. type tells which one it is.
     */
    private String id;
    private String operation;
    /**
     * Stays 0 unless set, which is neither a goods nor a game.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
