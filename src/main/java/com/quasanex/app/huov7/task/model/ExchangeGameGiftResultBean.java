/*
 * Outer shape of the game gift answer, whose data part holds the gift list.
 */
package com.quasanex.app.huov7.task.model;

/**
 * Answer of score/gamePropList.
 */
public class ExchangeGameGiftResultBean {
    private ExchangeGameGiftDataBean data;

    public ExchangeGameGiftDataBean getData() {
        return data;
    }
}
