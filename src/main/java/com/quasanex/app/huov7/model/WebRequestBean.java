package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * The parameters handed to an app web page (activity, topic, identity verification): the id of
 * what the page shows, and for the identity page a type.
 */
public class WebRequestBean extends BaseRequestBean {
    private String id;
    private int type;
    private String url;

    /**
     * Leaves id null and type 0; only id can be changed afterwards, through its setter.
     */
    public WebRequestBean() {
    }

    /**
     * Sets all three fields; type and url can be set only here.
     */
    public WebRequestBean(String id, int type, String url) {
        this.id = id;
        this.type = type;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
