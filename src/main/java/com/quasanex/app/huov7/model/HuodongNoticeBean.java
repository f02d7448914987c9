package com.quasanex.app.huov7.model;

import java.util.ArrayList;

/**
 * An activity notice: the placeholder activity answer holds its notices in list.
 * target_url_type "1" is a web address, "2" an API path, "3" a class name; login_require 2 asks
 * for login.
 */
public class HuodongNoticeBean {
    /**
     * The same class is both the wrapper, which fills list, and each notice, which fills the other
     * fields.
     */
    private ArrayList<HuodongNoticeBean> list;
    private String id;
    private String image;
    /**
     * Values other than 2, including 0 when absent, do not ask for login.
     */
    private int login_require;
    private String target_url_type;
    private String target_url;

    public ArrayList<HuodongNoticeBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLogin_require() {
        return login_require;
    }

    public String getTarget_url_type() {
        return target_url_type;
    }

    public String getTarget_url() {
        return target_url;
    }
}
