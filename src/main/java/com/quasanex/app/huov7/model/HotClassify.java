package com.quasanex.app.huov7.model;

/** A hot game category of classify/hot. */
public class HotClassify {
    /**
     * The id is text, like GameClassify's typeid.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
