package com.quasanex.app.huov7.model;

/** Paging body of the user's gift lists; a null lastId asks for the first page. */
public class MyGiftListRequest {
    /**
     * A boxed Long so the first page can send null instead of 0.
     */
    private Long lastId;
    private int limit;

    public MyGiftListRequest(Long lastId, int limit) {
        this.lastId = lastId;
        this.limit = limit;
    }
}
