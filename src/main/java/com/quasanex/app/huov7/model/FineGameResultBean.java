/*
 * Wraps the fine game list; data stays null until filled, having no default.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of homepage/fineGameList. */
public class FineGameResultBean {
    private List<NewGameModel> data;

    public List<NewGameModel> getData() {
        return data;
    }
}
