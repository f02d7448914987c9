package com.quasanex.app.huov7.model;

/**
 * A small account in the account picker dialogs; status is the selection, is_get 1 when it
 * already took the gift.
 */
public class GiftAccount_grid_bean {
    private String nickname;
    private boolean status;
    private int id;
    private int is_get;

    public GiftAccount_grid_bean(String nickname, boolean status, int id, int is_get) {
        this.nickname = nickname;
        this.status = status;
        this.id = id;
        this.is_get = is_get;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Only status can change after construction; the other fields are fixed by the constructor.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns int despite the is prefix; compare with 1.
     */
    public int isIs_get() {
        return is_get;
    }
}
