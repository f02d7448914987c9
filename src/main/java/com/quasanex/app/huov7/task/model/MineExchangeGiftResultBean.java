package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * Answer of gift/memGiftCardList, paged by a lastId cursor.
 */
public class MineExchangeGiftResultBean {
    /**
     * Sent back as the cursor for the next page, in place of a page number.
     */
    private long lastId;
    private List<MineExchangeGiftBean> list;

    public long getLastId() {
        return lastId;
    }

    public List<MineExchangeGiftBean> getList() {
        return list;
    }
}
