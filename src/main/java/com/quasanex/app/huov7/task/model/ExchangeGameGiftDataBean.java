/*
 * Wraps the list of exchangeable game gifts that the gift list answer carries in its data part.
 */
package com.quasanex.app.huov7.task.model;

import java.util.List;

/**
 * The data part of score/gamePropList.
 */
public class ExchangeGameGiftDataBean {
    private List<ExchangeGameGiftBean> list;

    public List<ExchangeGameGiftBean> getList() {
        return list;
    }
}
