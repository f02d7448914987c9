package com.quasanex.app.huov7.model;

import java.util.List;

/** The answer of the recommended video games. */
public class MainVideoResultBean {
    /**
     * May be null, since nothing in this class assigns it.
     */
    private List<NewGameModel> data;

    public List<NewGameModel> getData() {
        return data;
    }
}
